/*
 * Holds drawing settings for one graphic: a point colour, a line colour and a list of float
 * values, all null until set. GraphicInfo pairs one of these with a PictureInfo.
 */
package com.wellatra.library.net.bean.model.Graphic;

import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

public class GraphicElement extends BaseObject {

	private String pointColor = null;
	private String lineColor = null;
	/**
	 * The setter stores the given list reference as is, so later changes to that list show through
	 * the getter.
	 */
	private List<Float> pointer = null;

	public String getPointColor() {
		return pointColor;
	}

	public void setPointColor(String pointColor) {
		this.pointColor = pointColor;
	}

	public String getLineColor() {
		return lineColor;
	}
	
	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	public List<Float> getPointer() {
		return pointer;
	}
	
	public void setPointer(List<Float> pointer) {
		this.pointer = pointer;
	}
}
