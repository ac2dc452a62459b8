/*
 * When the tip dialog closes with showTip true, stores the string "true" under the key
 * custom_goods_sort in UserSimpleDB.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.view.TipDialog;
import com.hs.yjseller.view.TipDialog$DialogDismissListener;

class GoodsSortDismissListener implements TipDialog$DialogDismissListener {
    final CategoriesGoodsSortActivity activity;
    GoodsSortDismissListener(CategoriesGoodsSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss(boolean showTip) {
        // False writes nothing, so any stored value stays as it was.
        if (showTip) {
            UserSimpleDB.saveUserString(activity, "custom_goods_sort", "true");
        }
    }
}
