package com.hs.yjseller.module.financial.fixedfund.profile.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

/**
 * Rows of the people the user invited: who (title), when (description) and the reward (subtitle).
 * A null item separates the valid invitations from the lapsed ones and shows as a "已失效" header.
 */
public class FxFdInviteAdapter extends CustomBaseAdapter<FxFdPictureInfo> {

    public FxFdInviteAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fxfd_record, parent, false);
        }
        FxFdPictureInfo info = getItem(position);
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_title), info == null ? "已失效" : info.getTitle());
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_desc), info == null ? null : info.getDescript());
        FxFdMyRewardAdapter.setHtml((TextView) convertView.findViewById(R.id.tv_record_value), info == null ? null : info.getSubtitle());
        return convertView;
    }
}
