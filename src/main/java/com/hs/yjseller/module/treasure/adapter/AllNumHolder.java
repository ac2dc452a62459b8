/*
 * Row holder that shows a title, a period label and a grid of numbers with three per line. Each
 * bind clears the old grid and rebuilds it from the record's number list. Each line is a
 * horizontal LinearLayout of equal-width TextViews.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DbNumRecordList;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.DensityUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class AllNumHolder extends SingleLineRecyclerViewHolder {
    TextView time;
    TextView periodsNum;
    View divider;
    LinearLayout layout;
    /**
     * Number of cells in each grid line; it is also used as the weight sum, so each cell gets a
     * third of the width.
     */
    final int ALLNUM_LINE_COUNT = 3;

    public AllNumHolder(View itemView, Context context) {
        super(itemView, context);
        this.context = context;
        time = (TextView) itemView.findViewById(R.id.allNumItemTime);
        periodsNum = (TextView) itemView.findViewById(R.id.allNumItemPeriodsNum);
        divider = itemView.findViewById(R.id.allNumItemDivider);
        layout = (LinearLayout) itemView.findViewById(R.id.allNumItemNumberLayout);
    }

    public void setInfo(DbNumRecordList info) {
        // Rows are recycled, so cells built by an earlier bind must be cleared first.
        layout.removeAllViews();
        PictureInfo pictureInfo = info.getDbTimeAndNumInfo();
        // Title and subtitle are parsed as HTML, so markup in them is rendered and not shown as
        // text.
        time.setText(Html.fromHtml(pictureInfo.getTitle()));
        periodsNum.setText(Html.fromHtml(pictureInfo.getSubtitle()));

        List<PictureInfo> numList = info.getDbNumList();
        int size = numList.size();
        // Rounds up so a partly filled last line still gets built: 7 numbers give ceil(7 / 3) = 3
        // lines holding 3, 3 and 1 cells.
        int rawCount = (int) Math.ceil(size / (float) ALLNUM_LINE_COUNT);
        // Each line reuses the number container's own layout params, so the cast needs that
        // container to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        for (int i = 0; i < rawCount; i++) {
            LinearLayout temp = new LinearLayout(context);
            temp.setWeightSum(ALLNUM_LINE_COUNT);
            temp.setOrientation(LinearLayout.HORIZONTAL);

            for (int j = 0; j < ALLNUM_LINE_COUNT; j++) {
                // Skips cell slots past the end of the list. The last line's single cell still has
                // weight 1 of 3, so it stays a third wide and does not stretch.
                if (i * ALLNUM_LINE_COUNT + j < size) {
                    String text = numList.get(i * ALLNUM_LINE_COUNT + j).getTitle();
                    TextView tv = new TextView(context);
                    if (text == null) {
                        // A missing title is turned into empty text before it is parsed as HTML.
                        text = "";
                    }
                    int padding = DensityUtil.dp2px(context, 3);
                    tv.setPadding(0, padding, 0, padding);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(context.getResources().getColor(R.color.fc_6a));
                    tv.setText(Html.fromHtml(text));
                    // Width 0 with weight 1 lets the line's weight sum share the width equally
                    // among its cells.
                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    temp.addView(tv, tvParams);
                }
            }
            layout.addView(temp, params);
        }
    }

}
