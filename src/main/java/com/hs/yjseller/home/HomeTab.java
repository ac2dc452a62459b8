/*
 * Describes the five bottom tabs of the home screen as enum constants. Each constant holds an id
 * from 0 to 4 in declaration order, a top label and a tab label string resource, an icon drawable
 * and the fragment class to open.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.R;
import com.hs.yjseller.market.ConsignmentFragment_;

@Deprecated
public enum HomeTab {
	/**
	 * 首页
	 */
	HOMEPAGE(0, R.string.V_Dian, R.string.StringHome,
			R.drawable.home_tab_icon_3, HomepageFragment_.class),
	/**
	 * 消息
	 */
	MESSAGE(1, R.string.StringMessage, R.string.StringMessage,
			R.drawable.home_tab_icon, MessageFragment_.class),
	/**
	 * +按钮动作
	 */
	ADD_BUTTON(2, R.string.home_tab_text, R.string.home_tab_text,
			R.drawable.home_tab_icon, null),
	/**
	 * 发现
	 */
	DISCOVER(3, R.string.StringDiscover, R.string.StringDiscover,
			R.drawable.home_tab_icon_2, ConsignmentFragment_.class),
	/**
	 * 个人中心
	 */
	CENTER(4, R.string.StringCenter, R.string.StringCenter,
			R.drawable.home_tab_icon_4, CenterFragment_.class);

	/**
	 * Setters write into the single shared constant, so a change made by one caller is seen by
	 * every other user of that tab for the rest of the process.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setTop_label(int top_label) {
		this.top_label = top_label;
	}

	public void setTab_label(int tab_label) {
		this.tab_label = tab_label;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setFragment(Class<?> fragment) {
		this.fragment = fragment;
	}

	HomeTab(int id, int top_label, int tab_label, int icon, Class<?> fclass) {
		this.id = id;
		this.fragment = fclass;
		this.top_label = top_label;
		this.tab_label = tab_label;
		this.icon = icon;
	}

	public int getTop_label() {
		return top_label;
	}

	private int id;
	private int top_label;
	private int tab_label;
	private int icon;

	/**
	 * Null for ADD_BUTTON, whose constant carries no fragment class.
	 */
	private Class<?> fragment;

	public int getIcon() {
		return icon;
	}

	public Class<?> getFragment() {
		return fragment;
	}

	public int getId() {
		return id;
	}

	public int getTab_label() {
		return tab_label;
	}

}
