/*
 * Extends PictureInfo with a string type code, plus static checks that match a code against the
 * two constants.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class IMPictureInfo extends PictureInfo {
	/**菜单按钮点击消息：1      人工服务按钮点击消息：2 */
	private String type;
	/**菜单按钮点击消息*/
	public static final String MENU_CLICK = "1";
	/**人工服务按钮点击消息*/
	public static final String MANUAL_CUS_CLICK = "2";
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Returns false whenever Util.isEmpty reports the input as empty; otherwise it compares
	 * exactly against MENU_CLICK, so "1" gives true and " 1" gives false. isManualCusClick applies
	 * the same rule to "2".
	 */
	public static boolean isMenuClick(String type){
		return Util.isEmpty(type)? false:MENU_CLICK.equals(type);
	}
	
	public static boolean isManualCusClick(String type){
		return Util.isEmpty(type)? false:MANUAL_CUS_CLICK.equals(type);
	}
}
