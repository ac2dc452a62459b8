/*
 * Describes one guide menu entry: a display name plus whichever value the chosen constructor fills
 * in, which is an int type, a string type with a position, or a boolean. Fields a constructor does
 * not take keep Java defaults, so type and position read 0, valueBoolean reads false and the
 * strings read null. The order and element setters return this, so they can be chained after
 * construction.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class GuideMenuInfo implements Serializable {

	public GuideMenuInfo(String menuName, String typeStr, int position) {
		this.menuName = menuName;
		this.typeStr = typeStr;
		this.position = position;
	}

	public GuideMenuInfo(String menuName, String typeStr) {
		this.menuName = menuName;
		this.typeStr = typeStr;
	}

	public GuideMenuInfo(String menuName, int type) {
		this.menuName = menuName;
		this.type = type;
	}

	public GuideMenuInfo(String menuName, boolean valueBoolean) {
		this.menuName = menuName;
		this.valueBoolean = valueBoolean;
	}

	private String orderType;
	private String menuName;
	private int type;
	private String typeStr;
	private int position;
	private boolean valueBoolean;
	private String elementid;

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isValueBoolean() {
		return valueBoolean;
	}

	public void setValueBoolean(boolean valueBoolean) {
		this.valueBoolean = valueBoolean;
	}

	public String getTypeStr() {
		return typeStr;
	}

	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Stores the literal lowercase "asc", while setOrderTypeDESC stores "desc". The plain
	 * setOrderType accepts any string, so readers should not assume these are the only two values.
	 */
	public GuideMenuInfo setOrderTypeASC() {
		this.orderType = "asc";
		return this;
	}

	public GuideMenuInfo setOrderTypeDESC() {
		this.orderType = "desc";
		return this;
	}

	/**
	 * Unlike the plain setters, this returns the instance, so new GuideMenuInfo(name,
	 * 2).setOrderTypeDESC().setElementid(id) builds a complete entry in one expression.
	 */
	public GuideMenuInfo setElementid(String elementid) {
		this.elementid = elementid;
		return this;
	}

	public String getElementid() {
		return elementid;
	}
}
