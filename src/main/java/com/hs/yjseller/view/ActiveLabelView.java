/*
 * Shows a promotion badge whose background image is fetched with ImageLoaderUtil from the
 * DoubleEleven entry's URL, with the promotion price passed to a MoneyTextView over it. Each
 * constructor reaches init, which inflates layout_activelabel_pic and seeds a 106 by 82 dp size.
 * setActivePrice either hides the badge or scales it and resizes its layout params and margins to
 * match the scaled drawing.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class ActiveLabelView extends RelativeLayout {

    /**
     * Kept from init because ImageLoaderUtil needs a context to load the background.
     */
    private Context context = null;
    private RelativeLayout layout_active = null;
    private ImageView iv_bg = null;
    private MoneyTextView tv_active_label = null;
    /**
     * Size in pixels for the margin math; replaced by the layout params' size when both of those
     * are positive.
     */
    private int width = 0;
    private int height = 0;

    public ActiveLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Needed only on API 21 and later, where the four-argument super constructor exists; init is
     * called here directly.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActiveLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public ActiveLabelView(Context context) {
        this(context, null);
    }

    public ActiveLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void init(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.layout_activelabel_pic, null);
        width = Util.dpToPx(context.getResources(), 106);
        height = Util.dpToPx(context.getResources(), 82);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout_active = (RelativeLayout) view.findViewById(R.id.layout_active);
        iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        tv_active_label = (MoneyTextView) view.findViewById(R.id.tv_active_label);
    }


    /**
     * With no entry or an empty image URL the badge becomes GONE and leaves no gap.
     */
    public void setActivePrice(float scale, DoubleEleven eleven) {
        if (eleven != null && !Util.isEmpty(eleven.getImgUrl())) {
            setVisibility(VISIBLE);
            ImageLoaderUtil.displayImage(context, eleven.getImgUrl(), iv_bg);
            tv_active_label.setShowMoney(String.valueOf(eleven.getPromotionPrice()));
            setScaleX(scale);
            setScaleY(scale);
            // Skipped until the view has a parent and layout params; the scale still takes effect.
            if (getParent() != null && getLayoutParams() != null) {
                // Uses the size from before this call: with scale 0.5 and a 212 px width, right is
                // -(int)(212 * 0.5 / 2) = -53.
                int bottom = -(int) (height * (1 - scale) / 2);
                int right = -(int) (width * (1 - scale) / 2);
                int pheight = getLayoutParams().height;
                int pwidth = getLayoutParams().width;
                // Positive only for explicit sizes, not MATCH_PARENT or WRAP_CONTENT; after the
                // write-back below later calls see explicit pixels.
                if (pheight > 0 && pwidth > 0) {
                    width = pwidth;
                    height = pheight;
                }
                if (getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
                    lp.setMargins(0, 0, right, bottom);
                    lp.height = height;
                    lp.width = width;
                    setLayoutParams(lp);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

}
