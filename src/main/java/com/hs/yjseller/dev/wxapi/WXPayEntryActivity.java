/*
 * Exposes the base WeChat pay callback handling under this package.
 */
package com.hs.yjseller.dev.wxapi;

import com.hs.yjseller.payapi.wx.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {

}
