/*
 * Holds three tip strings, icon_tips, message_tips and title_tips, with plain getters and setters
 * that store and return them unchanged; fields that are never set stay null.
 */
package com.hs.yjseller.entities;

public class PromotionTip extends BaseEntities{
	private String icon_tips;
	private String message_tips;
	private String title_tips;

	public String getIcon_tips() {
		return icon_tips;
	}

	public void setIcon_tips(String icon_tips) {
		this.icon_tips = icon_tips;
	}

	public String getMessage_tips() {
		return message_tips;
	}

	public void setMessage_tips(String message_tips) {
		this.message_tips = message_tips;
	}

	public String getTitle_tips() {
		return title_tips;
	}

	public void setTitle_tips(String title_tips) {
		this.title_tips = title_tips;
	}
}
