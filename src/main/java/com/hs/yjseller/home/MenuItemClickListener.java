package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.contacts.ContactsSelectActivity;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.MenuView;

/**
 * Menu taps of two home screens: the buyer home's channel menu turns its pager to the tapped
 * channel; the message tab's "+" menu (matched by title) adds a friend, starts a group chat or
 * scans a code.
 */
class MenuItemClickListener implements MenuView.OnItemClickListener, MoreDropDownView.onDropDownMenuItemClickListener {

    final BuyerFragment buyerFragment;
    final MessageFragment messageFragment;

    MenuItemClickListener(BuyerFragment fragment) {
        this.buyerFragment = fragment;
        this.messageFragment = null;
    }

    MenuItemClickListener(MessageFragment fragment) {
        this.buyerFragment = null;
        this.messageFragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        buyerFragment.viewPager.setCurrentItem(position);
    }

    @Override
    public void onItemClick(View v, String menuTitle) {
        if (messageFragment.getActivity() == null) {
            return;
        }
        if ("添加好友".equals(menuTitle)) {
            AddFriendActivity.startActivity(messageFragment.getActivity());
        } else if ("发起群聊".equals(menuTitle)) {
            ContactsSelectActivity.startActivity(messageFragment.getActivity());
        } else if ("扫一扫".equals(menuTitle)) {
            CaptureActivity.startActivity(messageFragment.getActivity());
        }
    }
}
