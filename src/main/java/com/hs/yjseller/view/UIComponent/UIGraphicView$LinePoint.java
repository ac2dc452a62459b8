/*
 * Holds one series: its raw values, their max and min, and pt, an array of screen coordinates with
 * one entry per value. setPoint fills pt.
 */
package com.hs.yjseller.view.UIComponent;

import java.io.Serializable;
import java.util.List;

public class UIGraphicView$LinePoint implements Serializable {
	final UIGraphicView owner;
	public float max = 0f;
	public float min = 0f;
	public List<Float> points = null;
	public UIGraphicView$Point[] pt = null;

	protected UIGraphicView$LinePoint(UIGraphicView owner) {
		this.owner = owner;
	}

}
