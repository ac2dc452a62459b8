/*
 * Header for a page section that shows either a text title or a picture from a PictureInfo, using
 * a TextView and a SimpleDraweeView stacked to fill this layout. setTitleInfo picks which one is
 * visible and resizes this view to fit. It also stores the info as the view's tag and attaches a
 * ComponentTitleViewClickListener, which reads that tag when tapped.
 */
package com.hs.yjseller.module.optimization.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class ComponentTitleView extends RelativeLayout {
    private Context context;
    private TextView title;
    private SimpleDraweeView imageView;
    private String pageName;

    public ComponentTitleView(Context context) {
        this(context, null);
    }

    public ComponentTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        imageView = new SimpleDraweeView(context);
        // Both children fill the parent and overlap; setTitleInfo keeps at most one of them
        // visible.
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(title, param);
        addView(imageView, param);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Chooses in order: a non-empty title wins over a picture URL, and with neither the whole view
     * is hidden. Both sizing branches change the existing layout params, so the view must already
     * have them, and the picture branch casts the context to Activity.
     */
    public void setTitleInfo(PictureInfo info) {
        if (info == null) {
            setVisibility(GONE);
            title.setVisibility(GONE);
            imageView.setVisibility(GONE);
        } else {
            if (!Util.isEmpty(info.getTitle())) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = DisplayUtil.dip2px(getContext(), 45);
                setLayoutParams(lp);
                title.setText(info.getTitle());
                setVisibility(VISIBLE);
                title.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
            } else if (!Util.isEmpty(info.getPictureUrl())) {
                // Height follows the picture's ratio against screen width; a 1080 px wide screen
                // with ratio 0.25 gives 270 px. The same width and height are passed to Fresco.
                int width = Util.getScreenWidth((Activity) getContext());
                int height = (int) (Util.getScreenWidth((Activity) getContext()) * info.getRatio());
                setVisibility(VISIBLE);
                imageView.setVisibility(VISIBLE);
                title.setVisibility(GONE);
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (int) (Util.getScreenWidth((Activity) getContext()) * info.getRatio());
                setLayoutParams(lp);
                FrescoUtil.showImage(context, imageView, info.getPictureUrl(), width, height);
            } else {
                setVisibility(GONE);
            }
            // The tag and listener are set for any non-null info, even when the view was just
            // hidden, because the listener reads the info back from the tag.
            setTag(info);
            setOnClickListener(new ComponentTitleViewClickListener(this));
        }
    }


}
