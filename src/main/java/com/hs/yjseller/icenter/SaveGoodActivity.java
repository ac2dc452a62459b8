/*
 * Shows the user's collected goods in a pull-to-refresh swipe-menu list and lets them be removed
 * one at a time or in batch. onCreate builds two GoodsListMgr holders, wires listener classes that
 * get this activity, and starts a top refresh; those listeners call back into getSaveGoods,
 * popDeleteDlg, cancelSaveGoods and refreshRightBtn. Replies come back through refreshUI, keyed by
 * request id. List replies append to the holder at curIndex. Cancel replies remove the positions
 * in deleteList from the holder at delIndex, so both must be set before a successful cancel reply
 * arrives. Whenever the shown holder is empty, the empty layout replaces the list.
 */
package com.hs.yjseller.icenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SaveGoodAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GoodsCollect;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.GoodsList;
import com.hs.yjseller.entities.Model.GoodsListInfo;
import com.hs.yjseller.entities.resp.CollectGoodsListResp;
import com.hs.yjseller.httpclient.CollectRestUsage;
import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;
import com.hs.yjseller.view.GoodLibMenuLayout;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;

public class SaveGoodActivity extends BaseActivity {
	/**
	 * Request ids let refreshUI tell a list reply from a cancel reply.
	 */
	private final int REQ_ID_COLLECT_GOODSLIST = 1001;// 收藏商品列表
	private final int REQ_ID_COLLECT_GOODS_CANCEL = 1002;// 取消收藏商品
	private TextView rightBtn = null;
	private MoreDropDownView moreDropDownView = null;
	private GoodLibMenuLayout layout_menu = null;
	SaveGoodAdapter saveGoodAdapter = null;
	private PullToRefreshSwipeMenuListView list_view = null;

	/**
	 * Index of the listMgr holder that the adapter shows; it starts at 0.
	 */
	int curIndex = 0;
	final private int PAGE_SIZE = 20;

	/**
	 * Two page holders, read through curIndex for display and delIndex for removal.
	 */
	GoodsListMgr[] listMgr = { null, null };

	private LinearLayout layout_empty = null;

	private TextView tv_delete = null;// 已选商品

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_save_good);

		// The GoodsListMgr constructor leaves list null, so each holder gets an empty list here;
		// without it refreshUI would throw on addAll.
		for (int i = 0; i < listMgr.length; ++i) {
			listMgr[i] = new GoodsListMgr();
			listMgr[i].list = new ArrayList<GoodsListInfo>();
		}

		initView();

		// The result stays canceled unless a cancel succeeds, which sets RESULT_OK, so the caller
		// can tell whether the collection changed.
		setResult(RESULT_CANCELED);
	}

	private void initView() {
		initTitlebar();
		initMenuLayout();
		initListView();
		initEmpty();
		initDeleteBtn();
	}

	private void initTitlebar() {
		TextView tv_title = (TextView) findViewById(R.id.title_tv_title);
		tv_title.setText(R.string.activity_save_good_title);
		tv_title.setVisibility(View.VISIBLE);
		TextView tv_back = (TextView) findViewById(R.id.title_bt_back);
		tv_back.setOnClickListener(new SaveGoodBackClickListener(this));

		rightBtn = (TextView) findViewById(R.id.title_bt_right);
		rightBtn.setText("批量");
		rightBtn.setTextSize(14);
		rightBtn.setCompoundDrawables(null, null, null, null);
		// The tag holds the batch-mode flag and must be a Boolean before refreshRightBtn or
		// refreshUI cast it.
		rightBtn.setTag(Boolean.FALSE);
		rightBtn.setOnClickListener(new SaveGoodRightBtnClickListener(this));

		moreDropDownView = (MoreDropDownView) findViewById(R.id.layout_mddv);
		moreDropDownView.setOnItemClickListener(new SaveGoodMoreItemClickListener(this));
	}

	private void initMenuLayout() {
		layout_menu = (GoodLibMenuLayout) findViewById(R.id.layout_menu);
		layout_menu.setFirstMenuText(R.string.good_lib_menu0_title);
		layout_menu.setSecondMenuText(R.string.good_lib_menu1_title);
		layout_menu.hideThirdMenu(true);
		layout_menu.hideSearchMenu(true);
	}

	private void initListView() {
		saveGoodAdapter = new SaveGoodAdapter(this);

		list_view = (PullToRefreshSwipeMenuListView) findViewById(R.id.list_view);
		list_view.setAdapter(saveGoodAdapter);
		// BOTH allows pulling down from the top and pulling up from the bottom.
		list_view.setMode(Mode.BOTH);
		list_view.setOnRefreshListener(new SaveGoodRefreshListener(this));

		list_view.getRefreshableView().setEnableSwipeMenu(true);
		list_view.getRefreshableView().setMenuCreator(new SwipeMenuCreatorImpl(this));
		list_view.getRefreshableView().setOnMenuItemClickListener(new SaveGoodMenuItemClickListener(this));
		list_view.setOnItemClickListener(new SaveGoodItemClickListener(this));

		list_view.setTopRefreshing();
	}

	private void initEmpty() {
		layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
		layout_empty.setVisibility(View.GONE);

		TextView tv = (TextView) findViewById(R.id.tv_empty1);
		tv.setOnClickListener(new SaveGoodEmptyClickListener(this));
	}

	private void initDeleteBtn() {
		tv_delete = (TextView) findViewById(R.id.layout_delete);
		tv_delete.setOnClickListener(new SaveGoodDeleteClickListener(this));
	}

	final void popDeleteDlg(final ArrayList<GoodsCollect> arrayList) {
		// A null or empty selection shows no dialog.
		if (arrayList == null || arrayList.size() <= 0)
			return;

		// The message depends on the count: 1 item picks the single-item text, 3 items pick the
		// batch text. The positive button passes the same list on to CancelSaveGoodsClickListener.
		new AlertDialog.Builder(this).setTitle(R.string.cm_dlg_input_tag_title).setMessage(arrayList.size() == 1 ? R.string.cm_dlg_cancel_save_good : R.string.cm_dlg_cancel_save_good_batch)
				.setPositiveButton(R.string.cm_dlg_input_tag_positive, new CancelSaveGoodsClickListener(this, arrayList)).setNegativeButton(R.string.cm_dlg_input_tag_nagative, new SaveGoodDialogNegativeListener(this)).create().show();
	}

	/**
	 * Flips batch mode and returns the new state. For example, a FALSE tag becomes TRUE, the
	 * button reads "完成", the delete bar is shown and the method returns true. Leaving batch mode
	 * restores "批量" and hides the bar.
	 */
	final boolean refreshRightBtn() {
		boolean isBatch = (Boolean) rightBtn.getTag();

		rightBtn.setTag(Boolean.valueOf(!isBatch));
		rightBtn.setText(isBatch ? "批量" : "完成");
		tv_delete.setVisibility(isBatch ? View.GONE : View.VISIBLE);

		return !isBatch;
	}

	final void getSaveGoods(GoodsList goodsList) {
		// Only the page size is forced here, at 20; any other fields of goodsList come from the
		// caller.
		goodsList.setLimit(PAGE_SIZE);

		CollectRestUsage.goodsList(REQ_ID_COLLECT_GOODSLIST, getIdentification(), this, goodsList);
	}

	/**
	 * Holder index and list positions to remove once a cancel reply succeeds; refreshUI reads them
	 * and resets them afterwards.
	 */
	int delIndex = 0;
	ArrayList<Integer> deleteList = null;

	final void cancelSaveGoods(ArrayList<GoodsCollect> goodsCollectList) {
		CollectRestUsage.cancelGoodsAttention(REQ_ID_COLLECT_GOODS_CANCEL, getIdentification(), this, goodsCollectList);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// Ends the refresh animation for every reply, including failures.
		list_view.onRefreshComplete();
		if (taskId == REQ_ID_COLLECT_GOODSLIST) {
			if (msg.getIsSuccess()) {
				CollectGoodsListResp resp = (CollectGoodsListResp) msg.getObj();
				// Null data leaves the list unchanged, but it is still rebound.
				if (resp.getData() != null)
					listMgr[curIndex].list.addAll(resp.getData());
				saveGoodAdapter.setList(listMgr[curIndex].list);
				saveGoodAdapter.notifyDataSetChanged();
			}
		} else if (taskId == REQ_ID_COLLECT_GOODS_CANCEL) {
			if (msg.getIsSuccess()) {
				// Walks deleteList from its end. With ascending positions such as [2,5], removing
				// 5 before 2 keeps 2 pointing at the right item. intValue selects remove(int
				// index), not remove(Object).
				for (int i = deleteList.size() - 1; i >= 0; --i) {
					listMgr[delIndex].list.remove(deleteList.get(i).intValue());
				}
				// The adapter shows curIndex, which can differ from the holder just trimmed at
				// delIndex.
				saveGoodAdapter.setList(listMgr[curIndex].list);
				// An emptied list leaves batch mode through refreshRightBtn.
				if (listMgr[curIndex].list.size() == 0 && (Boolean) rightBtn.getTag()) {
					refreshRightBtn();
				}
				saveGoodAdapter.notifyDataSetChanged();
				delIndex = -1;
				deleteList.clear();
				setResult(RESULT_OK);
			}
		}
		// Runs for both request types, including failed replies, so the view always matches the
		// current holder.
		if (listMgr[curIndex].list.size() == 0) {
			list_view.setVisibility(View.GONE);
			layout_empty.setVisibility(View.VISIBLE);
		} else {
			list_view.setVisibility(View.VISIBLE);
			layout_empty.setVisibility(View.GONE);
		}
	}

	/**
	 * Paging state for one list; the page number starts at 1 and the list is left for the activity
	 * to create.
	 */
	public class GoodsListMgr {
		public int pageNum;
		public ArrayList<GoodsListInfo> list;

		public GoodsListMgr() {
			pageNum = 1;
			list = null;
		}
	}
}
