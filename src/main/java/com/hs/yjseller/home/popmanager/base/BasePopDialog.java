/*
 * Empty BaseActivity subclass that each pop dialog screen here extends.
 */
package com.hs.yjseller.home.popmanager.base;

import com.hs.yjseller.base.BaseActivity;

public class BasePopDialog extends BaseActivity {
}
