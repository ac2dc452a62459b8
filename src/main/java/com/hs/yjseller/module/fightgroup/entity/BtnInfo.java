/*
 * Describes one button: its display name, whether it is enabled, extra text in addition, and an
 * int type. The seventeen constants, 0 through 16, are the type codes this class defines, each
 * named after a button action.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class BtnInfo extends BaseEntities {
	/**
	 * These are plain ints rather than an enum, so nothing in this class limits type to the
	 * seventeen defined codes; setType accepts any int.
	 */
	public static final int DTBottomBtnActionNormal = 0;

	public static final int DTBottomBtnActionNormalBuy = 1;

	public static final int DTBottomBtnActionSingleBuy = 2;

	public static final int DTBottomBtnActionGroupBuy = 3;

	public static final int DTBottomBtnActionFreeGB = 4;

	public static final int DTBottomBtnActionMoreGB = 5;

	public static final int DTBottomBtnActionListWinners = 6;

	public static final int DTBottomBtnActionAddToCart = 7;

	public static final int DTBottomBtnActionWillOpen = 8;

	public static final int DTBottomBtnActionEdit = 9;

	public static final int DTBottomBtnActionDownShelves = 10;

	public static final int DTBottomBtnActionUpShelves = 11;

	public static final int DTBottomBtnActionShare = 12;

	public static final int DTBottomBtnActionDetailGB = 13;

	public static final int DTBottomBtnActionContinueJionGB = 14;

	public static final int DTBottomBtnActionJionGB = 15;

	public static final int DTBottomBtnActionApplyTrial = 16;

	private String addition; // 按钮附带信息
	private boolean enable;// true:可以使用 false:不可用
	private String name;
	/**
	 * Defaults to 0, which matches DTBottomBtnActionNormal when setType is never called.
	 */
	private int type;// 按钮类型

	public String getAddition() {
		return addition;
	}

	public void setAddition(String addition) {
		this.addition = addition;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
