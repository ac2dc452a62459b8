/*
 * Request bean with no fields, whose only content is its getBannerWinningUserInfo BeanName tag.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getBannerWinningUserInfo")
public class WinnerRequest extends BaseObject{

	public WinnerRequest(){}

}
