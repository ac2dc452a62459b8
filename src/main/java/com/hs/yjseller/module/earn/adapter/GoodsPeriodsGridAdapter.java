/*
 * Shows a grid of period numbers, each drawn from an HTML string. While showAll is false, getCount
 * stops at 12 cells and getView turns the twelfth cell into a grey see-all label. Tapping that
 * label sets showAll and refreshes, so getCount grows to the full list and every cell shows its
 * number.
 */
package com.hs.yjseller.module.earn.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.List;

public class GoodsPeriodsGridAdapter extends BaseAdapter<String> {

    private boolean showAll = true;
    public GlobalPageSegue seeAllNum;

    public GoodsPeriodsGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater(R.layout.item_goods_periods_grid);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        List<String> numbers = getList();
        // With 20 numbers and showAll false, getCount is 12: positions 0 to 10 show numbers and
        // position 11 shows the label. With 11 or fewer numbers, position 11 never appears.
        if (position == 11 && !showAll) {
            tv.setText("查看全部");
            tv.setTextColor(0xff999999);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShowAll(true);
                    notifyDataSetChanged();
                }
            });
        } else {
            // The colour is set again because convertView may be a recycled label cell that was
            // drawn grey.
            tv.setTextColor(0xff333333);
            tv.setText(Html.fromHtml(numbers.get(position)));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        if (list != null)
            return isShowAll() ? list.size() : (list.size() > 12 ? 12 : list.size());
        else
            return 0;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSegue(GlobalPageSegue seeAllNum) {
        this.seeAllNum = seeAllNum;
    }
}
