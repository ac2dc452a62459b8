/*
 * Carries what a card-binding step needs: the verification form data as a string and a
 * GlobalPageSegue page link. FxFdWithDrawCashVo holds the same two fields.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class FxFdBindCardVo extends BaseObject {
	
	/**认证表单*/
	private String formData;
	public String getFormData() {
		return formData;
	}
	public void setFormData(String formData) {
		this.formData = formData;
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
}
