/*
 * Callback for the three per-row contact actions, each receiving the tapped row's adapter
 * position.
 */
package com.hs.yjseller.adapters;

public interface CustomerManagerAdapter$ShopUserItemClickListener {
    void copyWeChat_id(int pos);
    void callMobile(int pos);
    void sendMsg(int pos);
}
