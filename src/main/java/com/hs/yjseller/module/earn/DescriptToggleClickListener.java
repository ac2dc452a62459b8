/*
 * Click handler for the rows in the activity's first view list that toggles one shared description
 * panel. Each click first resets every row in viewList[0] to its plain HTML title and subtitle at
 * 14sp with the icon hidden. If the description is showing and its tag holds the clicked view's
 * id, the panel collapses. Otherwise the clicked row is highlighted and its description is shown.
 * The description view's tag and the activity's descShow flag together carry the open or closed
 * state from one click to the next.
 */
package com.hs.yjseller.module.earn;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

class DescriptToggleClickListener implements View.OnClickListener {
    final StChartActivity activity;

    DescriptToggleClickListener(StChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each clicked view must carry a ViewHolder as its tag, or the cast fails.
        StChartActivity.ViewHolder holder = (StChartActivity.ViewHolder) v.getTag();
        // 接触上次点击的点
        for (int i = 0; i < activity.viewList[0].size(); i++) {
            StChartActivity.ViewHolder viewHolderTmp = (StChartActivity.ViewHolder) (activity.viewList[0].get(i)).getTag();
            viewHolderTmp.title.setText(Html.fromHtml(viewHolderTmp.info.getTitle()));
            viewHolderTmp.title.setTextSize(14);
            viewHolderTmp.subtitle.setText(Html.fromHtml(viewHolderTmp.info.getSubtitle()));
            viewHolderTmp.subtitle.setTextSize(14);
            viewHolderTmp.icon.setVisibility(View.INVISIBLE);
        }

        // 如果当前描述等于刚才点击的 折叠
        if (activity.descShow && (Integer) activity.descript.getTag() == v.getId()) {
            activity.descript.setTag(0);
            activity.descShow = false;
            activity.descript.setVisibility(View.GONE);
            activity.gapView.setVisibility(View.VISIBLE);
        } else {
            // On a white background the row is highlighted by coloring its text with the second
            // color of the current earnIndex pair. Otherwise it is enlarged to 16sp instead.
            if (activity.getBgColor() == Color.WHITE) {
                holder.title.setText(activity.getHiliteHtmlText(holder.info.getTitle(), activity.LINEAR_COLOR_STR[activity.earnIndex][1]));
                holder.subtitle.setText(activity.getHiliteHtmlText(holder.info.getSubtitle(), activity.LINEAR_COLOR_STR[activity.earnIndex][1]));
            } else {
                holder.title.setTextSize(16);
                holder.subtitle.setTextSize(16);
            }
            activity.gapView.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            activity.descript.setText(holder.info.getDescript());
            activity.descript.setVisibility(View.VISIBLE);
            // Storing the id lets the next click on this same row collapse the panel.
            activity.descript.setTag(v.getId());
            activity.descShow = true;
        }
    }
}
