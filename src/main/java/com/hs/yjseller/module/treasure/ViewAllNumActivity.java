/*
 * Shows a paged list of number records for one period, with a summary line above it. initUI checks
 * the segue for the period id and the aid, builds a single-column RecyclerView with a header, a
 * footer and a refresh listener, and requests page pageNum. refreshUI appends each returned page
 * to listAll, replacing the list when pageNum is 1. It stops further loading when a page comes
 * back short. When nothing has been loaded it hides both the list and the summary.
 */
package com.hs.yjseller.module.treasure;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.DbNumRecordList;
import com.hs.yjseller.entities.GetDBNumRequest;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.PeriodsResponse;
import com.hs.yjseller.httpclient.RecordPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.AllNumAdapter;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ViewAllNumActivity extends BaseActivity {
	/**
	 * Request id that refreshUI uses to recognise the number-list response.
	 */
	private final int REQ_ID_VIEW_ALLNUM = 1000;
	@ViewById
	MoreDropDownView moreView;
	@ViewById
	TextView attendNum;
	/**
	 * 1-based page sent by requestData; refreshUI resets listAll when it is 1.
	 */
	int pageNum = 1;
	@ViewById
	ExRecyclerView recyclerView;
	AllNumAdapter allAdapter;
	/**
	 * All records loaded so far; the full list is handed to the adapter on every page.
	 */
	List<DbNumRecordList> listAll;
	/**
	 * Page size sent to the server, and also the threshold used to detect the last page.
	 */
	private final int pageCount = 10;

	@Override
	public void initUI() {
		// The request needs both pid and aid, so the screen closes without them.
		if (segue == null || (segue.getPid() == null) || segue.getAid() == null) {
			finish();
			return;
		}
		showTopLeftArrow();
		topTitle.setText(getString(com.hs.yjseller.R.string.view_all_num_activity_top_title));
		moreView.setVisibility(View.VISIBLE);
		initRecyclerView();
		requestData();
	}

	final void requestData() {
		GetDBNumRequest request = new GetDBNumRequest();
		// The request's wid field is filled from the segue's aid.
		request.setWid(segue.getAid());
		// The cast expects a Double, so 2.0 becomes type 2. A value of another type throws, and
		// the exception is caught and printed, so the request is still sent, just without a type.
		if (segue.getLinkInfo().get("getDBNumType") != null) {
			try {
				request.setGetDBNumType(((Double) segue.getLinkInfo().get("getDBNumType")).intValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		request.setPeriodsId(segue.getPid());
		request.setPage(pageNum);
		request.setPageCount(pageCount);
		// refreshUI recognises the reply by REQ_ID_VIEW_ALLNUM.
		RecordPageRestUsage.getDBNumRequest(this, REQ_ID_VIEW_ALLNUM, getIdentification(), request);
	}

	private void initRecyclerView() {
		listAll = new ArrayList<DbNumRecordList>();
		allAdapter = new AllNumAdapter(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// A single column turns the staggered grid into a plain vertical list.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setAdapter(allAdapter);
		recyclerView.setHeaderView(R.layout.view_all_num_header);
		recyclerView.setFooterView(R.layout.view_all_num_footer);
		// ViewAllNumRefreshListener receives refresh events from the list.
		recyclerView.setOnRefreshListener(new ViewAllNumRefreshListener(this));
	}

	@Click
	void common_toplayout_left() {
		finish();
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		switch (requestId) {
		case REQ_ID_VIEW_ALLNUM:
			if (msg.getIsSuccess()) {
				List<DbNumRecordList> dbNumRecordList = ((PeriodsResponse) msg.getObj()).getDbNumRecordList();
				PictureInfo desc = ((PeriodsResponse) msg.getObj()).getDesc();
				// The summary title is rendered as HTML, so markup in it is shown formatted.
				if (desc != null) attendNum.setText(Html.fromHtml(desc.getTitle()));
				if (dbNumRecordList != null) {
					// With pageCount 10, page 1 holding 10 records resets listAll to those 10. A
					// following page holding 4 records brings the total to 14 and ends paging.
					if (pageNum == 1) {
						listAll.clear();
					}
					listAll.addAll(dbNumRecordList);
					allAdapter.setListsAndRefresh(listAll);
				}
				// A page shorter than pageCount means there is nothing more to load
				if (dbNumRecordList == null || dbNumRecordList.size() < pageCount) {
					recyclerView.onLoadNoMoreComplete();
				}
			}
			break;
		default:
			break;
		}
		super.refreshUI(requestId, msg);
		// Runs for every response, so the refresh indicator stops even after a failed request.
		recyclerView.onRefreshComplete();
		// Checked after every response; a failed first load leaves listAll empty and hides the
		// list.
		switchEmptyView();
		dismissProgressDialog();
	}

	private void switchEmptyView() {
		// An empty list hides the summary line as well as the records.
		if (listAll.size() == 0) {
			recyclerView.setVisibility(View.GONE);
			attendNum.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			attendNum.setVisibility(View.VISIBLE);
		}
	}
}
