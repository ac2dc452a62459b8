/*
 * Adapter for the investments list. It shares the item_fxfd_record row layout with the other fixed
 * fund adapters and writes only the title, through the shared HTML helper.
 */
package com.hs.yjseller.module.financial.fixedfund.profile.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdMyInvestmentVo;

import java.util.List;

/** Rows of the user's investments: the section titles ("持有项目", "历史项目") and the projects under them. */
public class FxFdMineAdapter extends CustomBaseAdapter<FxFdMyInvestmentVo.Cell> {

    public FxFdMineAdapter(Activity context) {
        super(context);
    }

    /**
     * Appends a page of cells to the existing data and refreshes; earlier cells are kept.
     */
    public void addList(List<FxFdMyInvestmentVo.Cell> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fxfd_record, parent, false);
        }
        // Only the title view is written here, and an empty title clears it through setHtml.
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_title), getItem(position).getTitle());
        return convertView;
    }
}
