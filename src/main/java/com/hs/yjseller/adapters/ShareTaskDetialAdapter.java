/*
 * Shows a list of PictureInfo entries as rows of avatar, name, content, time and status, reusing a
 * ShareTaskDetailViewHolder for each inflated view. Each call loads the avatar image from its URL
 * and sets the texts, taking the content and the status from the first two extInfo entries.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareTaskDetialAdapter extends CustomBaseAdapter<PictureInfo> {


    public ShareTaskDetialAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ShareTaskDetailViewHolder holder = null;
        if (view == null) {
            holder = new ShareTaskDetailViewHolder(this);
            view = inflater.inflate(R.layout.share_detail_task, null);
            holder.avatar = (CircleImageView) view.findViewById(R.id.headImage);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.statusView = (TextView) view.findViewById(R.id.time_status);
            view.setTag(holder);
        } else {
            holder = (ShareTaskDetailViewHolder) view.getTag();
        }

        PictureInfo pictureInfo = getItem(i);
        ImageLoaderUtil.display(context, pictureInfo.getTitleIconUrl(), holder.avatar);
        holder.nameView.setText(pictureInfo.getTitle());
        List<String> infos = pictureInfo.getExtInfo();
        // extInfo must hold at least two entries, because index 0 fills the content and index 1
        // fills the status; a shorter list makes get throw.
        holder.contentView.setText(infos.get(0));
        holder.timeView.setText(pictureInfo.getSubtitle());
        holder.statusView.setText(infos.get(1));

        return view;
    }
}
