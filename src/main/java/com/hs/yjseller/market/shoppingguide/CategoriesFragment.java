/*
 * Shows a category list under a notice header. When the activity is created, the fragment reads
 * the segue argument, builds the header and the list, then requests all categories. Notice data is
 * requested on resume and when the fragment is shown again; a flag blocks a second request until
 * pause or hiding clears it. Both responses arrive in refreshUI, keyed by request id. refresh
 * flattens the category tree into rows for the adapter.
 */
package com.hs.yjseller.market.shoppingguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsCategoriesAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.ArrayList;

public class CategoriesFragment extends BaseFragment {

	/**
	 * Request ids that refreshUI uses to tell the two responses apart.
	 */
	private final int CATEGORY_LIST_TASK_ID = 1001;
	private final int REQ_ID_NOTICE_DETAIL = 1002;
	// 是否正在请求数据
	private boolean isRequestingRefresh;
	private View mRootView = null;
	private View headerView = null;
	private NoticeView noticeView = null;
	GoodsCategoriesAdapter adapter = null;
	private BaseSegueParams segue;

	/**
	 * Stores the segue in the arguments bundle, so onActivityCreated can read it back, even after
	 * the fragment is recreated.
	 */
	public static CategoriesFragment newInstance(BaseSegueParams segue) {
		CategoriesFragment fragment = new CategoriesFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("segue", segue);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_list, container, false);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		segue = (BaseSegueParams) getArguments().getSerializable("segue");
		// The header must exist before initView adds it to the list, and the adapter must exist
		// before the response fills it.
		initHeaderView();
		initView();
		requestCategroy();
	}


	private void initHeaderView(){
		// Inflated without a parent, because the ListView attaches it later as a header.
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.categories_notice_header_view, null);
		noticeView = (NoticeView) headerView.findViewById(R.id.noticeView);
	}

	private void initView() {
		adapter = new GoodsCategoriesAdapter(getActivity());
		ListView listView = (ListView) mRootView.findViewById(R.id.listView);
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new CategoriesScrollListener(this));
		listView.setRecyclerListener(new CategoriesRecycleListener(this));
	}

	private void requestCategroy() {
		showProgressDialog();
		// Default page name, used unless the segue's mc supplies a non-empty pn.
		String pn = "BuyerCat";
		if(segue != null
                && segue.getMc() != null
                && !Util.isEmpty(segue.getMc().getPn())){
			pn = segue.getMc().getPn();
		}

		InfoRestUsage.getAllCategoryList(CATEGORY_LIST_TASK_ID,getIdentification(), getActivity(), false,pn);

	}


	private void requestNoticeViewData() {
		// Returns early if a notice request was already sent in this visible period; onPause or
		// hiding clears the flag.
		if(isRequestingRefresh){
			return;
		}
		isRequestingRefresh = true;
		MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), getActivity(), "SellerHome");
	}

	@Override
	public void onResume() {
		super.onResume();
		requestNoticeViewData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			requestNoticeViewData();
		}else{
			// Hiding clears the guard, so the next show requests fresh notice data.
			isRequestingRefresh = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isRequestingRefresh = false;
	}

	@Override
	public void refreshUI(int requestFlag, MSG msg) {
		super.refreshUI(requestFlag, msg);
        dismissProgressDialog();
		switch (requestFlag) {
		case CATEGORY_LIST_TASK_ID: {
			if (msg.getIsSuccess()) {
				@SuppressWarnings("unchecked")
				ArrayList<Category> al = (ArrayList<Category>) msg.getObj();
				// A null or empty category list leaves the adapter's current contents unchanged.
				if (al != null && al.size() > 0) {
					refresh(al);
				}
			}
			break;
		}
		case REQ_ID_NOTICE_DETAIL:{
			if(msg.getIsSuccess()) {
				MultiActionItem multiActionItem = (MultiActionItem) msg.getObj();
				noticeView.setAction(multiActionItem);
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Example: a top category with children A, B, C and materials M1, M2 becomes [top, [A,B], [C],
	 * [M1,M2]]; each row is either a Category or a list of them.
	 */
	private void refresh(ArrayList<Category> al){
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i = 0; i < al.size(); i++) {
			Category topCat = al.get(i);
			list.add(topCat);
			if (topCat.getChild() != null&& topCat.getChild().size() > 0) {
				// Steps by two so that children appear in rows of two; an odd last child gets a
				// row of its own.
				for (int j = 0; j < topCat.getChild().size(); j+=2) {
					ArrayList<Category> temp = new ArrayList<Category>();
					temp.add(topCat.getChild().get(j));
					if(j+1 < topCat.getChild().size()){
						temp.add(topCat.getChild().get(j+1));
					}
					list.add(temp);
				}
			}
			if (topCat.getMaterial()!= null&& topCat.getMaterial().size() > 0) {
				ArrayList<Category> temp = new ArrayList<Category>();
				temp.addAll(topCat.getMaterial());
				list.add(temp);
			}
		}
		adapter.setListAndNotifyDataSetChanged(list);
	}
}
