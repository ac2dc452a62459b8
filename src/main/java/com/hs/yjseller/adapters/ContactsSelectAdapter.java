/*
 * Lets the user pick contacts, as friends or partners, with a check icon on each row. Selection
 * lives in selectedMap keyed by shop id, while fixedSelectedMap, keyed by imucUid, holds contacts
 * that are shown disabled and cannot be toggled by a click. The row click listener,
 * addSearchObject and the two refresh methods change the selection and report each change to the
 * host context through ContactsBaseAdapter$OnCheckBoxCLicker. initTitleMap picks the first row of
 * each pinyin group to carry a group header, and getView reads titleMap, both maps and the mode to
 * bind each row.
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
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsSelectAdapter extends ContactsBaseAdapter<ContactsObjectV3> {

    @Override
    public void addSearchObject(ContactsObjectV3 obj) {
        // Ignores null and already selected shop ids, so a duplicate causes no callback and no
        // redraw; a new entry is added, reported with the flag true, and the list redrawn.
        if (obj == null) {
            return;
        }
        if (selectedMap.containsKey(obj.getShopId())) {
            return;
        } else {
            selectedMap.put(obj.getShopId(), obj);
        }
        if (mContext instanceof ContactsBaseAdapter$OnCheckBoxCLicker && mContext != null) {
            ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).addItem(obj.getShopId(), obj.getAvatar(), true);
        }
        notifyDataSetChanged();
    }

    public ContactsSelectAdapter(Context context, int maxSelectedSize) {
        super(context, maxSelectedSize);
    }

    public ContactsSelectAdapter(Context context, ContactsBaseAdapter$Model model, int maxSelectedSize) {
        super(context, model, maxSelectedSize);
    }

    /**
     * An empty uid leaves the current fixed entry untouched; otherwise the map is cleared first,
     * so after this call it holds only this one contact.
     */
    public void setFixedSelectMap(String imucUid, ContactsObjectV3 obj) {
        if (!Util.isEmpty(imucUid)) {
            fixedSelectedMap.clear();
            fixedSelectedMap.put(imucUid, obj);
        }
    }

    /**
     * Merges only the partner entries of the given map into the selection, overwriting any entry
     * with the same shop id, reports each with the flag false, then updates the host's right
     * button. A null or empty map returns early without touching the button. The host context is
     * cast without a check, so it must implement ContactsBaseAdapter$OnCheckBoxCLicker.
     */
    public void refreshPartnerSelectdMap(Map<String, ContactsObjectV3> selectedMap) {
        if (selectedMap == null || selectedMap.size() == 0) {
            return;
        }
        Collection<ContactsObjectV3> collection = selectedMap.values();
        for (ContactsObjectV3 contactsObjectV3 : collection) {
            if (contactsObjectV3.isPartner()) {
                this.selectedMap.put(contactsObjectV3.getShopId(), contactsObjectV3);
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).addItem(contactsObjectV3.getShopId(), contactsObjectV3.getAvatar(), false);
            }
        }
        ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).updateRightBtn();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the selection into a new map. Current entries are kept when the given map holds an
     * equal value or when they are not partners, and other partners are dropped with removeItem;
     * then each given value not already selected is added. For example, current {A partner, B
     * non-partner} with given {C} ends as {B, C}, with A removed. Matching uses containsValue and
     * so the entity's equals, while the new map is keyed by shop id. Kept entries are reported to
     * addItem again. A null map returns with no change.
     */
    public void refreshSelectdMap(Map<String, ContactsObjectV3> selectedMap) {
        if (selectedMap == null) {
            return;
        }
        Map<String, ContactsObjectV3> map = new HashMap<String, ContactsObjectV3>();
        for (ContactsObjectV3 contactsObjectV3 : this.selectedMap.values()) {
            if (selectedMap.containsValue(contactsObjectV3) || !contactsObjectV3.isPartner()) {
                map.put(contactsObjectV3.getShopId(), contactsObjectV3);
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).addItem(contactsObjectV3.getShopId(), contactsObjectV3.getAvatar(), false);
            } else {
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).removeItem(contactsObjectV3.getShopId(), false);
            }
        }
        for (ContactsObjectV3 contactsObjectV3 : selectedMap.values()) {
            if (!this.selectedMap.containsValue(contactsObjectV3)) {
                map.put(contactsObjectV3.getShopId(), contactsObjectV3);
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).addItem(contactsObjectV3.getShopId(), contactsObjectV3.getAvatar(), false);
            }
        }
        // The field is replaced rather than updated, so a map a caller handed in earlier is no
        // longer the one this adapter writes to.
        this.selectedMap = map;
        ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).updateRightBtn();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactsSelectViewHolder viewHolder;
        ContactsSelectAdapter$ItemSelectedClick selectedClick;
        if (convertView == null) {
            viewHolder = new ContactsSelectViewHolder(this);
            // One listener is made per inflated row and rebound by position below, rather than a
            // new one on every bind.
            selectedClick = new ContactsSelectAdapter$ItemSelectedClick(this);
            switch (modelType) {
                case MODEL_FIREND:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_finder, null);
                    viewHolder.avatarView = (CircleImageView) convertView.findViewById(2131625821);
                    viewHolder.nameText = (TextView) convertView.findViewById(2131625822);
                    viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.pickFriendItemCheck);
                    viewHolder.phoneText = (TextView) convertView.findViewById(2131625819);
                    viewHolder.arrowIcon = (ImageView) convertView.findViewById(2131625823);
                    convertView.setOnClickListener(selectedClick);
                    break;
                case MODEL_PARTNER:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_group, null);
                    viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar);
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.pickFriendItemnName);
                    viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.pickFriendItemnPin);
                    viewHolder.phoneText = (TextView) convertView.findViewById(R.id.pickFriendItemTitle);
                    viewHolder.timeText = (TextView) convertView.findViewById(R.id.pickFriendItemInfo);
                    viewHolder.infoText = (TextView) convertView.findViewById(R.id.pickFriendItemCount);
                    convertView.setOnClickListener(selectedClick);
                    break;
            }
            convertView.setTag(viewHolder);
            // the click listener is kept under the check icon's id so it can be reused with the row
            convertView.setTag(viewHolder.checkIcon.getId(), selectedClick);
        } else {
            viewHolder = (ContactsSelectViewHolder) convertView.getTag();
            // View.setTag with an int key needs an app resource id, which the check icon's id
            // supplies; the same id reads the listener back for a recycled row.
            selectedClick = (ContactsSelectAdapter$ItemSelectedClick) convertView.getTag(viewHolder.checkIcon.getId());
        }
        ContactsObjectV3 obj = list.get(position);
        switch (modelType) {
            case MODEL_FIREND:
                if (obj.isPartner()) {
                    viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.arrowIcon.setVisibility(View.GONE);
                }
                break;
            case MODEL_PARTNER:
                viewHolder.timeText.setText("贡献值：" + obj.getShopContribution() + "元");
                viewHolder.infoText.setText("团队值：" + obj.getPartnerNum() + "人");

                break;
        }
        // Rebinding the position makes a recycled row's click act on the item now shown.
        selectedClick.setPosition(position);
        // Only the first row of each pinyin group is in titleMap, so only it shows the group
        // header; other rows hide that line.
        if (titleMap.containsKey(obj.getShopId())) {
            viewHolder.phoneText.setText(titleMap.get(obj.getShopId()));
            viewHolder.phoneText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.phoneText.setVisibility(View.GONE);
        }
        viewHolder.checkIcon.setVisibility(View.VISIBLE);
        // A fixed contact shows the disabled icon even if it is also in selectedMap; the fixed
        // check goes by imucUid, the selected check by shop id.
        if (fixedSelectedMap.containsKey(obj.getImucUid())) {
            viewHolder.checkIcon.setImageResource(R.drawable.contact_disabled);
        } else if (selectedMap.containsKey(obj.getShopId())) {
            viewHolder.checkIcon.setImageResource(R.drawable.contact_selected);
        } else {
            viewHolder.checkIcon.setImageResource(R.drawable.contact_unselected);
        }
        viewHolder.nameText.setText(obj.getNameForUI());
        ImageLoaderUtil.displayImage(mContext, obj.getAvatar(), viewHolder.avatarView, getDisplayImageOptionsNoLoading());
        return convertView;
    }


    @Override
    protected void initTitleMap(List<ContactsObjectV3> dataList) {
        // Keeps the first shop id seen for each group label, so the order of dataList decides
        // which row carries the header: [Alice "A", Amy "A", Bob "B"] gives {Alice: "A", Bob:
        // "B"}. containsValue scans the map each time, so the cost grows with rows times groups.
        titleMap.clear();
        for (ContactsObjectV3 obj : dataList) {
            if (!titleMap.containsValue(obj.getPinyinGroupForUI())) {
                titleMap.put(obj.getShopId(), obj.getPinyinGroupForUI());
            }
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getPinyin().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scanning starts at row 2, so rows 0 and 1 are only reached through the '*' section,
        // which returns 0; no match gives -1.
        int defaultIndex = 2;
        if ("*".toUpperCase().charAt(0) == section) {
            return 0;
        }
        for (int i = defaultIndex; i < getCount(); i++) {
            if (list.get(i).getPinyin().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the trimmed first character in upper case when it is A to Z, else "[", which sorts
     * after 'Z'; an empty trimmed string throws.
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
