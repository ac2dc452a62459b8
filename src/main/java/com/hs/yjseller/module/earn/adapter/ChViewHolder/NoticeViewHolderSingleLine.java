/*
 * Binds a rolling notice view to an action item and registers this holder as its click listener,
 * so every notice tap sends a page statistic.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.wellatra.library.net.bean.model.MultiActionItem;

/**
 * 滚动通知的holder
 *
 */
public class NoticeViewHolderSingleLine extends SingleLineRecyclerViewHolder implements NoticeView.OnNoticeViewClickListener {

    public NoticeView noticeView = null;

    public NoticeViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        noticeView = (NoticeView) itemView.findViewById(R.id.notice_view);
    }

    /**
     * 设置通知
     *
     * @param actionItem
     */
    public void setNotice(MultiActionItem actionItem) {
        noticeView.setAction(actionItem);
        noticeView.setOnNoticeViewClickListener(this);
    }

    @Override
    public void onClickListener() {
        // Reports a "tap" event with the fixed code "11" under the current page name from the
        // application.
        IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), "11",
                "tap");
    }
}
