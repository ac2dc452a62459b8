/*
 * Callback pair that a two-tab label view fires when the left or right tab is clicked.
 */
package com.hs.yjseller.view;

public interface LabelView$OnLabelChangeListener {
	public void left();

	public void right();
}
