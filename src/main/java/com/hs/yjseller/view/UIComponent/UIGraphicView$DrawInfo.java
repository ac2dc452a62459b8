/*
 * Holds the state for drawing one chart series: its computed points, a paint for the connecting
 * lines, and fill and outline paints for the dots. UIGraphicView.processPointers fills the fields.
 * A series whose linePoint or pt stays null is skipped when drawing.
 */
package com.hs.yjseller.view.UIComponent;

import android.graphics.Paint;

import java.io.Serializable;

public class UIGraphicView$DrawInfo implements Serializable {
	final UIGraphicView owner;
	public UIGraphicView$LinePoint linePoint = null;
	public Paint linePaint = null;
	public Paint pointPaint = null;
	public Paint pointStrokePaint = null;

	protected UIGraphicView$DrawInfo(UIGraphicView owner) {
		this.owner = owner;
	}
}
