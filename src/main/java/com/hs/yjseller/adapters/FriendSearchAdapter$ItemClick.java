/*
 * Callback that receives the ShopExpand of a tapped search result.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.ShopExpand;

public interface FriendSearchAdapter$ItemClick {
    void onClick(ShopExpand shopExpand);
}
