/*
 * Handles the confirm button of a GDetailSkuSelectDialogOld, checking the SKU before the quantity
 * (the reverse of the buy and cart listeners). A missing SKU id toasts the tips text, and a zero
 * quantity toasts a quantity prompt; only when both pass does the dialog's currentType choose the
 * action.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

class OldSkuDialogConfirmClickListener implements View.OnClickListener {
	final GDetailSkuSelectDialogOld dialog;
	OldSkuDialogConfirmClickListener(GDetailSkuSelectDialogOld dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(Util.isEmpty(dialog.productSkuId)){
			ToastUtil.showYoffset(dialog.getContext(), dialog.tvGoodsTips.getText().toString(), DisplayUtil.dip2px(dialog.getContext(), 55.0F));
		}else if(dialog.numberView.getCurrentValue()==0){
			ToastUtil.showYoffset(dialog.getContext(), "请选择购买数量", DisplayUtil.dip2px(dialog.getContext(), 55.0F));
		}else{
			// Type 0 adds to cart, 1 calls buyNow(0), 3 calls buyNow(1), and 4 fetches SKU info;
			// any other value, 2 included, does nothing.
			if(dialog.currentType == 0){
					dialog.requestCartAddWpAndMd();
			}else if(dialog.currentType == 1){
				dialog.buyNow(0);
			}else if(dialog.currentType == 3){
				dialog.buyNow(1);
			}else if(dialog.currentType == 4){
				dialog.getGoodSkuInfo();
			}
		}
	}
}
