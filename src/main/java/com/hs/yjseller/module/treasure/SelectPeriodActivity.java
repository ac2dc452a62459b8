/*
 * Lets the user pick one period of a goods item from a three-column grid and returns the choice to
 * the caller. The static startActivityForResult packs the goods id and shop type into a
 * BaseSegueParams. initUI checks that segue, sets up the RecyclerView and sends one periods
 * request. refreshUI loads the response list into PeriodAdapter. periodClick puts the tapped
 * PictureInfo into the result Intent and closes the screen.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.PeriodsDetailResponse;
import com.hs.yjseller.entities.SelectPeriodsRequest;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.RecordPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.PeriodAdapter;
import com.hs.yjseller.module.treasure.adapter.PeriodAdapter.PeriodClickListener;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SelectPeriodActivity extends BaseActivity implements PeriodAdapter.PeriodClickListener {
	/**
	 * Request id passed with the periods request; refreshUI switches on it to recognise that
	 * response.
	 */
	private final int REQ_ID_SELECT_PERIOD = 1000;
	@ViewById
	ExRecyclerView recyclerView;
	@ViewById
	MoreDropDownView moreView;
	PeriodAdapter periodAdapter;
	/**
	 * Extra key for the result Intent; the value stored under it is the chosen PictureInfo.
	 */
	public static final String SELECT_PERIOD_GOODS_ID = "goodsId";

	public static void startActivityForResult(Context context, int requestCode, String goodsId, String shopType) {
		BaseSegueParams segue = new BaseSegueParams();
		segue.setGoods_id(goodsId);
		HashMap<String, Object> map = new HashMap<String, Object>();
		// shopType travels inside linkInfo; requestData reads it back from the same key.
		map.put("shopType", shopType);
		segue.setLinkInfo(map);
		startActivityForResult(context, requestCode, SelectPeriodActivity_.class, segue);
	}

	@Override
	public void initUI() {
		// Without a goods id there is nothing to load, so the screen closes at once.
		if (segue != null && segue.getGoods_id() != null) {
			showTopLeftArrow();
			topTitle.setText(getString(com.hs.yjseller.R.string.select_period_activity_top_title));
			moreView.setVisibility(View.VISIBLE);
			initRecyclerView();
			requestData();
		} else {
			finish();
		}
	}

	private void requestData() {
		SelectPeriodsRequest request = new SelectPeriodsRequest();
		request.setGoodsId(segue.getGoods_id());
		// Depends on linkInfo holding the shopType entry that startActivityForResult put there.
		request.setShopType(segue.getLinkInfo().get("shopType").toString());
		request.setwId(GlobalHolder.getHolder().getUser().wid);
		// refreshUI picks out the reply by REQ_ID_SELECT_PERIOD.
		RecordPageRestUsage.selectPeriodsRequest(this, REQ_ID_SELECT_PERIOD,
				getIdentification(), request);
	}

	private void initRecyclerView() {
		periodAdapter = new PeriodAdapter(this);
		// This activity receives periodClick when a grid cell is tapped.
		periodAdapter.setListener(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
		// Three vertical columns give the period grid its layout.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setAdapter(periodAdapter);
	}

	@Click
	void common_toplayout_left() {
		finish();
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		switch (requestId) {
		case REQ_ID_SELECT_PERIOD:
			// On failure the adapter keeps its old data; the base refreshUI still runs below.
			if (msg.getIsSuccess()) {
				List<PictureInfo> periodslist = ((PeriodsDetailResponse) msg.getObj()).getPeriodslist();
				periodAdapter.setDatasAndRefresh(periodslist);
			}
			break;
		default:
			break;
		}
		super.refreshUI(requestId, msg);
		// The progress dialog is dismissed for every request id, whether or not it succeeded.
		dismissProgressDialog();
	}

	@Override
	public void periodClick(PictureInfo info) {
		// Returns the tapped period to the caller with RESULT_OK and ends this screen.
		setResult(RESULT_OK, new Intent().putExtra(SELECT_PERIOD_GOODS_ID, info));
		finish();
	}

}
