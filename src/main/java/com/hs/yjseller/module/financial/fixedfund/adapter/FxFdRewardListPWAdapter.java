/*
 * Feeds a list of selectable reward options, one row per FxFdPictureInfo, each row with an icon, a
 * title and an arrow. Rows are reused through a ViewHolder kept in the row's tag. Each bind
 * attaches a new RewardSelectListener that carries the row's position and pid. A tap passes both
 * to the IChangeSelected callback set through setiChangeSelected, so that callback must be set
 * before rows can be tapped.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

public class FxFdRewardListPWAdapter extends BaseAdapter<FxFdPictureInfo> {

    public FxFdRewardListPWAdapter(Context context) {
        super(context);
    }

    public void setiChangeSelected(IChangeSelected iChangeSelected) {
        this.iChangeSelected = iChangeSelected;
    }

    /**
     * Package-private so RewardSelectListener reads it when the click happens; a later
     * setiChangeSelected call also applies to rows that are already bound.
     */
    IChangeSelected iChangeSelected;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fx_fd_reward_list_time_pw_view,
                    null);
            viewHolder.layout_father = (RelativeLayout) convertView
                    .findViewById(R.id.layout_father);

            viewHolder.billTypeallImgView = (ImageView) convertView.findViewById(R.id.billflow_popuplayout_text0);
            viewHolder.billflow_popuplayout_text1 = (TextView) convertView.findViewById(R.id.billflow_popuplayout_text1);
            viewHolder.allBillArrow = (ImageView) convertView.findViewById(R.id.billflow_popuplayout_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position);
        return convertView;
    }

    private void setData(ViewHolder viewHolder, int position) {
        FxFdPictureInfo info = list.get(position);
        // An empty icon URL clears the image, so a recycled row does not keep an earlier icon;
        // getDisplayImageOptions comes from BaseAdapter.
        if (!Util.isEmpty(info.getTitleIconUrl())) {
            ImageLoaderUtil.displayImage(context, info.getTitleIconUrl(), viewHolder.billTypeallImgView,
                    getDisplayImageOptions());
        } else {
            viewHolder.billTypeallImgView.setImageDrawable(null);
        }
        if (!Util.isEmpty(info.getTitle())) {
            viewHolder.billflow_popuplayout_text1.setText(info.getTitle());
        } else {
            viewHolder.billflow_popuplayout_text1.setText("");
        }
        // descript works as a flag: "1" shows the arrow and any other non-empty value hides it. An
        // empty value leaves the arrow as the recycled row had it.
        if (!Util.isEmpty(info.getDescript())) {
            if ("1".equals(info.getDescript())) {
                viewHolder.allBillArrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.allBillArrow.setVisibility(View.GONE);
            }
        }

        // Built anew on each bind, so the listener holds this row's current position and pid
        // instead of those of the entry the row showed before.
        RewardSelectListener rewardSelectListener = new RewardSelectListener(this);
        rewardSelectListener.setPosition(position);
        rewardSelectListener.setPid(info.getPid());
        viewHolder.layout_father.setOnClickListener(rewardSelectListener);
    }

    /**
     * Callback for a tapped row, given its list position and that entry's pid.
     */
    public interface IChangeSelected {

        void selectedChanged(int position, String id);
    }

    public class ViewHolder {
        public RelativeLayout layout_father = null;
        public ImageView billTypeallImgView = null;
        public TextView billflow_popuplayout_text1 = null;
        public ImageView allBillArrow = null;
    }

}
