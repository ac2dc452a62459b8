/*
 * Activity whose common_toplayout_left method closes the screen by calling finish().
 */
package com.hs.yjseller.icenter.aboutus;

import com.hs.yjseller.base.BaseActivity;

public class FunctionActivity extends BaseActivity  {

    void common_toplayout_left(){
        finish();
    }
}
