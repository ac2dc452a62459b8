/*
 * Dismisses the dialog and asks SaveGoodActivity to cancel collection of the goods list it was
 * built with, whichever button carries this listener; the list is kept by reference.
 */
package com.hs.yjseller.icenter;

import android.content.DialogInterface;

import com.hs.yjseller.entities.GoodsCollect;

import java.util.ArrayList;

class CancelSaveGoodsClickListener implements DialogInterface.OnClickListener {
	final SaveGoodActivity activity;
	final ArrayList<GoodsCollect> goodsCollectList;

	CancelSaveGoodsClickListener(SaveGoodActivity activity, ArrayList<GoodsCollect> goodsCollectList) {
		this.activity = activity;
		this.goodsCollectList = goodsCollectList;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.cancelSaveGoods(goodsCollectList);
	}
}
