/*
 * Confirm button of the add-category dialog: it rejects a name longer than 20 characters with a
 * toast and sends any other name to requestAddCategory.
 */
package com.hs.yjseller.market;

import android.view.View;

import com.hs.yjseller.utils.ToastUtil;

class CategoryAddConfirmListener implements View.OnClickListener {
    final CategoriesActivity activity;
    CategoryAddConfirmListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A 21-character name shows the "at most 20 characters" toast and stops; an empty name
        // passes this check.
        if (activity.categoryAddEditTxt.getText().toString().length()>20) {
            ToastUtil.showCenterForBusiness(activity,"最多20个字符");
            return;
        }
        // The text is read again here, not reused from the check above.
        activity.requestAddCategory(activity.categoryAddEditTxt.getText().toString());
    }
}
