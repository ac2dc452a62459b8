/*
 * Lists contacts for adding to a chat group, with a pick mark on each row. It uses maps inherited
 * from ContactsBaseAdapter, keyed by shop id: fixedSelectedMap for existing members, selectedMap
 * for picks and titleMap for section headers. Each row stores its position in a keyed tag. A row
 * tap reads that position back, toggles the pick and, when the context implements
 * ContactsBaseAdapter$OnCheckBoxCLicker, reports the addition or removal.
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

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Contacts to invite into a group, keyed by shop id. Contacts in the fixed map (already members)
 * are shown disabled and cannot be toggled; a tap toggles the others and tells the host.
 */
public class ChatGroupAddAdapter extends ContactsBaseAdapter<ContactsObjectV3> implements View.OnClickListener {

    public ChatGroupAddAdapter(Context context, int pageSize) {
        super(context, pageSize);
    }

    /** The picked contacts that are not members already. */
    public List<ContactsObjectV3> getAddObjectList() {
        List<ContactsObjectV3> addList = new ArrayList<ContactsObjectV3>();
        for (ContactsObjectV3 obj : selectedMap.values()) {
            // Members are filtered out, so only contacts not yet in the group are returned.
            if (!fixedSelectedMap.containsKey(obj.getShopId())) {
                addList.add(obj);
            }
        }
        return addList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatGroupAddViewHolder holder;
        if (convertView == null) {
            holder = new ChatGroupAddViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_finder, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name_2);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.pickFriendItemCheck);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            // This adapter is the one listener for every row; the position tag identifies which
            // row was tapped.
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ChatGroupAddViewHolder) convertView.getTag();
        }
        // Set on every bind, recycled or not, under the check box's id, which is
        // R.id.pickFriendItemCheck, the key onClick reads.
        convertView.setTag(holder.checkBox.getId(), position);
        ContactsObjectV3 obj = list.get(position);
        holder.icon.setVisibility(obj.isPartner() ? View.VISIBLE : View.GONE);
        // Only the first contact of a pinyin group has a titleMap entry, so only that contact
        // shows the header.
        if (titleMap.containsKey(obj.getShopId())) {
            holder.desc.setText(titleMap.get(obj.getShopId()));
            holder.desc.setVisibility(View.VISIBLE);
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        // Membership takes precedence over picks, so members always show the disabled mark.
        if (fixedSelectedMap.containsKey(obj.getShopId())) {
            holder.checkBox.setImageResource(R.drawable.contact_disabled);
        } else if (selectedMap.containsKey(obj.getShopId())) {
            holder.checkBox.setImageResource(R.drawable.contact_selected);
        } else {
            holder.checkBox.setImageResource(R.drawable.contact_unselected);
        }
        holder.name.setText(obj.getNameForUI());
        ImageLoaderUtil.displayImage(mContext, obj.getAvatar(), holder.avatar, getDisplayImageOptionsNoLoading());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        ContactsObjectV3 obj = list.get((Integer) v.getTag(R.id.pickFriendItemCheck));
        if (fixedSelectedMap.containsKey(obj.getShopId())) {
            return;
        }
        // remove returns null when the contact was not picked, so one call both tests and clears.
        // For example, an unpicked contact is put back in and reported as added.
        boolean add = selectedMap.remove(obj.getShopId()) == null;
        if (add) {
            selectedMap.put(obj.getShopId(), obj);
        }
        // When the context does not implement the interface, only the mark changes.
        if (mContext instanceof ContactsBaseAdapter$OnCheckBoxCLicker) {
            if (add) {
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).addItem(obj.getShopId(), obj.getAvatar(), true);
            } else {
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).removeItem(obj.getShopId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /** The first contact of each pinyin group carries the group header. */
    @Override
    protected void initTitleMap(List<ContactsObjectV3> dataList) {
        titleMap.clear();
        for (ContactsObjectV3 obj : dataList) {
            // A group's header goes to the first contact, in list order, whose group name is not
            // yet among the map's values.
            if (!titleMap.containsValue(obj.getPinyinGroupForUI())) {
                titleMap.put(obj.getShopId(), obj.getPinyinGroupForUI());
            }
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first pinyin letter; for example, 'A' gives 65.
        return list.get(position).getPinyin().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getPinyin().charAt(0) == section) {
                return i;
            }
        }
        // -1 when no contact's pinyin starts with that letter.
        return -1;
    }
}
