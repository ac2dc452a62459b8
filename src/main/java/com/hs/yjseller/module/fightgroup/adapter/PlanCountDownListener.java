/*
 * Countdown callback for a GBPlan row in GBGoodsListAdapter, whose list holds each plan followed
 * by its GBGood rows. The adapter sets the plan's position and a stage. On finish, stage 0 sets
 * the plan's tips title and gives its goods sale status 100, and stage 1 removes the plan and its
 * goods once the adapter's current time reaches the promotion end. Any other stage only redraws.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import com.hs.yjseller.entities.GBGood;
import com.hs.yjseller.entities.GBPlan;
import com.hs.yjseller.view.HmsCountDownView.ICountListener;

import java.util.ArrayList;
import java.util.List;

class PlanCountDownListener implements ICountListener {

	final GBGoodsListAdapter adapter;
	private int position = -1;
	private int stage = -1;

	PlanCountDownListener(GBGoodsListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void setPositionAndStage(int position, int stage) {
		this.position = position;
		this.stage = stage;
	}

	@Override
	public void onFinish() {
		if (position >= 0 && adapter.list != null && adapter.list.size() > 0 && position < adapter.list.size()) {
			if (stage == 0) {
				GBPlan plan = (GBPlan) adapter.list.get(position);
				plan.setTipsTitle("正在抢购");

				// Walks forward from the plan and stops at the first item that is not a GBGood, so
				// only this plan's goods change; for example, in [plan, good, good, plan] with
				// position 0 only indices 1 and 2 are touched.
				for (int i = position + 1; i < adapter.list.size(); i++) {
					Object object = adapter.list.get(i);
					if (object instanceof GBGood) {
						GBGood good = (GBGood) object;
						good.setSaleStatus(100);
					} else {
						break;
					}
				}
			} else if (stage == 1) {
				List<Object> delObjs = new ArrayList<>();
				GBPlan plan = (GBPlan) adapter.list.get(position);
				long promotionEndTimeLong = plan.getPromotionEndTimeLong();
				long currentTime = adapter.getCurrentTime();
				// Before the end time delObjs stays empty, so removeAll leaves the list unchanged
				// and the plan remains.
				if (currentTime >= promotionEndTimeLong) {
					delObjs.add(adapter.list.get(position));
					for (int i = position + 1; i < adapter.list.size(); i++) {
						Object object = adapter.list.get(i);
						if (object instanceof GBGood) {
							delObjs.add(object);
						} else {
							break;
						}
					}
				}
				adapter.list.removeAll(delObjs);
			}

			adapter.notifyDataSetChanged();
		}
	}

}
