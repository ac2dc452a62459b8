/*
 * Holds a user's login, card-binding and authorization state, together with gift image URLs, a
 * banner PictureInfo, a page link and form data. The status fields are primitive ints, so each
 * reads 0 until set, and isBankCard derives a boolean from the card status.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

public class UserAuthVo extends BaseObject{
	
	/**豆子礼包*/
	private List<String> giftUrls;

	/**豆子礼包*/
	public List<String> getGiftUrls() {
		return giftUrls;
	}
	/**豆子礼包*/
	public void setGiftUrls(List<String> giftUrls) {
		this.giftUrls = giftUrls;
	}
	
	/**活动图片和跳转信息*/
	private PictureInfo bannerInfo;
	
	/**活动图片和跳转信息*/
	public PictureInfo getBannerInfo() {
		return bannerInfo;
	}
	
	/**活动图片和跳转信息*/
	public void setBannerInfo(PictureInfo bannerInfo) {
		this.bannerInfo = bannerInfo;
	}
	
	/**0-未登录，1-已登录*/
	private int loginStatus;
	
	/**0-未登录，1-已登录*/
	public int getLoginStatus() {
		return loginStatus;
	}
	/**0-未登录，1-已登录*/
	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}
	
	/**绑卡状态 */
	private int bankCardStatus;

	/**绑卡状态 */
	public int getBankCardStatus() {
		return bankCardStatus;
	}

	/**绑卡状态 */
	public void setBankCardStatus(int bankCardStatus) {
		this.bankCardStatus = bankCardStatus;
	}
	
	/**用户当前认证状态
	 *（0-未认证，1-已认证，2-认证中，3-认证失败）*/
	private int userStatus;

	/** 用户当前认证状态
	 *（0-未认证，1-已认证，2-认证中，3-认证失败）
	 */
	public int getUserStatus() {
		return userStatus;
	}

	/**用户当前认证状态
	 *（0-未认证，1-已认证，2-认证中，3-认证失败）*/
	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}
	
	/** bankCardStatus为0时返回true*/
	public boolean isBankCard() {
		// True only when bankCardStatus is exactly 0, as it is on a new object. Any other value,
		// such as 1, gives false.
		if(bankCardStatus == 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**关联页面 */
	private GlobalPageSegue segue;
	/**关联页面 */
	public GlobalPageSegue getSegue() {
		return segue;
	}

	/**关联页面 */
	public void setSegue(GlobalPageSegue segue) {
		this.segue = segue;
	}
	
	/**认证表单*/
	private String formData;
	
	/** 认证表单*/
	public String getFormData() {
		return formData;
	}
	
	/** 认证表单*/
	public void setFormData(String formData) {
		this.formData = formData;
	}
	
}
