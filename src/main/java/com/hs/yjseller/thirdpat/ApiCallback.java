package com.hs.yjseller.thirdpat;

/**
 * API请求后的回调接口
 */
public interface ApiCallback {
	
	/**
	 * 分享成功回调
	 */
	public void onSuccess(); 
	
	/**
	 * 分享失败回调
	 */
	public void onFailure(); 
}
