/*
 * Sends a tapped item of the earn page's drop-down menu to a screen by comparing its title with
 * the four title fields of the owning EarnFragment. The first equal title wins, and a title
 * matching none of them does nothing.
 */
package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.collection.CollecctionStepOneActivity_;
import com.hs.yjseller.contacts.ContactsSelectActivity;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.view.MoreDropDownView;

/**
 * The earn page's "+" menu, matched by title: add a friend, start a group chat, scan a code or
 * collect a payment.
 */
class OnItemChildrenTxtViewClickListener implements MoreDropDownView.onDropDownMenuItemClickListener {
    final EarnFragment fragment;

    OnItemChildrenTxtViewClickListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, String menuTitle) {
        // A fragment detached from its activity has no context to start screens from, so the tap
        // is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.ADD_FRIEND.equals(menuTitle)) {
            AddFriendActivity.startActivity(fragment.getActivity());
        } else if (fragment.INITI_GROUP_CHAT.equals(menuTitle)) {
            ContactsSelectActivity.startActivity(fragment.getActivity());
        } else if (fragment.SWEEP.equals(menuTitle)) {
            CaptureActivity.startActivity(fragment.getActivity());
        } else if (fragment.RECEIPT.equals(menuTitle)) {
            // Unlike the other branches, this screen's intent is built from the fragment rather
            // than from its activity.
            CollecctionStepOneActivity_.intent(fragment).start();
        }
    }
}
