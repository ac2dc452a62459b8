/*
 * Maps the four tab positions, 0 to 3, to the fragment classes created for them.
 * IndianaTabChangeListener looks up the clicked position here, so the keys must match the tab
 * indexes.
 */
package com.hs.yjseller.module.treasure;

import com.hs.yjseller.module.treasure.fragment.AllIndGoodsFragment;
import com.hs.yjseller.module.treasure.fragment.IndianaFragment;
import com.hs.yjseller.module.treasure.fragment.LastPublishFragment;
import com.hs.yjseller.module.treasure.fragment.MyIndianaFragment;

import java.util.HashMap;

class FragmentClassMap extends HashMap<Integer,Class<?>> {
    final IndianaActivity activity;

    FragmentClassMap(IndianaActivity activity) {
        super();
        this.activity = activity;
        put(0, IndianaFragment.class);//正在进行
        put(1, AllIndGoodsFragment.class);//全部宝贝
        put(2, LastPublishFragment.class);//最新发布
        put(3, MyIndianaFragment.class);//我的夺宝
    }
}
