/*
 * Handles clicks on a selectable contact row. Each row view keeps one instance, and getView
 * updates its position before the row is shown, so a click acts on the item the row currently
 * displays. Clicks on a contact in the fixed map are ignored. Otherwise the shop id is toggled in
 * the adapter's selection map, the host context is told through its checkbox callback if it
 * implements one, and the list redraws.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.utils.Util;

public class ContactsSelectAdapter$ItemSelectedClick implements View.OnClickListener {
        private int position;
        final ContactsSelectAdapter adapter;

        protected ContactsSelectAdapter$ItemSelectedClick(ContactsSelectAdapter adapter) {
            this.adapter = adapter;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ContactsObjectV3 obj = adapter.list.get(position);
            if (!Util.isEmpty(obj.getImucUid()) && adapter.fixedSelectedMap.containsKey(obj.getImucUid())) {
                return;
            }
            if (adapter.selectedMap.containsKey(obj.getShopId())) {
                adapter.selectedMap.remove(obj.getShopId());
                if (adapter.mContext instanceof ContactsBaseAdapter$OnCheckBoxCLicker && adapter.mContext != null) {
                    ((ContactsBaseAdapter$OnCheckBoxCLicker) adapter.mContext).removeItem(obj.getShopId(), true);
                }
            } else {
                adapter.selectedMap.put(obj.getShopId(), obj);
                if (adapter.mContext instanceof ContactsBaseAdapter$OnCheckBoxCLicker && adapter.mContext != null) {
                    ((ContactsBaseAdapter$OnCheckBoxCLicker) adapter.mContext).addItem(obj.getShopId(), obj.getAvatar(), true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
