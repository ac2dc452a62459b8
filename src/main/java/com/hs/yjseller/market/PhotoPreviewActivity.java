/*
 * Builds a ViewPager whose adapter reads imageList directly. Removing an entry and calling
 * notifyDataSetChanged is therefore all it takes to update the pages. Each delete also resets the
 * activity result, so the caller gets the latest list however the screen is left.
 */
package com.hs.yjseller.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * Pages through the images of "productImageList" (urls or local paths). With ISDELETE_KEY the
 * delete button removes the shown image; the remaining list goes back under "productImageList".
 */
public class PhotoPreviewActivity extends BaseActivity {
    public static final String ISDELETE_KEY = "isDelete";
    private static final String PRODUCT_IMAGE_LIST_KEY = "productImageList";
    private ArrayList<String> imageList;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // A missing extra falls back to an empty list, so getCount and onClick never meet null.
        imageList = (ArrayList<String>) getIntent().getSerializableExtra(PRODUCT_IMAGE_LIST_KEY);
        if (imageList == null) {
            imageList = new ArrayList<String>();
        }
        viewPager = (ViewPager) findViewById(R.id.photo_preview_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild its pages on notifyDataSetChanged;
                // otherwise a deleted image could stay on screen.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoPreviewActivity.this);
                String path = imageList.get(position);
                ImageLoaderUtil.displayImage(PhotoPreviewActivity.this, path.startsWith("http") ? path : "file://" + path, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        View deleteBtn = findViewById(R.id.photo_preview_delete);
        // The delete button stays hidden unless the caller passed ISDELETE_KEY as true.
        deleteBtn.setVisibility(getIntent().getBooleanExtra(ISDELETE_KEY, false) ? View.VISIBLE : View.GONE);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.photo_preview_delete && !imageList.isEmpty()) {
            // Removes the page being shown; with three images on index 1, the list keeps the
            // former items 0 and 2.
            imageList.remove(viewPager.getCurrentItem());
            viewPager.getAdapter().notifyDataSetChanged();
            setResult(RESULT_OK, new Intent().putExtra(PRODUCT_IMAGE_LIST_KEY, imageList));
            // Closes the screen when the last image is gone; the result already holds the empty
            // list.
            if (imageList.isEmpty()) {
                finish();
            }
        }
    }
}
