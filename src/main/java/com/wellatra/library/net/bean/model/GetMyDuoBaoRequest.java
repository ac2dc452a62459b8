/*
 * Request tagged getMyDuoBao with one boxed wId, which stays null until setwId is called.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

/**
 * @Title: GetMyDuoBaoRequest.java
 * @Package com.wellatra.library.net.bean.model
 * @Description: 我的夺宝单
* */
@BeanName("getMyDuoBao")
public class GetMyDuoBaoRequest extends BaseObject {
	private Long wId;

	public void setwId(Long wId){
		this.wId = wId;
	}

	public Long getwId(){
	return this.wId;
	}
}
