/*
 * Shows local contact search results as friend rows or partner rows, depending on the model type
 * set in the base adapter. refresh stores the query text, the result rows and the selection map,
 * then redraws. getView inflates the layout for the current mode, keeps its views in a holder tag,
 * and fills the name and, for friends, the extra line through similarHighLight, which marks the
 * query inside each text. Selection state comes only from selectedMap keyed by shop id. The
 * section methods map rows to the first character of each row's pinyin.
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
import java.util.Map;

public class ContactsSearchLocalAdapter extends ContactsBaseAdapter<ContactsObjectV3> {

    /**
     * Query text from the last refresh; rows bound before any refresh pass null as the query,
     * since the field starts null.
     */
    private String similarTxt;

    public ContactsSearchLocalAdapter(Context context, ContactsBaseAdapter$Model model) {
        super(context, model);
    }

    @Override
    public void refresh(String similarTxt, List<ContactsObjectV3> dataList, Map<String, ContactsObjectV3> selectedMap) {
        this.similarTxt = similarTxt;
        // Clearing before adding replaces the rows rather than appending; an empty dataList leaves
        // an empty list.
        list.clear();
        // The map is stored by reference, not copied, so changes the caller makes to it show on
        // the next redraw.
        this.selectedMap = selectedMap;
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void resetData() {
        // Drops section titles and rows, but no redraw is requested here.
        titleMap.clear();
        list.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactsSearchLocalViewHolder viewHolder;
        // The holder fields filled here differ per mode, and the binding below reads only fields
        // set for the current mode plus phoneText, statusIcon and avatarView, which both modes
        // set.
        if (convertView == null) {
            viewHolder = new ContactsSearchLocalViewHolder(this);
            switch (modelType) {
                case MODEL_FIREND:
                    // Inflating with a null parent means the row root's own layout parameters are
                    // not resolved against a parent.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_local_search, null);
                    viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.search_local_friend_icon);
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.search_local_friend_name);
                    viewHolder.countText = (TextView) convertView.findViewById(R.id.search_local_friend_extra);
                    viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.search_local_friend_status);
                    viewHolder.phoneText = (TextView) convertView.findViewById(R.id.itemTitle);
                    viewHolder.itemView = convertView.findViewById(R.id.search_local_friend_title);
                    viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.search_local_friend_pin);
                    break;
                case MODEL_PARTNER:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_group, null);
                    viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar);
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.pickFriendItemnName);
                    viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.pickFriendItemnPin);
                    viewHolder.phoneText = (TextView) convertView.findViewById(R.id.pickFriendItemTitle);
                    viewHolder.timeText = (TextView) convertView.findViewById(R.id.pickFriendItemInfo);
                    viewHolder.messageText = (TextView) convertView.findViewById(R.id.pickFriendItemCount);
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactsSearchLocalViewHolder) convertView.getTag();
        }
        ContactsObjectV3 obj = list.get(position);
        switch (modelType) {
            case MODEL_FIREND:
                // The partner tag wins over the master tag when both flags are set; with neither,
                // the tag icon is hidden so a recycled row does not keep an old one.
                if (obj.isPartner()) {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    viewHolder.checkIcon.setImageResource(R.drawable.icon_pick_friend_tag_2);
                }
                else if (obj.isMaster()) {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    viewHolder.checkIcon.setImageResource(R.drawable.icon_pick_friend_tag);
                } else {
                    viewHolder.checkIcon.setVisibility(View.GONE);
                }
                similarHighLight(viewHolder, obj, similarTxt, ContactsBaseAdapter$Model.MODEL_FIREND);
                break;
            case MODEL_PARTNER:
                similarHighLight(viewHolder, obj, similarTxt, ContactsBaseAdapter$Model.MODEL_PARTNER);
                // Partner rows show contribution in yuan and team size in persons, built by
                // concatenating the entity's values into the labels.
                viewHolder.timeText.setText("贡献值：" + obj.getShopContribution() + "元");
                viewHolder.messageText.setText("团队值：" + obj.getPartnerNum() + "人");
                break;
        }
        // The title line is always hidden and the status icon always shown here; the icon is the
        // selected image only when selectedMap holds the row's shop id.
        viewHolder.phoneText.setVisibility(View.GONE);
        viewHolder.statusIcon.setVisibility(View.VISIBLE);
        viewHolder.statusIcon.setImageResource(selectedMap.get(obj.getShopId()) != null ? R.drawable.contact_selected : R.drawable.contact_unselected);
        ImageLoaderUtil.displayImage(mContext, obj.getAvatar(), viewHolder.avatarView, getDisplayImageOptions());
        return convertView;
    }

    /**
     * Uses the remark name when it is non-empty, else the plain name, and passes both values with
     * the query to changeColorNoSizeBatch; its result goes through Html.fromHtml, so it is shown
     * as HTML markup rather than plain text. In friend mode it also builds the extra line from the
     * shop key and phone number, each with its own label, and hides that line when the result is
     * null or empty.
     */
    private void similarHighLight(ContactsSearchLocalViewHolder viewHolder, ContactsObjectV3 obj, String similarTxt, ContactsBaseAdapter$Model model) {
        String oldName = Util.isEmpty(obj.getRemarkName()) ? obj.getName() : obj.getRemarkName();
        List<String> robjValues = Arrays.asList(obj.getRemarkName(), obj.getName());
        String nName = changeColorNoSizeBatch(similarTxt, oldName, robjValues, null);
        viewHolder.nameText.setText(Html.fromHtml(nName));
        if (model == ContactsBaseAdapter$Model.MODEL_FIREND) {
            String oldPhone = changeColorNoSizeBatch(similarTxt, null, Arrays.asList(obj.getShopKey(), obj.getPhoneNum()), Arrays.asList("萌店号：", "手机号："));
            if (oldPhone != null && oldPhone.length() > 0) {
                viewHolder.countText.setText(Html.fromHtml(oldPhone));
                viewHolder.countText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.countText.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the first pinyin character as its char code, so pinyin starting with 'z' yields
        // 122; empty pinyin throws at charAt(0).
        return list.get(position).getPinyin().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // "*" always maps to row 0. Other sections are searched from index 0 onward, and -1 means
        // no row starts with that character.
        int defaultIndex = 0;
        if ("*".toUpperCase().charAt(0) == section) {
            return 0;
        }
        for (int i = defaultIndex; i < getCount(); i++) {
            // Matching is by exact char, so an upper-case section letter does not match lower-case
            // pinyin.
            if (list.get(i).getPinyin().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first non-blank character in upper case and returns it if it is A to Z; anything
     * else, such as a digit or a Chinese character, becomes "[", which follows 'Z' in ASCII and so
     * sorts after the letters. A string that is empty after trimming throws at substring.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "[";
        }
    }


}
