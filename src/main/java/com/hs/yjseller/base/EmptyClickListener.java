/*
 * Click listener whose onClick does nothing; the stored activity is not read here.
 */
package com.hs.yjseller.base;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final BaseActivity activity;

    EmptyClickListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
