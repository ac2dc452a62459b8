/*
 * Pay entry point for this package; all of its handling is inherited from BaseWXPayEntryActivity.
 */
package com.hs.yjseller.pl.wxapi;

import com.hs.yjseller.payapi.wx.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity{
    
}
