/*
 * A ListView adapter that draws the lottery calculation detail from detailResponse as one flat
 * list. The list has three sections in this order: top records, middle records, then last records.
 * getCount adds up the section sizes. getSection turns a flat position into its section and its
 * index within that section, and getView styles the row for that section. Middle rows are
 * highlighted, show milliseconds and an arrow, and carry the description text on the first and
 * last of them.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Calculate;
import com.wellatra.library.net.bean.model.Vo.treasure.CalculateDetailResponse;

import java.util.List;

public class CalIndDetailAdpter extends BaseAdapter{

    /**
     * Section codes returned by getSection; 0 means the position fell outside every section.
     */
    public static final int TOP = 1;
    public static final int MIDDLE = 2;
    public static final int BOTTOM = 3;
    private Context mContext;
    /**
     * Public and replaceable; it starts as an empty response so the getters never run on a null
     * object.
     */
    public CalculateDetailResponse detailResponse;

    public CalIndDetailAdpter(Context context) {
        super(context);
        mContext = context;
        detailResponse = new CalculateDetailResponse();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // Standard view-holder reuse: child views are looked up once per new row and saved in the
        // tag, then read back from it on reuse.
        if(convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_cal_ind_detail_item, parent, false);
            holder = new MyViewHolder();
            holder.tvBottomDesc = (TextView)convertView.findViewById(R.id.tv_bottom_desc);
            holder.tvTopDesc = (TextView)convertView.findViewById(R.id.tv_top_desc);
            holder.viewTopLine = convertView.findViewById(R.id.view_line_top);
            holder.viewBottomLine = convertView.findViewById(R.id.view_line_bottom);
            holder.viewAddDown = convertView.findViewById(R.id.view_line_add_down);
            holder.viewAddUp = convertView.findViewById(R.id.view_line_add_up);
            holder.tvDate = (TextView)convertView.findViewById(R.id.tv_date);
            holder.viewArrow = convertView.findViewById(R.id.view_arrow);
            holder.tvMilliSecond = (TextView)convertView.findViewById(R.id.tv_milliseconds);
            holder.tvNickName = (TextView)convertView.findViewById(R.id.tv_nickname);
            holder.layout = (LinearLayout)convertView.findViewById(R.id.ll_item);

            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder)convertView.getTag();
        }

        List<Calculate> topList = detailResponse.getTop();
        List<Calculate> lastList = detailResponse.getLast();
        List<Calculate> midList = detailResponse.getMiddle();

        PictureInfo desc = detailResponse.getDesc();

        // section[1] indexes the list named by section[0]; when section[0] is 0, the default case
        // leaves the row unchanged.
        int[] section = getSection(position);
        int length = section[1];
        switch(section[0]) {
            // Top and bottom rows share one plain style; the description, the arrow and the
            // millisecond layout are hidden.
            case TOP:
                convertView.setBackgroundColor(Color.WHITE);
                holder.tvDate.setText(topList.get(length).getTimeStamp());
                holder.tvNickName.setText(topList.get(length).getNickname());
                holder.viewTopLine.setBackgroundResource(R.color.ind_detail_line);
                holder.viewBottomLine.setBackgroundResource(R.color.ind_detail_line);
                holder.tvBottomDesc.setVisibility(View.GONE);
                holder.tvTopDesc.setVisibility(View.GONE);
                holder.viewArrow.setVisibility(View.INVISIBLE);
                holder.layout.setVisibility(View.INVISIBLE);
                break;
            case MIDDLE:
                convertView.setBackgroundColor(Color.parseColor("#fff6ea"));
                holder.tvDate.setText(midList.get(length).getTimeStamp());
                holder.tvNickName.setText(midList.get(length).getNickname());
                // Milliseconds are shown only on middle rows, converted to a string.
                holder.tvMilliSecond.setText("" + midList.get(length).getMillisecond());
                holder.viewTopLine.setBackgroundResource(R.color.supplier_right_text_enabled);
                holder.viewBottomLine.setBackgroundResource(R.color.supplier_right_text_enabled);
                // Every view that the first and last middle rows change is reset here first,
                // because the row view may have been recycled from another position.
                holder.tvTopDesc.setVisibility(View.GONE);
                holder.tvBottomDesc.setVisibility(View.GONE);
                holder.viewArrow.setVisibility(View.VISIBLE);
                holder.layout.setVisibility(View.VISIBLE);
                holder.viewAddDown.setVisibility(View.VISIBLE);
                holder.viewAddUp.setVisibility(View.VISIBLE);

                // The first middle row hides its lower connector and shows the description title
                // above it, or nothing if there is no description.
                if(length == 0) {
                    holder.viewAddDown.setVisibility(View.INVISIBLE);
                    holder.tvTopDesc.setVisibility(View.VISIBLE);
                    if(desc != null) {
                        holder.tvTopDesc.setText(Html.fromHtml(desc.getTitle()));
                    } else {
                        holder.tvTopDesc.setVisibility(View.GONE);
                    }
                } else if(length == midList.size() - 1) {
                    holder.viewAddUp.setVisibility(View.INVISIBLE);
                    holder.tvBottomDesc.setVisibility(View.VISIBLE);
                    if(desc != null) {
                        holder.tvBottomDesc.setText(Html.fromHtml(desc.getDescript()));
                    } else {
                        holder.tvBottomDesc.setVisibility(View.GONE);
                    }
                }
                break;
            case BOTTOM:
                // Bottom rows also hide both connectors, so the last section shows no links
                // between rows.
                convertView.setBackgroundColor(Color.WHITE);
                holder.tvDate.setText(lastList.get(length).getTimeStamp());
                holder.tvNickName.setText(lastList.get(length).getNickname());
                holder.viewTopLine.setBackgroundResource(R.color.ind_detail_line);
                holder.viewBottomLine.setBackgroundResource(R.color.ind_detail_line);
                holder.tvBottomDesc.setVisibility(View.GONE);
                holder.tvTopDesc.setVisibility(View.GONE);
                holder.viewArrow.setVisibility(View.INVISIBLE);
                holder.layout.setVisibility(View.INVISIBLE);
                holder.viewAddUp.setVisibility(View.INVISIBLE);
                holder.viewAddDown.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Any null list counts as zero, so top 2, middle 3 and last 1 give 6 rows.
        int size = 0;
        List<Calculate> topList = detailResponse.getTop();
        List<Calculate> lastList = detailResponse.getLast();
        List<Calculate> midList = detailResponse.getMiddle();

        if(topList != null) {
            size += topList.size();
        }
        if(lastList != null) {
            size += lastList.size();
        }
        if(midList != null) {
            size += midList.size();
        }
        return size;
    }

    // returns {section type, index within that section}
    private int[] getSection(int postion) {
        List<Calculate> topList = detailResponse.getTop();
        List<Calculate> lastList = detailResponse.getLast();
        List<Calculate> midList = detailResponse.getMiddle();
        int[] section = new int[2];
        if (topList != null && postion < topList.size()) {
            section[0] = TOP;
            section[1] = postion;
        } else if (midList != null && postion < (topList != null ? topList.size() : 0) + midList.size()) {
            section[0] = MIDDLE;
            section[1] = postion - (topList != null ? topList.size() : 0);
        } else if (lastList != null && postion < (topList != null ? topList.size() : 0) + (midList != null ? midList.size() : 0) + lastList.size()){
            section[0] = BOTTOM;
            section[1] = postion - (topList != null ? topList.size() : 0) - (midList != null ? midList.size() : 0);
        }
        return section;
    }

    /**
     * Holds the child views of one row, so getView does not look them up again on reuse.
     */
    public class MyViewHolder {
        public TextView tvTopDesc;
        public TextView tvBottomDesc;
        public TextView tvNickName;
        public TextView tvDate;
        public TextView tvMilliSecond;
        public LinearLayout layout;
        public View viewTopLine;
        public View viewBottomLine;
        public View viewArrow;
        public View viewAddUp;
        public View viewAddDown;
    }

}
