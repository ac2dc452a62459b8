package com.hs.yjseller.base;

import org.androidannotations.annotations.EActivity;

/**
 * 基类-Activity
 */
@Deprecated
@EActivity
public class BaseFragmentActivity extends BaseActivity {
}
