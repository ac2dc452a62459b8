/*
 * Shows SigninInfo items as rows built from each item's PictureInfo: a title, a picture loaded
 * from a URL, a count line and three lines taken from extInfo. Rows are inflated once and reused
 * through a ShareTaskListViewHolder. Every text goes through Html.fromHtml, so markup in the data
 * is displayed as styled text.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Business.Hermes.SigninInfo;

public class ShareTaskListAdapter extends CustomBaseAdapter<SigninInfo> {

    public ShareTaskListAdapter(Activity context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareTaskListViewHolder holder = null;
        if (convertView == null) {
            holder = new ShareTaskListViewHolder(this);
            convertView = inflater.inflate(R.layout.home_grid_tuiguang_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_picture);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ShareTaskListViewHolder) convertView.getTag();
        }
        // Reads dataList directly by position, and each SigninInfo must carry a PictureInfo for
        // the lines below to run.
        SigninInfo signinInfo = dataList.get(position);
        PictureInfo info = signinInfo.getPictureInfo();
        holder.titleView.setText(Html.fromHtml(info.getTitle()));
        ImageLoaderUtil.display(context, info.getTitleIconUrl(), holder.picture);

        holder.countView.setText(Html.fromHtml(info.getDescript()));
        // extInfo is positional: index 0 fills the time, 1 the status and 2 the price, so it needs
        // at least three entries or get throws.
        holder.timeView.setText(Html.fromHtml(info.getExtInfo().get(0)));
        holder.statusView.setText(Html.fromHtml(info.getExtInfo().get(1)));
        holder.priceView.setText(Html.fromHtml(info.getExtInfo().get(2)));

        return convertView;
    }
}
