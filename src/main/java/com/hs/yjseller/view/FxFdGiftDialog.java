/*
 * Shows a title-less dialog on a transparent window, stacking a close button, two images loaded
 * from URLs and an action button in a vertical column. setContent loads both images through
 * ImageLoaderUtil, and setBtnOkTitle labels the action button. A tap on the action button goes to
 * CallBack.next and a tap on the close button goes to CallBack.cancle, each with the dialog
 * itself. Neither path dismisses the dialog here, so closing it is the callback's job.
 */
package com.hs.yjseller.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * 定期理财礼品弹窗: 两张礼品图, 确定按钮交给 CallBack.next, 关闭按钮交给 CallBack.cancle
 */
public class FxFdGiftDialog extends Dialog implements View.OnClickListener {

    private final CallBack callBack;
    private final ImageView topImageView;
    private final ImageView bottomImageView;
    private final Button okButton;
    private final Button closeButton;

    public FxFdGiftDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        // The no-title feature has to be requested before setContentView; once content is set the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        closeButton = new Button(context);
        closeButton.setText("×");
        closeButton.setOnClickListener(this);
        root.addView(closeButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        topImageView = new ImageView(context);
        topImageView.setAdjustViewBounds(true);
        root.addView(topImageView);
        bottomImageView = new ImageView(context);
        bottomImageView.setAdjustViewBounds(true);
        root.addView(bottomImageView);
        okButton = new Button(context);
        okButton.setOnClickListener(this);
        root.addView(okButton);
        setContentView(root);
        // A transparent window background removes the default dialog frame, so only the views
        // added above are seen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setBtnOkTitle(String title) {
        okButton.setText(title);
    }

    public void setContent(String topUrl, String bottomUrl) {
        ImageLoaderUtil.displayImage(getContext(), topUrl, topImageView);
        ImageLoaderUtil.displayImage(getContext(), bottomUrl, bottomImageView);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons carry this listener, so every click that is not on okButton is the
        // close button.
        if (v == okButton) {
            callBack.next(this);
        } else {
            callBack.cancle(this);
        }
    }

    /**
     * The callback comes from the constructor and is called on every click without a null check,
     * so it must be given.
     */
    public interface CallBack {
        void next(Dialog dialog);

        void cancle(Dialog dialog);
    }
}
