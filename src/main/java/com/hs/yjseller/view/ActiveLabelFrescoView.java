/*
 * Shows a promotion badge: a background image loaded through Fresco from the DoubleEleven entry's
 * image URL, with its promotion price handed to a MoneyTextView on top. Every constructor ends in
 * init, which inflates layout_activelabel and seeds the remembered size with 106 by 82 dp.
 * setActivePrice hides the view when there is no entry or URL, and otherwise scales the whole
 * badge and rewrites its layout params so its footprint follows the scaled size.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.utils.Util;

public class ActiveLabelFrescoView extends RelativeLayout {

    private Context context = null;
    private RelativeLayout layout_active = null;
    private SimpleDraweeView iv_bg = null;
    private MoneyTextView tv_active_label = null;
    /**
     * Pixel size used for the margin math in setActivePrice; starts at the dp default and is
     * replaced by the layout params' own size once both are positive.
     */
    private int width = 0;
    private int height = 0;

    public ActiveLabelFrescoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21; it does not chain to
     * the others, so it calls init itself.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActiveLabelFrescoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public ActiveLabelFrescoView(Context context) {
        this(context, null);
    }

    public ActiveLabelFrescoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void init(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.layout_activelabel, null);
        width = Util.dpToPx(context.getResources(), 106);
        height = Util.dpToPx(context.getResources(), 82);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout_active = (RelativeLayout) view.findViewById(R.id.layout_active);
        iv_bg = (SimpleDraweeView) view.findViewById(R.id.iv_bg);
        tv_active_label = (MoneyTextView) view.findViewById(R.id.tv_active_label);
    }


    /**
     * A null entry or an empty image URL sets GONE, so the badge takes no space at all.
     */
    public void setActivePrice(float scale, DoubleEleven eleven) {
        if (eleven != null && !Util.isEmpty(eleven.getImgUrl())) {
            setVisibility(VISIBLE);
            Uri uri = Uri.parse(eleven.getImgUrl());
            iv_bg.setImageURI(uri);
            tv_active_label.setShowMoney(String.valueOf(eleven.getPromotionPrice()));
            setScaleX(scale);
            setScaleY(scale);
            // Layout params exist only once the view sits in a parent, so before that only the
            // scale is applied.
            if (getParent() != null && getLayoutParams() != null) {
                // Margins are minus half the size lost to scaling, from the size held before this
                // call: at density 2 the default height is 164 px, and scale 0.8 gives -(int)(164
                // * 0.2 / 2) = -16.
                int bottom = -(int) (height * (1 - scale) / 2);
                int right = -(int) (width * (1 - scale) / 2);
                int pheight = getLayoutParams().height;
                int pwidth = getLayoutParams().width;
                // MATCH_PARENT and WRAP_CONTENT are negative, so only explicit pixel sizes are
                // adopted; writing the size back below makes them explicit for later calls.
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
