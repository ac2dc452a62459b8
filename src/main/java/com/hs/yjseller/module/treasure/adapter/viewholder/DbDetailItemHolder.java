/*
 * Binds one purchase record on a detail screen: a time line, a count line and a grid of number
 * strings taken from the record's number list. The grid adapter is created once per holder and its
 * list is refilled in place on each bind, so the grid keeps one adapter across recycles.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.GoodsPeriodsGridAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.DBDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class DbDetailItemHolder extends RecyclerView.ViewHolder {
    private final TextView tv_time;
    private final TextView tv_count;
    private final View line;
    private final GridView gridView;
    private Context context;
    private final GoodsPeriodsGridAdapter goodsPeriodsGridAdapter;

    public DbDetailItemHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        goodsPeriodsGridAdapter = new GoodsPeriodsGridAdapter(context);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        line = itemView.findViewById(R.id.line);
        gridView = (GridView) itemView.findViewById(R.id.gridView);
        gridView.setAdapter(goodsPeriodsGridAdapter);
        // The grid is wired to its adapter once and disabled, leaving its cells for display.
        gridView.setEnabled(false);
    }

    public void initView(DBDetailResponse.GetDBNumRecord record, boolean isGone) {
        List<PictureInfo> dbNumList = record.dbNumList;
        PictureInfo dbTimeAndNumInfo = record.dbTimeAndNumInfo;
        // Only each entry's title is collected; an empty number list yields an empty grid.
        List<String> num = new ArrayList<String>();
        for (int k = 0; k < dbNumList.size(); k++) {
            num.add(dbNumList.get(k).getTitle());
        }

        tv_time.setText(Html.fromHtml(dbTimeAndNumInfo.getTitle()));
        tv_count.setText(Html.fromHtml(dbTimeAndNumInfo.getSubtitle()));
        if (isGone) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling the adapter's own list before notifying replaces the previous
        // record's numbers instead of appending to them.
        goodsPeriodsGridAdapter.getList().clear();
        goodsPeriodsGridAdapter.getList().addAll(num);
        goodsPeriodsGridAdapter.setShowAll(true);
        goodsPeriodsGridAdapter.notifyDataSetChanged();
    }
}
