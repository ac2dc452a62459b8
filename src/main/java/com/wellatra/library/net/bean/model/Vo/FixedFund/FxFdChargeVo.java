/*
 * Holds a GlobalPageSegue page link and the currently available withdrawal amount.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class FxFdChargeVo extends BaseObject {
	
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
	
	/**	当前可用的提现额 */
	private String valid_cash;
	
	/**	当前可用的提现额 */
	public String getValid_cash() {
		return valid_cash;
	}
	/**	当前可用的提现额 */
	public void setValid_cash(String valid_cash) {
		this.valid_cash = valid_cash;
	}
	
	
}
