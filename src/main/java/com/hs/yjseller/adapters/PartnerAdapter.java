/*
 * Builds one list row per partner, reusing a recycled row view together with the holder kept in
 * its tag, so the five child views are looked up only when a row is first inflated; every call
 * then rebinds the avatar and the four text fields from the partner at that position in the
 * adapter's list.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.PartnerV3;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Partners, one a row: avatar, nickname, attributes (level), shop id and phone.
 */
public class PartnerAdapter extends BaseAdapter<PartnerV3> {

    public PartnerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PartnerViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder is attached as the tag.
        if (convertView == null) {
            holder = new PartnerViewHolder(this);
            convertView = inflater.inflate(R.layout.partner_list_item, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.partner_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.partner_name);
            holder.levelText = (TextView) convertView.findViewById(R.id.partner_level);
            holder.shopText = (TextView) convertView.findViewById(R.id.partner_shop);
            holder.phoneText = (TextView) convertView.findViewById(R.id.partner_phone);
            convertView.setTag(holder);
        } else {
            holder = (PartnerViewHolder) convertView.getTag();
        }
        PartnerV3 partner = list.get(position);
        // The avatar is loaded on every call, so a reused row shows this partner's image and not
        // the previous one.
        ImageLoaderUtil.display(context, partner.getImgUrl(), holder.avatar);
        holder.nameText.setText(partner.getNickName());
        holder.levelText.setText(partner.getAttrs());
        holder.shopText.setText(partner.getShopId());
        holder.phoneText.setText(partner.getPhoneUserName());
        return convertView;
    }
}
