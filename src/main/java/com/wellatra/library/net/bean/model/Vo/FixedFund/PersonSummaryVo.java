/*
 * Holds the member summary page data: bank card number and bank name, an invite PictureInfo, a
 * coupon flag and an authorization code. getAuthorStatus turns the int code into a yes or no
 * answer.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class PersonSummaryVo extends BaseObject {
	
	/**会员概要页面-3.银行卡号*/
	private String bankNum;
	public String getBankNum() {
		return bankNum;
	}
	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}	
	
	/**会员概要页面-1.可领取豆子数，文案与跳转*/
	private PictureInfo inviteInfo;
	
	/**	会员概要页面-1.可领取豆子数，文案与跳转	PictureInfo 只用到这里的的两个字段：content与展开收起文本 blurb部分 */
	public PictureInfo getInviteInfo() {
		return inviteInfo;
	}
	
	/**	会员概要页面-1.可领取豆子数	PictureInfo 只用到这里的的两个字段：content与展开收起文本 blurb部分 */
	public void setInviteInfo(PictureInfo inviteInfo) {
		this.inviteInfo = inviteInfo;
	}
	
	/**	会员概要页面-2.可用优惠券	0:没有可用优惠券，1：有可用优惠券	*/
	private int couponCount;
	
	/**	会员概要页面-2.可用优惠券	0:没有可用优惠券，1：有可用优惠券	 */
	public int getCouponCount() {
		return couponCount;
	}
	
	/**	会员概要页面-2.可用优惠券	0:没有可用优惠券，1：有可用优惠券	 */
	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}
	
	/**	会员概要页面-3.已绑定银行卡；开户银行信息	 */
	private String bankName;
	
	/**	会员概要页面-3.已绑定银行卡；开户银行信息	 */
	public String getBankName() {
		return bankName;
	}
	
	/**	会员概要页面-3.已绑定银行卡；开户银行信息	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
	/**0:未认证,1：认证通过，2：认证不通过  */
	private int isAuthorized;
	
	/**	0:未认证,1：认证通过，2：认证不通过  */
	public int getIsAuthorized() {
		return isAuthorized;
	}
	
	/**	0:未认证,1：认证通过，2：认证不通过  */
	public void setIsAuthorized(int isAuthorized) {
		this.isAuthorized = isAuthorized;
	}
	
	/**返回认证状态*/
	public boolean getAuthorStatus() {
		// Only code 1 gives true. Codes 0 and 2, and any other value such as 3 or -1, give false,
		// so a failed check reads the same as no check.
		if(isAuthorized == 0) {
			return false;
		}
		else if(isAuthorized == 1) {
			return true;
		}
		else {
			return false;
		}
	}
}
