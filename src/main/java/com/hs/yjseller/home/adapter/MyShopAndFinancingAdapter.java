/*
 * Lists the "my" tab entrances from MaterialInfo rows in the base adapter's list. getView reuses
 * each row view together with a holder and a click listener stored in tags, and on each bind it
 * refreshes the icon, title, optional right picture and tip. It then points the reused listener at
 * the row's segue and title. The tip shows only on the "我要开店" row and only while GlobalSimpleDB's
 * shop tips status is true.
 */
package com.hs.yjseller.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.home.MyFragment;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

/**
 * Entrance rows of the "my" tab (open a shop, financing ...): icon, title and an optional picture on
 * the right; a tap opens the row's segue once logged in. The "我要开店" row shows its tip until tapped.
 */
public class MyShopAndFinancingAdapter extends BaseAdapter<MaterialInfo> {

    /**
     * The context comes from the fragment's activity, so the adapter is built while the fragment
     * is attached.
     */
    public MyShopAndFinancingAdapter(MyFragment fragment) {
        super(fragment.getActivity());
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<MaterialInfo> getDataList() {
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyShopViewHolder holder;
        ShopEntranceClickListener clickListener;
        // A new row view gets its holder and one click listener, both kept in tags. A recycled
        // view takes them back from those tags.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_shop_entrance, parent, false);
            holder = new MyShopViewHolder(this);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_entrance);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.iv_entrance_left);
            holder.label = (TextView) convertView.findViewById(R.id.tv_entrance_label);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.iv_entrance_right);
            clickListener = new ShopEntranceClickListener(this);
            holder.layout.setOnClickListener(clickListener);
            // The listener is kept on the layout's tag so a recycled view reuses it instead of
            // creating a new one.
            holder.layout.setTag(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (MyShopViewHolder) convertView.getTag();
            clickListener = (ShopEntranceClickListener) holder.layout.getTag();
        }
        MaterialInfo info = getItem(position);
        ImageLoaderUtil.displayImage(context, info.getTitleIconUrl(), holder.leftImage);
        holder.label.setText(info.getTitle());
        // With no picture URL the right image is hidden, so a recycled row does not keep an
        // earlier picture.
        if (Util.isEmpty(info.getPictureUrl())) {
            holder.rightImage.setVisibility(View.GONE);
        } else {
            holder.rightImage.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, info.getPictureUrl(), holder.rightImage);
        }
        // Visibility is set on every bind because recycled rows may have shown the tip before.
        convertView.findViewById(R.id.show_tips).setVisibility(
                "我要开店".equals(info.getTitle()) && GlobalSimpleDB.getShopTipsStatus(context) ? View.VISIBLE : View.GONE);
        // The reused listener is re-pointed on every bind so a tap acts on the row now shown.
        clickListener.setSegue(info.getSegue());
        clickListener.setTitle(info.getTitle());
        return convertView;
    }
}
