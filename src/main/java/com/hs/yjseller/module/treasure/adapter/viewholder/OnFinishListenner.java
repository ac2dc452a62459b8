package com.hs.yjseller.module.treasure.adapter.viewholder;

import java.util.HashMap;

/**
 * Told when a draw countdown on a list item ends: the goods to re-check, and the end itself.
 */
public interface OnFinishListenner {
    void refreshTheseGoods(HashMap<String, String> map);

    void onEnd();
}
