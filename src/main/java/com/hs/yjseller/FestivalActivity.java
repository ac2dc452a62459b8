/*
 * Shows a home-page popup built from a GetHomePopResp passed in the starting Intent. It has a logo
 * image and a main image, each loaded from its own image URL and each opening its own link in
 * CommonH5Activity when tapped. The close button and the surrounding root layout both route to
 * onClick, which finishes the activity. onCreate reads pop before any listener can use it.
 */
package com.hs.yjseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.resp.GetHomePopResp;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class FestivalActivity extends BaseActivity {

    private static final String EXTRA_HOME_POP = "pop";

    GetHomePopResp pop = null;

    /**
     * The pop travels as a Serializable extra under EXTRA_HOME_POP and is read back by onCreate
     * with the same key.
     */
    public static void startActivity(Context srcContext,GetHomePopResp pop) {
        Intent intent = new Intent(srcContext,FestivalActivity.class);
        intent.putExtra(EXTRA_HOME_POP,pop);
        srcContext.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.root_layout_popup:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_activity);
        // From here on pop is used without a null check; only its logo and main parts are checked.
        pop = (GetHomePopResp) this.getIntent().getSerializableExtra(EXTRA_HOME_POP);
        ImageView logoImg = (ImageView) findViewById(R.id.logo_img);
        if (pop.getLogo() != null && !Util.isEmpty(pop.getLogo().getImg())) {
            ImageLoaderUtil.displayImage(this,pop.getLogo().getImg(),logoImg);
        }
        logoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is checked at tap time, so a logo that has an image but no URL is shown
                // yet does nothing when tapped.
                if (pop.getLogo() != null && !Util.isEmpty(pop.getLogo().getUrl())) {
                    CommonH5Activity.startActivity(FestivalActivity.this, pop.getLogo().getUrl());
                }
            }
        });

        ImageView mainImg = (ImageView) findViewById(R.id.main_img);
        if (pop.getMain() != null && !Util.isEmpty(pop.getMain().getImg())) {
            // Center-crops the main image against the screen width before display and caches it
            // both in memory and on disk. The default ad image is shown while loading or for an
            // empty URI.
            DisplayImageOptions displayImageOptions = new Builder().preProcessor(new BitmapCenterCropPreProcessor(Util.getScreenWidth(this), -1))
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .showImageOnLoading(R.drawable.ic_default_adimage)
                    .showImageForEmptyUri(R.drawable.ic_default_adimage)
                    .build();
            ImageLoaderUtil.displayImage(this,pop.getMain().getImg(),mainImg,displayImageOptions);
        }
        mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop.getMain() != null && !Util.isEmpty(pop.getMain().getUrl())) {
                    CommonH5Activity.startActivity(FestivalActivity.this, pop.getMain().getUrl());
                }
            }
        });

        ImageView close_btn = (ImageView) findViewById(R.id.close_btn);
        RelativeLayout root_layout_popup = (RelativeLayout) findViewById(R.id.root_layout_popup);

        // Both views share the activity's onClick, so a tap on either the close button or the
        // backdrop layout dismisses the popup.
        close_btn.setOnClickListener(this);
        root_layout_popup.setOnClickListener(this);
    }

}
