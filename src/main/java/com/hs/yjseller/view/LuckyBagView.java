/*
 * Shows the picture given to setDate and, on a tap, hands its segue to
 * WebViewNativeMethodController to open the linked page. hidden clears the info and removes the
 * view from layout, so nothing opens until the next setDate.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/**
 * 福袋: 显示活动图片, 点击打开它的页面
 */
public class LuckyBagView extends ImageView implements View.OnClickListener {

    private PictureInfo pictureInfo;

    public LuckyBagView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public LuckyBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setDate(PictureInfo pictureInfo) {
        // pictureInfo must not be null here; visibility is left unchanged, so a view that was
        // hidden stays gone.
        this.pictureInfo = pictureInfo;
        ImageLoaderUtil.displayImage(getContext(), pictureInfo.getPictureUrl(), this);
    }

    public void hidden() {
        pictureInfo = null;
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (pictureInfo != null && pictureInfo.getSegue() != null) {
            new WebViewNativeMethodController(getContext(), null).segueAppSpecifiedPages(pictureInfo.getSegue());
        }
    }
}
