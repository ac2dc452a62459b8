/*
 * Declares an empty BaseActivity subclass that adds no members.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.base.BaseActivity;

public class ShopSettingZdgbActivity extends BaseActivity {
}
