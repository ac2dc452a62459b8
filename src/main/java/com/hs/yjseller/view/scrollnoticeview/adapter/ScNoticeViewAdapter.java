/*
 * BaseAdapter that shows a list of MaterialInfo notices as rows with an avatar and two lines of
 * text. getView inflates a row once, keeps a NoticeViewHolder as the row's tag and a
 * NoticeItemClickListener as a keyed tag on the holder's layout, then refreshes image, texts and
 * listener position on each bind. The holder and listener read context and mDatas directly.
 */
package com.hs.yjseller.view.scrollnoticeview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ScNoticeViewAdapter extends BaseAdapter{

    Context context;
    List<MaterialInfo> mDatas;

    public ScNoticeViewAdapter(Context context) {
        this.context = context;
    }

    public List<MaterialInfo> getDatas() {
        return mDatas;
    }

    public void setDatas(List<MaterialInfo> datas) {
        // A null argument becomes an empty list, so getCount reports 0; a non-null list is kept by
        // reference as passed.
        mDatas=null==datas?new ArrayList<MaterialInfo>():datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MaterialInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NoticeViewHolder ncHolder;
        NoticeItemClickListener listener;
        if (convertView == null) {
            listener=new NoticeItemClickListener(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circleimg_sctext,parent,false);
            ncHolder = new NoticeViewHolder(this,convertView);
            // Keyed by the layout's own id so the same listener can be read back from that view
            // when the row is recycled.
            ncHolder.layout.setTag(ncHolder.layout.getId(),listener);
            convertView.setTag(ncHolder);
        } else {
            ncHolder = (NoticeViewHolder) convertView.getTag();
            listener = (NoticeItemClickListener) ncHolder.layout.getTag(ncHolder.layout.getId());
        }
        // Items without a picture URL get a bundled placeholder, so a recycled row never keeps the
        // previous item's avatar.
        if (!Util.isEmpty(mDatas.get(position).getPictureUrl())) {
            ImageLoaderUtil.display(context, mDatas.get(position).getPictureUrl(), ncHolder.avatar);
        } else {
            ncHolder.avatar.setImageResource(R.drawable.bubble_mydata);
        }
        ncHolder.titleView.setText(mDatas.get(position).getTitle() + " 下单咯");
        ncHolder.subtitleView.setText(mDatas.get(position).getSubtitle());
        // Refreshing the position on every bind keeps the single reused listener pointed at the
        // item currently displayed.
        listener.setPosition(position);
        ncHolder.layout.setOnClickListener(listener);
        return convertView;
    }


}
