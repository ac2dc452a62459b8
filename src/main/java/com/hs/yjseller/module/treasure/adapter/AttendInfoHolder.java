/*
 * Row holder for one participant record. It shows a name, an HTML line of details, an HTML count
 * and an avatar image loaded from a URL. It also has a line image that setLineGone shows or hides.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class AttendInfoHolder extends AttendRecordHolder {

    ImageView icon;
    ImageView line;
    TextView userName;
    TextView userIp;
    TextView userCount;
    Context context;

    public AttendInfoHolder(View itemView, Context context) {
        super(itemView, context);
        this.context = context;
        icon = (ImageView) itemView.findViewById(R.id.attendInfoIcon);
        line = (ImageView) itemView.findViewById(R.id.attendInfoLine);
        userName = (TextView) itemView.findViewById(R.id.attendInfoUserName);
        userIp = (TextView) itemView.findViewById(R.id.attendInfoUserIpAndTime);
        userCount = (TextView) itemView.findViewById(R.id.attendInfoItem);
    }

    public void setInfo(PictureInfo info) {
        userName.setText(info.getTitle());
        userIp.setText(Html.fromHtml(info.getDescript()));
        // The count text is the first entry of extInfo, a space, then the subtitle, so extInfo
        // must have at least one entry.
        userCount.setText(Html.fromHtml(info.getExtInfo().get(0) + " " + info.getSubtitle()));
        ImageLoaderUtil.display(context, info.getTitleIconUrl(), icon);
    }

    /**
     * true makes the line visible; false makes it invisible but it still takes up its space.
     */
    public void setLineGone(boolean isGone) {
        if (isGone) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
        }
    }
}
