package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.DbDownTimeView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.XpictureInfo;

import java.util.Calendar;

/**
 * A goods about to be drawn in the latest-published list: picture, title, subtitle and the countdown. extInfo[0]
 * is the milliseconds left when the item arrived (its curentTime); the time since is taken off, and the countdown
 * runs to the time of day that leaves (at least a millisecond on). At the end the countdown shows the descript and the
 * listener is asked to re-check the goods. A tap opens the item's segue.
 */
public class LatestCountTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context mContext;
    private final ImageView pictureView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final DbDownTimeView downTimeView;
    private XpictureInfo info;

    public LatestCountTimeHolder(View itemView, Context context, OnFinishListenner listenner) {
        super(itemView);
        this.mContext = context;
        pictureView = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        titleView = (TextView) itemView.findViewById(R.id.tv_name);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        downTimeView = (DbDownTimeView) itemView.findViewById(R.id.db_down_time);
        downTimeView.setOnEndLisenter(listenner);
        itemView.setOnClickListener(this);
    }

    public void setDataIntoView(XpictureInfo info) {
        this.info = info;
        titleView.setText(info.getTitle());
        subtitleView.setText(info.getSubtitle());
        ImageLoaderUtil.displayImage(mContext, info.getPictureUrl(), pictureView);
        long left = 0;
        if (info.getExtInfo() != null && !info.getExtInfo().isEmpty()) {
            try {
                left = Long.parseLong(info.getExtInfo().get(0)) - (SystemClock.elapsedRealtime() - info.getCurentTime());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        downTimeView.setTag(info);
        downTimeView.setStopTimeAndRun(Calendar.getInstance().getTimeInMillis() + Math.max(1, left), info.getDescript());
    }

    @Override
    public void onClick(View v) {
        if (info != null && info.getSegue() != null) {
            new WebViewNativeMethodController(mContext, null).segueAppSpecifiedPages(info.getSegue());
        }
    }
}
