/*
 * An empty screen whose layout, view binding and launching are supplied by
 * CustomerSearchActivity_.
 */
package com.hs.yjseller.customermanager;

import com.hs.yjseller.base.BaseActivity;

@Deprecated
public class CustomerSearchActivity extends BaseActivity {
}
