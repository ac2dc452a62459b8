/*
 * Binds contact rows for a list grouped by pinyin and answers section lookups using the first
 * character of each item's pinyin. initTitleMap marks the first item of each pinyin group by shop
 * id, and getView shows that group title only on those rows. Partner items show an extra check
 * image. Both the titles and the section scan pick the first matching item in list order.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactsAdapter_3_0 extends ContactsBaseAdapter<ContactsObjectV3> {

    public ContactsAdapter_3_0(Context context, int pageSize){
        super(context, pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactsAdapter3ViewHolder holder = null;
        // A row is inflated only when none is recycled. The holder is stored as the row's tag, so
        // recycled rows skip the findViewById lookups.
        if(convertView==null){
            holder = new ContactsAdapter3ViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name_2);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.desc = (TextView) convertView.findViewById(R.id.desc_tv);
            holder.checkBox = (ImageView) convertView.findViewById(2131625823);

            convertView.setTag(holder);
        } else {
            holder = (ContactsAdapter3ViewHolder) convertView.getTag();
        }

        ContactsObjectV3 contactItem = list.get(position);
        if (contactItem.isPartner()) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The title shows only for the shop id that initTitleMap chose as its group's first item.
        // Every other row hides it, which matters because a recycled row may have shown a title
        // before.
        if (titleMap.containsKey(contactItem.getShopId())) {
            holder.desc.setText(titleMap.get(contactItem.getShopId()));
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setTextColor(mContext.getResources().getColor(R.color.goods_lib_text));
            holder.desc.setBackgroundColor(mContext.getResources().getColor(R.color.group_buying_time_bg));
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        // The icon is hidden on every row in this adapter.
        holder.icon.setVisibility(View.GONE);

        // 姓名显示
        holder.name.setText(contactItem.getNameForUI());
        ImageLoaderUtil.displayImage(mContext,  contactItem.getAvatar(), holder.avatar, getDisplayImageOptions());

        return convertView;
    }


    @Override
    protected void initTitleMap(List<ContactsObjectV3> list) {
        titleMap.clear();
        for(ContactsObjectV3 item : list){
            if(!titleMap.containsValue(item.getPinyinGroupForUI())){
                titleMap.put(item.getShopId(), item.getPinyinGroupForUI());
            }
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first pinyin character as its char code, so 'B' gives 66. The pinyin must be
        // non-empty.
        return list.get(position).getPinyin().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // The '*' section always maps to the top of the list.
        if("*".toUpperCase().charAt(0) == section) {
            return 0;
        }else {
            // The scan starts at index 0. It returns -1 when no item's pinyin starts with the
            // section character.
            for(int i =0; i < getCount(); i++) {
                if(list.get(i).getPinyin().charAt(0) == section){
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Takes the first non-blank character, upper-cased: " zhang" gives "Z", while "1abc" gives
     * "[", the character right after 'Z' in ASCII. The string must contain a non-blank character.
     */
    private String getAlpha(String str) {
        String tmp = str.trim().substring(0, 1).toUpperCase();
        if (tmp.matches("[A-Z]")){
            return tmp;
        }else {
            return "[";
        }
    }

}
