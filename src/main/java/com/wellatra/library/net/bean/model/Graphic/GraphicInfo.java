/*
 * Pairs a PictureInfo with the GraphicElement that carries its colours and float values, and
 * GraphicStatistic keeps a list of these pairs. Both fields start null and hold plain references.
 */
package com.wellatra.library.net.bean.model.Graphic;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class GraphicInfo extends BaseObject {

	private PictureInfo pictureInfo = null;
	private GraphicElement graphicElement = null;

	public PictureInfo getPictureInfo() {
		return pictureInfo;
	}

	public void setPictureInfo(PictureInfo pictureInfo) {
		this.pictureInfo = pictureInfo;
	}

	public GraphicElement getGraphicElement() {
		return graphicElement;
	}

	public void setGraphicElement(GraphicElement graphicElement) {
		this.graphicElement = graphicElement;
	}
}
