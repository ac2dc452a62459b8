/*
 * Supplies rows for an IndNoticeView from a list of PictureInfo. getView inflates a blank
 * item_noticeitem view and setItem fills it, so the two are used as a pair. Each filled row
 * carries its item's segue as its tag and a NoticeClickListener bound to this adapter.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.IndNoticeView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class NoticeAdapter {

    private List<PictureInfo> mDatas;

    public List<PictureInfo> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<PictureInfo> mDatas) {
        this.mDatas = mDatas;
    }

    public NoticeAdapter(){
    }

    /**
     * This constructor rejects a null or empty list with a RuntimeException; the no-argument one
     * leaves mDatas null, and getCount then returns 0.
     */
    public NoticeAdapter(List<PictureInfo> mDatas){
        this.mDatas = mDatas;
        if(mDatas == null || mDatas.isEmpty()){
            throw new RuntimeException("nothing to show");
        }
    }


    public int getCount(){
        return mDatas == null ? 0 : mDatas.size();
    }

    public PictureInfo getItem(int position){
        PictureInfo way;
        try {
            way = mDatas.get(position);
        } catch (Exception e) {
            way = mDatas.get(position);
        }

        return way;
    }

    public View getView(IndNoticeView parent) {
        // Inflating with a null parent means the layout root's XML layout parameters are not
        // applied.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_noticeitem, null);
        return convertView;
    }

    public void setItem(View convertView, PictureInfo product) {


        TextView titleText = (TextView) convertView.findViewById(R.id.item_noticeitem_tv_title);
        // The segue is stored as the tag even when the title is empty.
        convertView.setTag(product.getSegue());
        // An empty title leaves any text the view already had.
        if(!Util.isEmpty(product.getTitle()))
            titleText.setText(Html.fromHtml(product.getTitle()));
        convertView.setOnClickListener(new NoticeClickListener(this));
    }
}
