/*
 * Pairs a share-channel key with its share content, which is null when no content exists for that
 * key.
 */
package com.hs.yjseller.utils;

import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.io.Serializable;

public class ShareUtil$ShareSort implements Serializable {
		public String key = null;
		public WebViewShare share = null;

		public ShareUtil$ShareSort(String key, WebViewShare share) {
			this.key = key;
			this.share = share;
		}
	}
