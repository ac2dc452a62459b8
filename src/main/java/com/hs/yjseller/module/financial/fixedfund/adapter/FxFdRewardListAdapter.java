/*
 * Feeds a ListView of reward records, one row per FxFdPictureInfo in the base adapter's list.
 * getView inflates a row and caches its text views in a ViewHolder stored as the row's tag, or
 * reuses that holder when the ListView passes back a recycled row. setData then fills the row for
 * the given position. The title, descript, subtitle and subdescript fields fill the four texts in
 * that order, each rendered as HTML.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

public class FxFdRewardListAdapter extends BaseAdapter<FxFdPictureInfo> {

    public FxFdRewardListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder built once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the root's layout parameters from the row layout are
            // not resolved against the list.
            convertView = inflater.inflate(R.layout.item_fx_fd_reward_list_view,
                    null);
            viewHolder.layout_father = (RelativeLayout) convertView
                    .findViewById(R.id.layout_father);

            viewHolder.tv_phone_number = (TextView) convertView.findViewById(R.id.tv_phone_number);
            viewHolder.tv_invest_type = (TextView) convertView.findViewById(R.id.tv_invest_type);
            viewHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so the view lookups are
            // skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position);
        return convertView;
    }

    private void setData(ViewHolder viewHolder, int position) {
        // list and inflater come from BaseAdapter; position indexes list directly.
        FxFdPictureInfo info = list.get(position);
        // Empty fields are cleared, so a reused row does not keep text from an earlier
        // entry.
        if (!Util.isEmpty(info.getTitle())) {
            viewHolder.tv_phone_number.setText(Html.fromHtml(info.getTitle()));
        } else {
            viewHolder.tv_phone_number.setText("");
        }
        if (!Util.isEmpty(info.getDescript())) {
            viewHolder.tv_invest_type.setText(Html.fromHtml(info.getDescript()));
        } else {
            viewHolder.tv_invest_type.setText("");
        }
        if (!Util.isEmpty(info.getSubtitle())) {
            viewHolder.tv_amount.setText(Html.fromHtml(info.getSubtitle()));
        } else {
            viewHolder.tv_amount.setText("");
        }
        if (!Util.isEmpty(info.getSubdescript())) {
            viewHolder.tv_state.setText(Html.fromHtml(info.getSubdescript()));
        } else {
            viewHolder.tv_state.setText("");
        }
    }

    /**
     * Holds a row's views so each is looked up only once per inflated row.
     */
    public class ViewHolder {
        public RelativeLayout layout_father = null;
        public TextView tv_phone_number = null;
        public TextView tv_invest_type = null;
        public TextView tv_amount = null;
        public TextView tv_state = null;
    }

}
