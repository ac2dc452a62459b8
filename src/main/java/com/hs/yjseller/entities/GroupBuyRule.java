/*
 * Bundles an Action with a PictureInfo from the uikit library as a Serializable value; it has no
 * logic, and either field stays null until its setter is called.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

import java.io.Serializable;

public class GroupBuyRule implements Serializable {
	private Action action;
	private PictureInfo info;

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public PictureInfo getInfo() {
		return info;
	}

	public void setInfo(PictureInfo info) {
		this.info = info;
	}

}
