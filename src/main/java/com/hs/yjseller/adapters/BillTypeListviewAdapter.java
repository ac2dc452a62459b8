/*
 * Lists bill type options, each with a title, an optional left icon loaded by URL and a right
 * arrow. The arrow appears only on the row at arrowItemPosition, which callers set and which
 * defaults to the first row.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.BasicExhibitDataConfig;
import com.hs.yjseller.utils.Util;

public class BillTypeListviewAdapter extends BaseAdapter<BasicExhibitDataConfig> {

    /**
     * Index of the row that shows the arrow; no row shows it if this lies outside the list.
     */
    private int arrowItemPosition=0;

    public BillTypeListviewAdapter(Context context) {
        super(context);
    }

    /**
     * The adapter does not refresh itself here, so callers need to notify data changes for the
     * arrow to move.
     */
    public void setArrowItemPosition(int arrowItemPosition) {
        this.arrowItemPosition = arrowItemPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillTypeListViewHolder holder;
        if (convertView == null) {
            holder = new BillTypeListViewHolder(this);
            convertView = inflater.inflate(R.layout.bill_type_listview_item, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_3);
            holder.titleText = (TextView) convertView.findViewById(R.id.titleText_2);
            holder.leftIcon=(ImageView)convertView.findViewById(R.id.left_icon);
            holder.rightIcon=(ImageView)convertView.findViewById(R.id.right_icon);
            convertView.setTag(holder);
        } else {
            holder = (BillTypeListViewHolder) convertView.getTag();
        }
        BasicExhibitDataConfig basicExhibitDataConfig = list.get(position);
        holder.titleText.setText(basicExhibitDataConfig.getTitle());
        if(!Util.isEmpty(basicExhibitDataConfig.getIconUrl())){
            ImageLoader.getInstance().displayImage(basicExhibitDataConfig.getIconUrl(),holder.leftIcon);
        }else{
            // Cancelling first stops a pending load started for this recycled view from filling it
            // after it is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.leftIcon);
            holder.leftIcon.setImageDrawable(null);
        }
        if(position==arrowItemPosition){
            holder.rightIcon.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned across
            // rows.
            holder.rightIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
