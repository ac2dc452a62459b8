/*
 * Declares an empty BaseActivity subclass with no members of its own.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.base.BaseActivity;

public class ShopSettingZdqrshActivity extends BaseActivity {
}
