/*
 * Handles the SKU dialog's add-to-cart click. It reads the quantity from the dialog's number view
 * and rejects zero with a toast. It calls the dialog's cart request only when a SKU id has been
 * chosen. Otherwise it shows the dialog's current tip text as a toast.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

/**
 * 添加到购物车
 */
class AddToCartClickListener implements View.OnClickListener {
	final GDetailSkuSelectDialog dialog;

	AddToCartClickListener(GDetailSkuSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int number = dialog.numberView.getCurrentValue();
		if (number == 0) {
			ToastUtil.showYoffset(dialog.getContext(), "请选择购买数量", DisplayUtil.dip2px(dialog.getContext(), 55));
			return;
		}
		if(!Util.isEmpty(dialog.productSkuId))//已选中商品,加入购物车
			dialog.requestCartAddWpAndMd();
		else//未选中
			ToastUtil.showYoffset(dialog.getContext(), dialog.tvGoodsTips.getText().toString(), DisplayUtil.dip2px(dialog.getContext(), 55));
	}
}
