/*
 * Bundles the texts for the current and the next promotion with a BottomObject navigation target
 * and the URL held in questionSymbolUrl. Every member is read and written through plain getters
 * and setters with no derived logic.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.entities.resp.BottomObject;

public class PromotionDetail extends BaseEntities{
	private String currentPromotionInfo;
	/**
	 * The only non-string member; the getter returns the same BottomObject reference that was set.
	 */
	private BottomObject appSegue;
	private String nextPromotionInfo;
	private String questionSymbolUrl;
	

	public String getCurrentPromotionInfo() {
		return currentPromotionInfo;
	}

	public void setCurrentPromotionInfo(String currentPromotionInfo) {
		this.currentPromotionInfo = currentPromotionInfo;
	}

	public BottomObject getAppSegue() {
		return appSegue;
	}

	public void setAppSegue(BottomObject appSegue) {
		this.appSegue = appSegue;
	}

	public String getNextPromotionInfo() {
		return nextPromotionInfo;
	}

	public void setNextPromotionInfo(String nextPromotionInfo) {
		this.nextPromotionInfo = nextPromotionInfo;
	}

	public String getQuestionSymbolUrl() {
		return questionSymbolUrl;
	}

	public void setQuestionSymbolUrl(String questionSymbolUrl) {
		this.questionSymbolUrl = questionSymbolUrl;
	}
}
