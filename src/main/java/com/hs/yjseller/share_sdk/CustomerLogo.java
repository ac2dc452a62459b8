/*
 * Holds a custom share target's label, platform name, enabled and disabled logos, and a callback
 * that receives share parameters.
 */
package com.hs.yjseller.share_sdk;

import android.graphics.Bitmap;

import java.util.HashMap;

public class CustomerLogo {
	public String label;
	public String platformName;
	public Bitmap enableLogo;
	public Bitmap disableLogo;
	public ICustomerShare listener;

	public static interface ICustomerShare {
		public void doShare(HashMap<String, Object> shareParams);
	}
}
