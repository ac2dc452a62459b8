/*
 * Two-pane category browser, with first-level categories in a left ListView and the selected
 * category's materials in a right ExRecyclerView. Each resume or re-show requests the list;
 * refreshUI reshapes every category's materials with refreshData, then calls refreshLeft on the
 * highlighted entry. Left-list clicks come back through clickedRefresh. refreshLeft moves the
 * showStyle highlight and posts a runnable, and refreshRecycle loads a category's materials into
 * the right adapter.
 */
package com.hs.yjseller.market.shoppingguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsCategoriesLeftAdapter;
import com.hs.yjseller.adapters.GoodsCategoriesLeftAdapter$IClickedRefreshRight;
import com.hs.yjseller.adapters.GoodsCategoriesNewAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoriesNewFragment extends BaseFragment implements GoodsCategoriesLeftAdapter$IClickedRefreshRight {
	private final int CATEGORY_LIST_TASK_ID = 1001;
	/**
	 * Static, so it is measured on the first calcItemPosition call and then shared by every
	 * instance.
	 */
	private static int CENTER_HEIGHT = 0;
	private static int SEPERATE_ITEM_COUNT = 0;
	private View mRootView = null;
	ListView leftListView = null;
	ExRecyclerView recyclerView = null;
	/**
	 * Index of the highlighted left entry; refreshData sets it to the last entry whose showStyle
	 * is 1.
	 */
	int lastPosition = 0;
    private BaseSegueParams segue;
	private String timeStamp;
	private ArrayList<MaterialInfo> categoryList = null;
	private GoodsCategoriesLeftAdapter leftAdapter = null;
	GoodsCategoriesNewAdapter rightAdapter = null;

	public static CategoriesNewFragment newInstance(BaseSegueParams segue) {
		CategoriesNewFragment fragment = new CategoriesNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("segue", segue);
        fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_new_category_list, container, false);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		leftListView = (ListView) mRootView.findViewById(R.id.goods_category_menu);
		recyclerView = (ExRecyclerView) mRootView.findViewById(R.id.recyclerView);
		leftAdapter = new GoodsCategoriesLeftAdapter(getActivity());
		leftAdapter.setIClickedRefreshRight(this);
		leftListView.setAdapter(leftAdapter);
		rightAdapter = new GoodsCategoriesNewAdapter(getActivity());
        initRecycler();
		recyclerView.setAdapter(rightAdapter);
	}

	private void initRecycler() {
		recyclerView.initialize(3)
				.pinnedEnable(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs while the fragment is hidden, so the request is skipped then;
		// onHiddenChanged covers a later show.
		if(!isHidden()){
			requestCategroy(null);
		}
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			requestCategroy(null);
		}
	}


	public void requestCategroy(String timeStamp) {
		showProgressDialog();
		// Sends the caller's timestamp (null from both lifecycle callers) together with the one
		// saved from the last response.
		InfoRestUsage.getCategoryList(CATEGORY_LIST_TASK_ID, getIdentification(), getActivity(), timeStamp,this.timeStamp);
	}

	@Override
	public void refreshUI(int requestFlag, MSG msg) {
		super.refreshUI(requestFlag, msg);
		switch (requestFlag) {
			case CATEGORY_LIST_TASK_ID: {
				if (msg.getIsSuccess()) {
					@SuppressWarnings("unchecked")
					ArrayList<MaterialInfo> al = (ArrayList<MaterialInfo>) msg.getObj();
					if (al != null && al.size() > 0) {
						// Failed or empty responses keep the previous list and lastPosition.
						categoryList = al;
						refreshData(al);
						// The timestamp kept for the next request is the first category's
						// descript.
						timeStamp = categoryList.get(0).getDescript();
						// Passes lastPosition as both the old and the new index, so the showStyle
						// flags stay as refreshData found them; height and top are zero.
						refreshLeft(lastPosition, categoryList.get(lastPosition),0,0);
						leftListView.smoothScrollToPosition(0);
					}
				}
				break;
			}
			default:
				break;
		}
        dismissProgressDialog();
	}

	private void refreshData(ArrayList<MaterialInfo> al) {
		for (int i = 0; i < al.size(); i++) {
			MaterialInfo materialInfo = al.get(i);
			// If several entries have showStyle 1, the last one wins; if none does, lastPosition
			// keeps its earlier value.
			if(materialInfo.getShowStyle() == 1)
				lastPosition = i;
			ArrayList<MaterialInfo> infoArrayList = new ArrayList<MaterialInfo>(); //右侧recycle的数据
			List<MaterialInfo> materialInfoList = materialInfo.getMaterialList();
			for (MaterialInfo materialInfo2 : materialInfoList){
				int type= materialInfo2.getMaterialType();
				// Only material types 0, 13 and 14 reach the right list; other types are dropped.
				if (type == 0||type ==13)
				{
					if (type == 13)
					{
						List<MaterialInfo> list = materialInfo2.getMaterialList();
						for (MaterialInfo info : list)
						{
							info.setTitle(materialInfo.getTitle()); //子项沿用一级分类的标题
						}
					}
					infoArrayList.add(materialInfo2);
				}else if(type == 14){
					// Each product of a type 14 item becomes its own entry with column 3; for
					// example, three goods give three single-product entries.
					for (int j = 0; j < materialInfo2.getGoodsList().size(); j++)
					{
						MaterialInfo info2 = new MaterialInfo();
						info2.setMaterialType(type);
						info2.setColumn(3);
						ArrayList<MarketProduct> list = new ArrayList<MarketProduct>();
						list.add(materialInfo2.getGoodsList().get(j));
						info2.setGoodsList(list);
						infoArrayList.add(info2);
					}

				}
			}
			// Overwrites the category's material list in place with the reshaped one, which
			// refreshRecycle later copies into the right adapter.
			materialInfo.setMaterialList(infoArrayList);
		}
	}
	/**
	 * 用于计算点击左侧，右侧响应项的postion
	 *
	 * @param position     点击的左侧条目位置
	 * @param itemHeight   单个左侧条目高度
	 * @param top          条目高度离listview顶部的距离
	 * @return 条目距离减去居中所需偏移后的值
     */
	final int calcItemPosition(int position, int itemHeight, float top) {
		// Example: a list height of 600 and an item height of 50 give CENTER_HEIGHT 300 and
		// SEPERATE_ITEM_COUNT 6, so top 400 returns 400 - 300 = 100.
		if (CENTER_HEIGHT == 0) {
			CENTER_HEIGHT = leftListView.getHeight()/2;
			SEPERATE_ITEM_COUNT = CENTER_HEIGHT / itemHeight;
		}
		int count = (int)top;
		count = count - SEPERATE_ITEM_COUNT*itemHeight;
		return count;
	}

	@Override
	public void clickedRefresh(int position, MaterialInfo materialInfo, int itemHeight, float top) {
		// A click on the entry that is already highlighted does nothing.
		if (position == lastPosition)
			return;
		refreshLeft(position, materialInfo, itemHeight, top);
	}

	private void refreshLeft(int position,final MaterialInfo materialInfo ,final int itemHeight,final float top){
		// Moves showStyle 1 from the old highlight to the new entry; lastPosition itself is not
		// changed in this method.
		if (lastPosition != position) {
			categoryList.get(lastPosition).setShowStyle(0);
			categoryList.get(position).setShowStyle(1);
		}
		leftAdapter.setListAndNotifyDataSetChanged(categoryList);
		// Posted rather than run directly, so it runs on a later pass of the UI thread, after
		// notifyDataSetChanged.
		leftListView.post(new LeftListRefreshRunnable(this, itemHeight, position, top, materialInfo));
	}
   final void refreshRecycle(int position,MaterialInfo materialInfo) {
		HashMap<String,String> properties = new HashMap<>();
		properties.put("title", materialInfo.getTitle());
	   IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(),"classify1", "tap", properties);
	   rightAdapter.setLeftWidth(leftListView.getWidth());
		// Clears and refills the adapter's own list object instead of replacing it; the runnable
		// posted afterwards receives the position.
		rightAdapter.getInfoList().clear();
		rightAdapter.getInfoList().addAll(materialInfo.getMaterialList());
        rightAdapter.setLevelOneTitle(materialInfo.getTitle());
		recyclerView.post(new RightListRecycleRunnable(this, position));
	}
}
