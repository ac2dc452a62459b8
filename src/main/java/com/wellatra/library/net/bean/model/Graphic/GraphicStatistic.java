/*
 * Groups several GraphicInfo entries with a nested list of string tips and one Action, all null
 * until set. The getters return the stored lists themselves, so changes made through them show up
 * in this object.
 */
package com.wellatra.library.net.bean.model.Graphic;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

public class GraphicStatistic extends BaseObject {
	
	/**
	 * Each inner list is one group of tip strings, and nothing requires the groups to have the
	 * same size.
	 */
	private List<List<String>> graphicTips = null;
	private List<GraphicInfo> graphicInfo = null;
	private Action action = null;
	
	public List<List<String>> getGraphicTips() {
		return graphicTips;
	}
	
	public void setGraphicTips(List<List<String>> graphicTips) {
		this.graphicTips = graphicTips;
	}

	public List<GraphicInfo> getGraphicInfo() {
		return graphicInfo;
	}

	public void setGraphicInfo(List<GraphicInfo> graphicInfo) {
		this.graphicInfo = graphicInfo;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}
}
