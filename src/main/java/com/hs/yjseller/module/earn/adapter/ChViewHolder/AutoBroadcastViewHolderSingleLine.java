/*
 * Binds a single notice item to a scrolling notice view inside a recycler row. The constructor
 * finds the view and fixes its size once, and setNoticeScrollView then passes each item through.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.NoticeScrollView;
import com.wellatra.library.net.bean.model.MultiActionItem;

public class AutoBroadcastViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    private NoticeScrollView noticeScrollView = null;

    public AutoBroadcastViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        this.noticeScrollView = (NoticeScrollView) itemView.findViewById(R.id.autobroadcast_ly);
        // Full width and a fixed 60dp height, converted to pixels for the current screen density.
        noticeScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(context.getResources(), 60.0f)));
    }


    public void setNoticeScrollView(MultiActionItem activityInfo) {
        // A null item is ignored, so the view keeps whatever it showed before.
        if (activityInfo != null) {
            noticeScrollView.setInfo(activityInfo);
        }
    }
}
