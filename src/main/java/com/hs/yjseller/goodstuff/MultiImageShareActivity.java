/*
 * Builds the product from the extras, preferring the share image URLs and otherwise the product
 * images, and shows them in a grid. Tapping toggles a picture's selection, and a long press opens
 * MultiImageDetailActivity, whose result replaces positionMap. Save loads each picked picture and
 * composes it with GenMultiView, using the checkbox states and that picture's stored position. It
 * counts finished loads to show one toast once all are done.
 */
package com.hs.yjseller.goodstuff;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ShareImagesJsonObject;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-picture share of one goods: the user picks pictures, chooses whether each carries the
 * price and the goods' QR code, and the composed pictures (GenMultiView) are saved to the album
 * for posting to WeChat Moments. A picture is previewed, and its price placed, in
 * MultiImageDetailActivity.
 */
public class MultiImageShareActivity extends BaseActivity {
    private static final String EXTRA_PRODUCT_KEY = "product";
    private static final String EXTRA_GOODS_INFO_KEY = "baseGoodsInfo";
    private static final int DETAIL_REQUEST_CODE = 101;

    private MarketProduct product;
    private final List<String> images = new ArrayList<String>();
    /**
     * Picked grid positions in the order they were picked, with no duplicates because a second tap
     * removes one.
     */
    private final List<Integer> selected = new ArrayList<Integer>();
    /**
     * Grid position to the int[] placement returned by the detail screen. A picture with no entry
     * gets null.
     */
    private HashMap<Integer, int[]> positionMap = new HashMap<Integer, int[]>();
    private CheckBox priceCheckBox;
    private CheckBox qrcodeCheckBox;
    private BaseAdapter adapter;

    /** Either argument may be null; the goods info stands in for the product when there is none. */
    public static void startActivity(Context context, MarketProduct marketProduct, BaseGoodsInfo baseGoodsInfo) {
        Intent intent = new Intent(context, MultiImageShareActivity.class);
        // The NEW_TASK flag allows launching from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PRODUCT_KEY, marketProduct);
        intent.putExtra(EXTRA_GOODS_INFO_KEY, baseGoodsInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_share);
        product = (MarketProduct) getIntent().getSerializableExtra(EXTRA_PRODUCT_KEY);
        // With no product, one is built from the goods info, which is empty when that is null too.
        if (product == null) {
            product = toProduct((BaseGoodsInfo) getIntent().getSerializableExtra(EXTRA_GOODS_INFO_KEY));
        }
        // Share images take precedence, and product images are used only when there are none.
        if (product.getShareImagesJson() != null && !product.getShareImagesJson().isEmpty()) {
            for (ShareImagesJsonObject image : product.getShareImagesJson()) {
                images.add(image.getUrl());
            }
        } else if (product.getImages() != null) {
            images.addAll(product.getImages());
        }
        ((TextView) findViewById(R.id.top_title)).setText("多图分享");
        findViewById(R.id.top_left).setOnClickListener(this);
        findViewById(R.id.multi_image_save_btn).setOnClickListener(this);
        priceCheckBox = (CheckBox) findViewById(R.id.multi_image_price_cb);
        qrcodeCheckBox = (CheckBox) findViewById(R.id.multi_image_qrcode_cb);
        GridView gridView = (GridView) findViewById(R.id.multi_image_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(MultiImageShareActivity.this) : (ImageView) convertView;
                // Each cell is a third of the screen width in height.
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.getScreenWidth(MultiImageShareActivity.this) / 3));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Unpicked pictures are dimmed to 40%.
                imageView.setAlpha(selected.contains(position) ? 1f : 0.4f);
                ImageLoader.getInstance().displayImage(images.get(position), imageView);
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selected.contains(position)) {
                    // Integer.valueOf removes by value. With selected [3], remove(3) would take
                    // index 3 and throw.
                    selected.remove(Integer.valueOf(position));
                } else {
                    selected.add(position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the current checkbox states and placements, and positionMap comes back in
                // onActivityResult.
                MultiImageDetailActivity.startActivity(MultiImageShareActivity.this, DETAIL_REQUEST_CODE, product,
                        priceCheckBox.isChecked(), qrcodeCheckBox.isChecked(), positionMap, position);
                return true;
            }
        });
    }

    /**
     * Copies only the fields the share needs, such as title, price, buy link and images.
     */
    private static MarketProduct toProduct(BaseGoodsInfo info) {
        MarketProduct product = new MarketProduct();
        if (info != null) {
            product.setTitle(info.getTitle());
            product.setSale_price(info.getSalePrice());
            product.setBuy_url(info.getBuyUrl());
            product.setImages(info.getGoodsImages());
        }
        return product;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAIL_REQUEST_CODE && resultCode == RESULT_OK && data != null
                && data.getSerializableExtra("position") != null) {
            // Replaced only on OK with a non-null extra, so cancelling keeps the earlier
            // placements.
            positionMap = (HashMap<Integer, int[]>) data.getSerializableExtra("position");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.multi_image_save_btn:
                save();
                break;
        }
    }

    /** Composes each picked picture once it is loaded and saves it to the album. */
    private void save() {
        if (selected.isEmpty()) {
            ToastUtil.show(this, "请选择要分享的图片");
            return;
        }
        final int total = selected.size();
        // counts[0] counts finished loads and counts[1] counts saved ones. They sit in an array
        // because the anonymous listeners can only change captured arrays, not local ints.
        final int[] counts = new int[2];
        for (final Integer position : selected) {
            ImageLoader.getInstance().loadImage(images.get(position), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Composes from a copy of the loaded bitmap, with the checkbox states read
                    // when the load finishes.
                    new GenMultiView(MultiImageShareActivity.this, loadedImage.copy(Bitmap.Config.ARGB_8888, false), product,
                            positionMap.get(position), priceCheckBox.isChecked(), qrcodeCheckBox.isChecked()).saveBitmap();
                    done(true);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    done(false);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    done(false);
                }

                private void done(boolean saved) {
                    counts[0]++;
                    if (saved) {
                        counts[1]++;
                    }
                    // One toast after the last callback if anything was saved. With 3 picked and 1
                    // failing, it shows at {3,2}, and it never shows if all fail.
                    if (counts[0] == total && counts[1] > 0) {
                        ToastUtil.show(MultiImageShareActivity.this, "图片已保存到相册，可发到朋友圈");
                    }
                }
            });
        }
    }
}
