/*
 * Activity whose only own method, common_toplayout_left, finishes it.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.base.BaseActivity;

public class AccountYueActivity extends BaseActivity{

    void common_toplayout_left(){
        finish();
    }
}
