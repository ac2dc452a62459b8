/*
 * Binds one drawn goods item into a list row and routes taps on it. The constructor looks up the
 * three views once and makes the holder the row's own click listener. setDataIntoView fills the
 * views and keeps the item, and onClick reads that kept item. A tap before the first bind opens
 * nothing, since info is null until then.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.XpictureInfo;

/**
 * A drawn goods in the latest-published list: picture, title, and the winner's lines (extInfo, html, one a line).
 * A tap opens the item's segue.
 */
public class LatestGetWardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context mContext;
    private final ImageView pictureView;
    private final TextView titleView;
    private final TextView wardView;
    /**
     * The last bound item. Each rebind replaces it, so a recycled row opens the segue of what it
     * now shows.
     */
    private XpictureInfo info;

    public LatestGetWardHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        pictureView = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        titleView = (TextView) itemView.findViewById(R.id.tv_name);
        wardView = (TextView) itemView.findViewById(R.id.tv_ward_info);
        itemView.setOnClickListener(this);
    }

    public void setDataIntoView(XpictureInfo info) {
        this.info = info;
        titleView.setText(info.getTitle());
        ImageLoaderUtil.displayImage(mContext, info.getPictureUrl(), pictureView);
        StringBuilder lines = new StringBuilder();
        if (info.getExtInfo() != null) {
            for (String line : info.getExtInfo()) {
                // The break is added only once the builder holds text, so ["A","B"] gives
                // "A<br/>B". If the first line is empty, the builder stays empty and the second
                // line also gets no break before it.
                lines.append(lines.length() == 0 ? "" : "<br/>").append(line);
            }
        }
        // With null or empty extInfo the text becomes empty, which clears what a recycled row
        // showed before.
        wardView.setText(Html.fromHtml(lines.toString()));
    }

    @Override
    public void onClick(View v) {
        if (info != null && info.getSegue() != null) {
            new WebViewNativeMethodController(mContext, null).segueAppSpecifiedPages(info.getSegue());
        }
    }
}
