/*
 * Handles the buy button of a GDetailSkuSelectDialog by checking quantity before the SKU: a zero
 * quantity toasts a quantity prompt, a non-empty SKU id calls buyNow(0), and otherwise the
 * dialog's current tips text is toasted.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

class SkuDialogBuyClickListener implements View.OnClickListener {
	final GDetailSkuSelectDialog dialog;
	SkuDialogBuyClickListener(GDetailSkuSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.numberView.getCurrentValue()==0){
			ToastUtil.showYoffset(dialog.getContext(), "请选择购买数量", DisplayUtil.dip2px(dialog.getContext(), 55.0F));
		}else if(!Util.isEmpty(dialog.productSkuId)){
			dialog.buyNow(0);
		}else{
			ToastUtil.showYoffset(dialog.getContext(), dialog.tvGoodsTips.getText().toString(), DisplayUtil.dip2px(dialog.getContext(), 55.0F));
		}
	}
}
