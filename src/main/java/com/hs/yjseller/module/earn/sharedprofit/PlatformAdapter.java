/*
 * Grid adapter for SharedProfitDialog's share platforms; each cell is an icon and a label from
 * item_gird_share, cached in a PlatformViewHolder through the view tag. The platform name comes
 * from the ShareItem in the adapter list when the dialog's requestDataSuccess is true. Otherwise
 * it comes from the dialog's platforms array at the same position.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.ShareItem;

class PlatformAdapter extends BaseAdapter<ShareItem> {
    public PlatformAdapter(SharedProfitDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
        this.context = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PlatformViewHolder holder = null;
        // Only a new view is inflated and tagged; a recycled view reuses its holder and keeps its
        // previous text or image wherever no resource is found below.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_gird_share, null);
            holder = new PlatformViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (PlatformViewHolder) convertView.getTag();
        }

        // Label and logo are looked up as resources named after the lower-cased platform name
        ShareItem item = this.list.get(position);
        int stringId;
        if (this.dialog.requestDataSuccess) {
            if (item != null) {
                String platformName = item.getPlatformName();
                if (!Util.isEmpty(platformName)) {
                    // For a platform name such as "Wechat", this looks up a string named "wechat";
                    // getIdentifier returns 0 when none exists, and that case is skipped.
                    stringId = this.context.getResources().getIdentifier(platformName.toLowerCase(), "string", this.context.getPackageName());
                    if (stringId > 0) {
                        holder.label.setText(this.context.getString(stringId));
                    }

                    // The drawable name adds the prefix "logo_", so "Wechat" resolves to
                    // "logo_wechat".
                    int drawableId = this.context.getResources().getIdentifier("logo_" + platformName.toLowerCase(), "drawable", this.context.getPackageName());
                    if (drawableId > 0) {
                        holder.icon.setImageResource(drawableId);
                    }
                }
            }
        } else {
            // On this path, position must be within the dialog's platforms array, or the array
            // access throws.
            stringId = this.context.getResources().getIdentifier(this.dialog.platforms[position].toLowerCase(), "string", this.context.getPackageName());
            if (stringId > 0) {
                holder.label.setText(this.context.getString(stringId));
            }

            int drawableId = this.context.getResources().getIdentifier("logo_" + this.dialog.platforms[position].toLowerCase(), "drawable", this.context.getPackageName());
            if (drawableId > 0) {
                holder.icon.setImageResource(drawableId);
            }
        }

        return convertView;
    }

    final SharedProfitDialog dialog;
    private Context context;
}
