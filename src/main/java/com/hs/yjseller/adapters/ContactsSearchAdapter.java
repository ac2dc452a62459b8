/*
 * Binds contact search results in one of two modes chosen at construction. Friend mode highlights
 * the keyword from refresh in the display name and, when it matches, in the shop key or phone
 * number. Partner mode shows contribution and team counts. Each mode inflates its own layout and
 * fills only its own holder fields, so the two switches in getView must agree.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class ContactsSearchAdapter extends ContactsBaseAdapter<ContactsObjectV3> {

    public ContactsSearchAdapter(Context context, ContactsBaseAdapter$Model model) {
        super(context, model);
    }

    /**
     * Keyword read by getView and set only by the two-argument refresh here. The base class keeps
     * its own separate private copy.
     */
    private String similarTxt;

    /**
     * Leaves the selection and title maps untouched. A null or empty list clears the rows.
     */
    public void refresh(String similarTxt, List<ContactsObjectV3> infoList) {
        this.similarTxt = similarTxt;
        this.list.clear();
        if (infoList == null || infoList.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        this.list.addAll(infoList);
        notifyDataSetChanged();
    }

    @Override
    public void resetData(){
        titleMap.clear();
        list.clear();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactsSearchViewHolder holder = null;
        if (convertView == null) {
            holder = new ContactsSearchViewHolder(this);
            // The layout is fixed when the row is inflated, so recycled rows match only while
            // modelType stays the same.
            switch (modelType) {
                case MODEL_FIREND:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_search_item, null);
                    holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatarView_2);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameText_2);
                    holder.countText = (TextView) convertView.findViewById(R.id.countText);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.statusIcon);
                    holder.phoneText = (TextView) convertView.findViewById(R.id.phoneText);
                    holder.checkIcon = (ImageView) convertView.findViewById(R.id.checkIcon);
                    break;
                case MODEL_PARTNER:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_partner_item, null);
                    holder.avatarView = (CircleImageView) convertView.findViewById(2131626149);
                    holder.nameText = (TextView) convertView.findViewById(2131626151);
                    holder.statusIcon = (ImageView) convertView.findViewById(2131626147);
                    holder.phoneText = (TextView) convertView.findViewById(2131626146);
                    holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
                    holder.messageText = (TextView) convertView.findViewById(2131626154);
                    break;
            }

            convertView.setTag(holder);
        } else {
            holder = (ContactsSearchViewHolder) convertView.getTag();
        }

        ContactsObjectV3 object = list.get(position);

        switch (modelType) {
            case MODEL_FIREND:
                // The check icon is hidden on every friend-mode row.
                holder.checkIcon.setVisibility(View.GONE);
                similarHighLight(holder, object, similarTxt);
                break;
            case MODEL_PARTNER:
                // Both values are shown exactly as returned, wrapped in fixed labels for an amount
                // and a head count.
                holder.timeText.setText("贡献值：" + object.getShopContribution() + "元");
                holder.messageText.setText("团队值：" + object.getPartnerNum() + "人");
                break;
        }

        // Both modes hide the phone text and the status icon; friend mode shows a matched number
        // in countText instead.
        holder.phoneText.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);


        ImageLoaderUtil.displayImage(mContext, object.getAvatar(), holder.avatarView, getDisplayImageOptions());

        return convertView;
    }

    @Override
    public int getPositionForSection(int position) {
        // Every section maps to position 0, and every position maps to section 0.
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }


    private void similarHighLight(ContactsSearchViewHolder holder, ContactsObjectV3 object, String similarTxt) {
        // 高亮匹配到的字符串
        String name = Util.isEmpty(object.getRemarkName()) ? object.getName() : object.getRemarkName();
        List<String> text = Arrays.asList(object.getRemarkName(), object.getName());
        holder.nameText.setText(Html.fromHtml(changeColorNoSizeBatch(similarTxt, name, text, null)));

        List<String> text2 = Arrays.asList(object.getShopKey(), object.getPhoneNum());
        // Labels prefixed to the shop key or the phone number at the same index.
        List<String> splitStr = Arrays.asList("萌店号：", "手机号：");
        String phoneNum = changeColorNoSizeBatch(similarTxt, null, text2, splitStr);
        // The default is null, so when neither field matches, countText is hidden.
        if ((phoneNum != null && phoneNum.length() > 0)) {
            holder.countText.setText(Html.fromHtml(phoneNum));
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            holder.countText.setVisibility(View.GONE);
        }
    }

}
