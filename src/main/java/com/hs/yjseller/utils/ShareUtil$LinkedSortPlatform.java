/*
 * Singly linked node holding one platform. In a chain's head, last points to the tail, so appends
 * take constant time.
 */
package com.hs.yjseller.utils;

import cn.sharesdk.framework.Platform;

import java.io.Serializable;

public class ShareUtil$LinkedSortPlatform implements Serializable{
		public Platform platform = null;
		public ShareUtil$LinkedSortPlatform next = null;
		public ShareUtil$LinkedSortPlatform last = null;
		
		public ShareUtil$LinkedSortPlatform(Platform platform) {
			this.platform = platform;
			this.last = this;
		}
	}
