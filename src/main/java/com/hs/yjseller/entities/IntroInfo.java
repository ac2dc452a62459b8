/*
 * Pairs a text string with an ActionInfo on top of BaseEntities; both start as explicit nulls
 * until set.
 */
package com.hs.yjseller.entities;

public class IntroInfo extends BaseEntities {
	private String text = null;
	private ActionInfo action = null;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public ActionInfo getAction() {
		return action;
	}

	public void setAction(ActionInfo action) {
		this.action = action;
	}

}
