package com.hs.yjseller.view.wheelview.adapter;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {
	
	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);
	
	/**
	 * Gets estimated items length, used by the wheel to identify maximum length of item
	 * @return the maximum item length
	 */
	public int getMaximumLength();
}
