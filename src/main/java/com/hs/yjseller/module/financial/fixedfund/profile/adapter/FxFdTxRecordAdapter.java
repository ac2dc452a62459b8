/*
 * Binds transaction journal items into the shared item_fxfd_record row. Each field goes through
 * FxFdMyRewardAdapter.setHtml, so all get the same HTML and empty-text handling.
 */
package com.hs.yjseller.module.financial.fixedfund.profile.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/** Rows of the transaction journal: what (title), when (description) and the amount (subtitle), as HTML. */
public class FxFdTxRecordAdapter extends CustomBaseAdapter<PictureInfo> {

    public FxFdTxRecordAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent but not attached, so the list view adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fxfd_record, parent, false);
        }
        // All three fields are set on every bind, which keeps a recycled row from showing another
        // record's amount.
        PictureInfo info = getItem(position);
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_title), info.getTitle());
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_desc), info.getDescript());
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_value), info.getSubtitle());
        return convertView;
    }
}
