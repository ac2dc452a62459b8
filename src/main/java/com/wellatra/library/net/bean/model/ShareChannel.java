/*
 * Groups four ShareItem entries, one per share target named by its fields, and is Serializable;
 * ShareInfo holds one of these.
 */
package com.wellatra.library.net.bean.model;

import java.io.Serializable;

public class ShareChannel implements Serializable {
	/**
	 * Any of the four may be null, and nothing here supplies a fallback item.
	 */
	private ShareItem timeline;
	private ShareItem qq;
	private ShareItem qzone;
	private ShareItem weixin;

	public ShareItem getTimeline() {
		return timeline;
	}

	public void setTimeline(ShareItem timeline) {
		this.timeline = timeline;
	}

	public ShareItem getQq() {
		return qq;
	}

	public void setQq(ShareItem qq) {
		this.qq = qq;
	}

	public ShareItem getQzone() {
		return qzone;
	}

	public void setQzone(ShareItem qzone) {
		this.qzone = qzone;
	}

	public ShareItem getWeixin() {
		return weixin;
	}

	public void setWeixin(ShareItem weixin) {
		this.weixin = weixin;
	}
}
