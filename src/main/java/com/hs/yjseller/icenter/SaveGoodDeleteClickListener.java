package com.hs.yjseller.icenter;

import android.view.View;

import com.hs.yjseller.entities.GoodsCollect;
import com.hs.yjseller.entities.Model.GoodsListInfo;

import java.util.ArrayList;

/**
 * The delete bar of batch mode: asks to cancel the collection of every checked row. The positions
 * are kept in deleteList (ascending) for refreshUI to remove once the request succeeds.
 */
class SaveGoodDeleteClickListener implements View.OnClickListener {
	final SaveGoodActivity activity;

	SaveGoodDeleteClickListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		deletePositions(activity, activity.saveGoodAdapter.getCheckedPositions());
	}

	static void deletePositions(SaveGoodActivity activity, ArrayList<Integer> positions) {
		ArrayList<GoodsCollect> collects = new ArrayList<GoodsCollect>();
		for (Integer position : positions) {
			GoodsListInfo info = activity.listMgr[activity.curIndex].list.get(position);
			GoodsCollect collect = new GoodsCollect();
			collect.setGoods_id(info.getGoods_id());
			collect.setG_shop_id(info.getG_shop_id());
			collects.add(collect);
		}
		activity.delIndex = activity.curIndex;
		activity.deleteList = positions;
		activity.popDeleteDlg(collects);
	}
}
