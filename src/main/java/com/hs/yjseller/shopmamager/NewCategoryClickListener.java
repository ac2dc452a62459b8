/*
 * Dialog callback in which only the entry "新建分类" opens CategoriesActivity, titled "商品分类" with
 * false passed; any other entry, including null, does nothing.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.market.CategoriesActivity;
import com.hs.yjseller.utils.DialogUtil;

class NewCategoryClickListener implements DialogUtil.DialogListener {
    final ShopDecorationV1_2Fragment fragment;

    NewCategoryClickListener(ShopDecorationV1_2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String from) {
        if ("新建分类".equals(from)) {
            CategoriesActivity.startActivity(fragment.getActivity(), "商品分类", false);
        }
    }
}
