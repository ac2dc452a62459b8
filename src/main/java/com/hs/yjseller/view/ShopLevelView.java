/*
 * Shows a shop's level as a row of icons. drawLevel parses the score string and calls
 * calcLevelByShopScrore, which stores an icon count and drawable in two fields. drawLevel then
 * adds that many ImageViews and, optionally, one fixed trailing icon. Each call clears the row
 * first, so it can be repeated when the score changes.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

/**
 * 店铺等级 控件 根据shopScore的分数计算出图标的数量和图标资源
 * 然后画上去
 */
public class ShopLevelView extends LinearLayout {
    private Context context = null;
    /**
     * These hold the result of the last calcLevelByShopScrore call, which drawLevel reads right
     * after computing it.
     */
    private int imageViewNumber = 0;
    private int imageViewName = 0;

    public ShopLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ShopLevelView(Context context) {
        this(context, null);
    }

    public ShopLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context) {
        this.context = context;
    }
    
    
	public void drawLevel(String shopScoreStr) {
		// This shortcut always adds the trailing icon.
		drawLevel(shopScoreStr, true);
	}

    /**
     * 划等级
     */
    public void drawLevel(String shopScoreStr,boolean isDrawLast) {
        // Clearing first keeps repeated calls from stacking icons.
        removeAllViews();
        if (!Util.isEmpty(shopScoreStr)) {
            // Float.parseFloat throws NumberFormatException for non-numeric text. Text that
            // Util.isEmpty reports as empty skips the level icons entirely.
            float score = Float.parseFloat(shopScoreStr);
            calcLevelByShopScrore(score);
            for (int i = 0; i < imageViewNumber; i++) {
                ImageView imageView = new ImageView(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                imageView.setImageResource(imageViewName);
                // The 10 px right padding spaces the icons.
                imageView.setPadding(0, 0, 10, 0);
                addView(imageView);
            }
        }

        // This runs even when the score is empty, so the trailing icon can be the only child.
        if (isDrawLast) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.shop_level_view_image_view);
            imageView.setPadding(0, 0, 10, 0);
            addView(imageView);
        }


    }

    /**
     * 根据shopscore计算出图标的数量和图标资源
     *
     * @param score 评分
     */
    private void calcLevelByShopScrore(float score) {
        // There are twenty tiers: four drawables, each shown 1 to 5 times as the score grows, with
        // inclusive upper bounds. For example, 750 gives 2 of image_view_name, 10 gives 1 of
        // image_view_name_4, and zero or negative scores also give 1 of image_view_name_4.
        if (score <= 10) {
            imageViewNumber = 1;
            imageViewName = R.drawable.image_view_name_4;
        } else if (score <= 40) {
            imageViewNumber = 2;
            imageViewName = R.drawable.image_view_name_4;
        } else if (score <= 90) {
            imageViewNumber = 3;
            imageViewName = R.drawable.image_view_name_4;
        } else if (score <= 150) {
            imageViewNumber = 4;
            imageViewName = R.drawable.image_view_name_4;
        } else if (score <= 250) {
            imageViewNumber = 5;
            imageViewName = R.drawable.image_view_name_4;
        } else if (score <= 500) {
            imageViewNumber = 1;
            imageViewName = R.drawable.image_view_name;
        } else if (score <= 1000) {
            imageViewNumber = 2;
            imageViewName = R.drawable.image_view_name;
        } else if (score <= 2000) {
            imageViewNumber = 3;
            imageViewName = R.drawable.image_view_name;
        } else if (score <= 5000) {
            imageViewNumber = 4;
            imageViewName = R.drawable.image_view_name;
        } else if (score <= 10000) {
            imageViewNumber = 5;
            imageViewName = R.drawable.image_view_name;
        } else if (score <= 20000) {
            imageViewNumber = 1;
            imageViewName = R.drawable.image_view_name_2;
        } else if (score <= 50000) {
            imageViewNumber = 2;
            imageViewName = R.drawable.image_view_name_2;
        } else if (score <= 100000) {
            imageViewNumber = 3;
            imageViewName = R.drawable.image_view_name_2;
        } else if (score <= 200000) {
            imageViewNumber = 4;
            imageViewName = R.drawable.image_view_name_2;
        } else if (score <= 500000) {
            imageViewNumber = 5;
            imageViewName = R.drawable.image_view_name_2;
        } else if (score <= 1000000) {
            imageViewNumber = 1;
            imageViewName = R.drawable.image_view_name_3;
        } else if (score <= 2000000) {
            imageViewNumber = 2;
            imageViewName = R.drawable.image_view_name_3;
        } else if (score <= 5000000) {
            imageViewNumber = 3;
            imageViewName = R.drawable.image_view_name_3;
        } else if (score <= 10000000) {
            imageViewNumber = 4;
            imageViewName = R.drawable.image_view_name_3;
        } else {
            // Any score above 10,000,000 gives 5 of image_view_name_3.
            imageViewNumber = 5;
            imageViewName = R.drawable.image_view_name_3;
        }
    }


}
