/*
 * One pop slot: its queue index, whether it already popped, the activity class to start and the
 * extra passed to it.
 */
package com.hs.yjseller.home.popmanager;

public class PopActivityManager$ActivityData {
	
	public int index;
	//是否已经弹出过
	public boolean isShow;
	public Class<?> activity;
	public Object data;
	
	final PopActivityManager manager;
	
	public PopActivityManager$ActivityData(PopActivityManager popActivityManager) {
		this.manager = popActivityManager;
		
		index = 0;
		isShow = false;
		activity = null;
		data = null;
	}
}
