/*
 * Carries the verification form data and a GlobalPageSegue page link for a cash-withdrawal step.
 * It has the same shape as FxFdBindCardVo, but the two share no type except BaseObject.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class FxFdWithDrawCashVo extends BaseObject {
	/** 认证表单*/
	private String formData;
	/**关联页面 */
	private GlobalPageSegue segue;

	/** 认证表单*/
	public String getFormData() {
		return formData;
	}
	/** 认证表单*/
	public void setFormData(String formData) {
		this.formData = formData;
	}
	/**关联页面 */
	public GlobalPageSegue getSegue() {
		return segue;
	}
	/**关联页面 */
	public void setSegue(GlobalPageSegue segue) {
		this.segue = segue;
	}
	
}
