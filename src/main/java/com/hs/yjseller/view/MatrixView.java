/*
 * Builds one cell of a horizontal row: it takes weight 1 of the parent's width, shows title,
 * subtitle and picture stacked and centred, and draws a 1-pixel divider on its right.
 * refreshMatrixView fills the cell and keeps the info. A tap opens the info's segue through
 * WebViewNativeMethodController, and does nothing before the first fill or when the info has no
 * segue.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * 活动矩阵的一格: 图片、标题、副标题, 右侧一条竖线; 点击打开它的页面
 */
public class MatrixView extends LinearLayout implements View.OnClickListener {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final View lineView;
    private MaterialInfo materialInfo;

    public MatrixView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // With these params the parent can add the cell without giving its own; width 0 with
        // weight 1 shares the row evenly among the cells.
        setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, 20, 0, 20);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.parseColor("#999999"));
        subtitleView.setTextSize(12);
        imageView = new ImageView(context);
        content.addView(titleView);
        content.addView(subtitleView);
        content.addView(imageView);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 pixel wide and as tall as the cell.
        addView(lineView, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void refreshMatrixView(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
        titleView.setText(materialInfo.getTitle());
        subtitleView.setText(materialInfo.getSubtitle());
        ImageLoaderUtil.displayImage(getContext(), materialInfo.getPictureUrl(), imageView);
    }

    public void hideViewline() {
        // Removes the divider from layout; the content then takes the freed pixel.
        lineView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (materialInfo != null && materialInfo.getSegue() != null) {
            new WebViewNativeMethodController(getContext(), null).segueAppSpecifiedPages(materialInfo.getSegue());
        }
    }
}
