package com.hs.yjseller.view;

/**
 * 自定义scrollview 滚动监听接口
 * 
 */
public interface CustomScrollView$OnScrollListener {
	/**
	 * 回调方法， 返回CustomScrollView滑动的Y方向距离
	 * 
	 * @param scrollY
	 */
	public void onScroll(int scrollY);
}
