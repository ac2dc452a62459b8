/*
 * Builds a bar of search tabs from a sort configuration and tracks which tab is selected. Both
 * loadMenu overloads turn the tab tree into weighted item views, and tabs with children get a
 * popup menu. Clicks and popup picks change currSearchTab, and switchItemViewStatus then restyles
 * every item and moves the optional slider. The first measure after a load applies that styling,
 * because the slider needs real item widths. A separate button cycles through list/grid display
 * modes, and a filter tab can be tied to a SearchFilterView through setSearchFilterView, which
 * must be called after loadMenu.
 */
package com.hs.yjseller.view.search;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.OrderMenuListPopWindow;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.GoodExhibit;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.SearchFilterView;
import com.hs.yjseller.view.SearchFilterView.OnButtonClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTabView extends LinearLayout {

	Drawable checkBoxCheckedDrawable;
	Drawable checkBoxNormalDrawable;
	private Drawable orderByAscDrawable;
	private Drawable orderByDescDrawable;
	private Drawable orderByNormalDrawable;
	private Drawable dropMenuDrawable;
	private Drawable dropMenuNormalDrawable;
	private Drawable listDrawable;
	private Drawable gridDrawable;
    private final String ORDER_TYPE_DESC = "desc";
    private final String ORDER_TYPE_ASC = "asc"; 
    /**
     * One entry per top-level tab, in the same order as the children of menuLinLay; both are
     * cleared and rebuilt together on every loadMenu.
     */
    private List<SearchTabItemView> searchTabItemViewList = new ArrayList<SearchTabItemView>();
    private List<SearchListGridMenu> searchListGridMenuList; //列表、瀑布流、网格切换的下拉菜单
	private RelativeLayout menuReLay;
	private LinearLayout menuLinLay, listGridLinLay;
	private ImageView listGridImgView;
	private View sliderView;
    boolean isOrderBySelectClick = false; //表示下拉菜单的点击动作
	private boolean isShowSlider = false;
	OnMenuSelectedListener onMenuSelectedListener;
	/**
	 * Either a top-level tab or a child of a dropdown tab; lookups such as
	 * getSearchTabItemViewBySearchTab resolve a child to its parent's item view.
	 */
	SearchTab currSearchTab;
	/**
	 * Stays null until switchListGridView first picks an entry, which getCurrExhiBitType triggers
	 * lazily.
	 */
	SearchListGridMenu currSearchListGridMenu;
	
	public static final String EXHIBIT_TYPE_LIST = "list";
	public static final String EXHIBIT_TYPE_WATERFALL = "waterfall";
	public static final String EXHIBIT_TYPE_GRID = "grid";
	public static final String CREATE_NEW_GOODS_TYPE = "21";
	SearchFilterView searchFilterView;
	OnButtonClickListener onButtonClickListener;
	View anchorView = null;
	
	
	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
	} 
	
	/**
	 * Reset by each loadMenu so that the next measure with real item widths applies the selection
	 * styling once.
	 */
	private boolean isInited = false;
	/**
	 * The styling waits until menuLinLay has children and a non-zero measured width, since
	 * showSlideAnim reads item widths and hit rects. Passing true also makes the slider jump with
	 * no animation. getCurrExhiBitType is called for its side effect of picking the first display
	 * mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(!isInited){
			if(menuLinLay != null && menuLinLay.getChildCount() > 0 && menuLinLay.getMeasuredWidth() > 0){
				if(searchTabItemViewList.size() > 0){ 
					isInited = true;
					switchItemViewStatus(currSearchTab, true);
					getCurrExhiBitType();
				}
			}
		}
	}

	public SearchTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		
	}
	
	public SearchTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

	public SearchTabView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Runs from every constructor. isShowSlider is still false here, so the slider starts
	 * INVISIBLE. The drawables are loaded once and shared by all items across reloads.
	 */
	private void init(){
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		inflate(getContext(), R.layout.layout_searchtab, this);
		menuReLay = (RelativeLayout) findViewById(R.id.menu_relay);
		menuLinLay = (LinearLayout) findViewById(R.id.linlay_menu);
		listGridLinLay = (LinearLayout) findViewById(R.id.linlay_switch_list_grid);
		listGridImgView = (ImageView) findViewById(R.id.imgv_switch_list_grid);
		sliderView = findViewById(R.id.view_slider);
		sliderView.setVisibility(isShowSlider ? View.VISIBLE : View.INVISIBLE);
		menuLinLay.removeAllViews();
		searchTabItemViewList.clear();
		orderByDescDrawable = getResources().getDrawable(R.drawable.btn_triangle_down_select);
		orderByAscDrawable = getResources().getDrawable(R.drawable.btn_triangle_up_select);
		orderByNormalDrawable = getResources().getDrawable(R.drawable.btn_triangle_down_default);
		dropMenuDrawable = getResources().getDrawable(R.drawable.zu3);
		dropMenuNormalDrawable = getResources().getDrawable(R.drawable.btn_close);
		checkBoxNormalDrawable = getResources().getDrawable(R.drawable.check_box);
		checkBoxCheckedDrawable = getResources().getDrawable(R.drawable.check_box_check);
		listDrawable = getResources().getDrawable(R.drawable.icon_list_view);
		gridDrawable = getResources().getDrawable(R.drawable.icon_grid_view);
	}
	
	/**
	 * Copies a GoodSort tree into SearchTab nodes, recursing only into children that have their
	 * own children. The sort index becomes the string orderByValue (index 3 gives "3"), and the
	 * GoodSort is kept as targetObj.
	 */
	private SearchTab getByGoodSort(GoodSort sort){
		SearchTab st = new SearchTab(sort.getSortTitle(),String.valueOf(sort.getSortIndex()),sort.getSortRules(),sort.isDefaultSelected(),sort.isFilter(),sort.getIsFilter(),sort);
		if(sort.getGoodsSort() != null && sort.getGoodsSort().size() != 0){
			List<SearchTab> tsp = new ArrayList<SearchTab>();
			for(GoodSort rs : sort.getGoodsSort() ){
				if(rs.getGoodsSort() != null && rs.getGoodsSort().size() != 0){
					tsp.add(getByGoodSort(rs));
				}else{
					SearchTab tc = new SearchTab(rs.getSortTitle(),String.valueOf(rs.getSortIndex()),rs.getSortRules(),rs.isDefaultSelected(),rs.isFilter(),rs.getIsFilter(),rs);
					tsp.add(tc);
				}
			}
			st.setSearchTabList(tsp);
		}
		return st;
	}
	
	/**
	 * A null configuration hides the whole bar. An empty exhibit list only hides the list/grid
	 * button, which happens later in loadListGridMenu.
	 */
	public void loadMenu(UICombineSort uic){
		if(uic!=null){
			List<SearchTab> searchTabList = new ArrayList<SearchTab>();
			if(uic.getSortList() != null && uic.getSortList().size()!=0){
				for (GoodSort goodSort : uic.getSortList()) {
					searchTabList.add(getByGoodSort(goodSort));
				}
			}
			List<SearchListGridMenu> searchListGridMenuList = new ArrayList<SearchListGridMenu>();
			if(uic.getExhibitList() != null && uic.getExhibitList().size()!=0){
				for (GoodExhibit ge : uic.getExhibitList()) {
					SearchListGridMenu s = new SearchListGridMenu(ge.getIconUrl(), ge.getExhibit());
					searchListGridMenuList.add(s);
				}
			}
			// The bar shows only when at least one sort tab exists.
			this.setVisibility(searchTabList.size()>0 ? View.VISIBLE : View.GONE);
			loadMenu(searchTabList,searchListGridMenuList);
		}else{
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * Matches by reference, and only at the top level or one level down; SearchTab does not
	 * override equals, so contains is also a reference check.
	 */
	private static boolean containsSearchTab(List<SearchTab> list, SearchTab tab){
		if(list == null) return false;
		for (SearchTab st : list) {
			if(st == tab) return true;
			// Looking just one level deep matches what loadMenu builds as rows: top tabs and their
			// popup entries.
			if(st.searchTabList != null && st.searchTabList.contains(tab)) return true;
		}
		return false;
	}

	/**
	 * Either list may be null. With no tabs, no items are built, currSearchTab ends up null, and
	 * the list/grid menu is still loaded.
	 */
	public void loadMenu(List<SearchTab> searchTabList, List<SearchListGridMenu> searchListGridMenuList){
		menuLinLay.removeAllViews();
		searchTabItemViewList.clear();
		// The new items get the selection styling on their first measure, as the first load's did.
		isInited = false;
		// A selection left over from an earlier load is dropped unless the very same object is
		// among the new tabs or their children.
		if(currSearchTab != null && !containsSearchTab(searchTabList, currSearchTab)){
			currSearchTab = null;
		}
		if(searchTabList != null && searchTabList.size() != 0){
			for (int i = 0; i < searchTabList.size(); i++) {
				SearchTab searchTab = searchTabList.get(i);
				// An existing selection survives a reload if it is among the new items. Otherwise the first top-level tab
				// marked default wins, or else the first default child of a top-level tab that is
				// not itself default.
				if(currSearchTab == null){
					if(searchTab.isDefaultSelected){
						currSearchTab = searchTab;
					}else{
						if(searchTab.searchTabList != null && searchTab.searchTabList.size() != 0){
							for (SearchTab sst : searchTab.searchTabList) {
								if(sst.isDefaultSelected){
									currSearchTab =  sst;
									break;
								}
							}
						}
					}
				}
				// Widths are shared by weight, because each item gets width 0. A dropdown tab
				// widens to 1.4 if any child name is over 4 characters. A plain tab widens to 1.7
				// for names over 4 characters, or exactly 4 when a check box icon sits beside it;
				// a 3-character name stays at 1.
				float weight = 1f;
				if(searchTab.searchTabList != null && searchTab.searchTabList.size() != 0){
					boolean hasLongName = false;
					for (SearchTab sst : searchTab.searchTabList) {
						 if(!Util.isEmpty(sst.name) && sst.name.length() > 4){
							 hasLongName = true;
							 break;
						 }
					}
					if(hasLongName){
						weight = 1.4f;
					}
				}else{
					if((!Util.isEmpty(searchTab.name) && searchTab.name.length() > 4) ||
							(!Util.isEmpty(searchTab.name) && searchTab.name.length() == 4 && searchTab.isCheckbox())){
						weight = 1.7f;
					}
				}
				View itemView = inflate(getContext(), R.layout.layout_searchtab_item, null);
				menuLinLay.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight));
				final TextView menuTitleTextView = (TextView) itemView.findViewById(R.id.txt_title);
				final ImageView checkBoxImgView = (ImageView) itemView.findViewById(R.id.imgv_select);
				menuTitleTextView.setText(searchTab.getName());
				OrderMenuListPopWindow popWindow = null;
				// The order of these checks decides the icon: a checkbox type wins over isFilter,
				// which wins over ordering. Only a tab matching none of them and having children
				// gets a popup.
				if(searchTab.isCheckbox()){
					checkBoxImgView.setVisibility(View.VISIBLE);
					checkBoxImgView.setImageDrawable(checkBoxNormalDrawable);
				}else if(searchTab.isFilter){
					//筛选按钮
					checkBoxImgView.setVisibility(View.VISIBLE);
					checkBoxImgView.setImageDrawable(dropMenuNormalDrawable);
				}else if(searchTab.isOrderBy()){
					//排序加箭头的按钮
					checkBoxImgView.setVisibility(View.VISIBLE);
					checkBoxImgView.setImageDrawable(orderByNormalDrawable);
				}else{
					//按钮下拔菜单，默认不显示
					checkBoxImgView.setVisibility(View.GONE);
					if(searchTab.searchTabList != null && searchTab.searchTabList.size() != 0){
						checkBoxImgView.setVisibility(View.VISIBLE);
						checkBoxImgView.setImageDrawable(dropMenuNormalDrawable);
						popWindow = initPopWindow(searchTab);
						// A dropdown tab shows its first child's name rather than its own.
						menuTitleTextView.setText(searchTab.searchTabList.get(0).name);
					}
				}
				menuTitleTextView.setTag(searchTab);
				itemView.setTag(searchTab);
				searchTabItemViewList.add(new SearchTabItemView(this, searchTab, itemView, menuTitleTextView, checkBoxImgView, popWindow));
				itemView.setOnClickListener(new SearchTabClickListener(this, searchTab, checkBoxImgView));
				
			}
			// Fallback when nothing is marked default: the first tab, or its first child if it has
			// children.
			if(currSearchTab == null){
				SearchTab firstSearch = searchTabList.get(0);
				if(firstSearch.getSearchTabList() != null && firstSearch.getSearchTabList().size() != 0){
					currSearchTab = firstSearch.getSearchTabList().get(0);
				}else{
					currSearchTab = firstSearch;
				}
			}	
		}
		// Saved so that resetSearchViewNoFilter can return to the selection this load chose.
		defaultSearchTab = currSearchTab;
		loadListGridMenu(searchListGridMenuList);
	}
	
	private SearchTab defaultSearchTab;
	
	/**
	 * Keeps the field null rather than an empty list when there is nothing to switch between, and
	 * registers the click handler only when the button is shown.
	 */
	private void loadListGridMenu(List<SearchListGridMenu> searchListGridMenuList){
		this.searchListGridMenuList = searchListGridMenuList;
		if(searchListGridMenuList != null && searchListGridMenuList.size() != 0){
			listGridLinLay.setVisibility(View.VISIBLE);
			listGridLinLay.setOnClickListener(new SwitchListGridListener(this));
		}else{
			listGridLinLay.setVisibility(View.GONE);
			this.searchListGridMenuList = null;
		}
	}
	
	public SearchTab getCurrSearchTab(){
		return currSearchTab;
	}
	
	/**
	 * Returns null when nothing is selected or no item view holds the current tab. A child tab
	 * reports its parent item's order type.
	 */
	public String getCurrOrderTypeStr(){
		String orderType = null;
			if(currSearchTab != null){
				SearchTabItemView stiv = getSearchTabItemViewBySearchTab(currSearchTab);
				if(stiv != null)
					orderType = stiv.getOrderType();
			}
		return orderType;
	}
	
	/**
	 * Has a side effect: the first call after a load picks the first display mode and loads its
	 * icon. It still returns null if there are no modes.
	 */
	public String getCurrExhiBitType(){
		if(currSearchListGridMenu == null){
			switchListGridView();
		}
		String exhiBitType = null;
		if((currSearchListGridMenu != null)){
			exhiBitType = currSearchListGridMenu.exhiBitType;
		}
		return exhiBitType;
	}
	
	public String getCurrOrderByValue(){
		String orderByValue = null;
		if(currSearchTab != null){
		    orderByValue = currSearchTab.orderByValue;
		}
		return orderByValue;
	}
	
	/**
	 * Returns a new list holding the orderByValue of each checked checkbox tab in bar order; the
	 * list is empty, never null, when none is checked.
	 */
	public ArrayList<String> getCurrConditionFilterValueList(){
		ArrayList<String> orderFilterValue = new ArrayList<String>();
			for (SearchTabItemView stiv : searchTabItemViewList) {
				if(stiv.tab.isCheckbox() && stiv.checked)
					orderFilterValue.add(stiv.tab.getOrderByValue());
			}
		return orderFilterValue;
	}
	
	/**
	 * Popup rows follow the children's order, so a row position is also an index into
	 * searchTab.searchTabList.
	 */
	private OrderMenuListPopWindow initPopWindow(SearchTab searchTab){
		String[] orderListSelect = new String[searchTab.searchTabList.size()];
        for (int i = 0; i < searchTab.searchTabList.size(); i++) {
        	orderListSelect[i] = searchTab.searchTabList.get(i).getName();
		}
    	// The parent tab is stored as the popup's target so that performPopMenuClick can map the
    	// picked row back to a child.
    	final OrderMenuListPopWindow o = new OrderMenuListPopWindow(getContext(), orderListSelect).setTargetObj(searchTab);
        o.setOnItemClickListener(new OrderItemClickListener(this, searchTab, o));
        o.setOnDismissListener(new PopDismissListener(this, o)); 
        return o;
    }
	
	/**
	 * Only updates currSearchTab and notifies the listener; restyling is left to the callers.
	 */
	final void performPopMenuClick(OrderMenuListPopWindow o){
		SearchTab searchTab = (SearchTab) o.getTargetObj();
		 if(searchTab.searchTabList != null && searchTab.searchTabList.size() != 0){
			 int sletPosition = o.getSelectedPosition();
		       // A position outside the child list, such as -1 when nothing is picked, does
		       // nothing.
		       if (sletPosition >= 0 && sletPosition < searchTab.searchTabList.size()) {
		    	    SearchTab sItemTab = searchTab.searchTabList.get(sletPosition);
		    	    currSearchTab = sItemTab;
		       		// The item view is looked up by the parent tab, since only top-level tabs own
		       		// item views; its current order type goes to the listener.
		       		SearchTabItemView stiv = getSearchTabItemViewBySearchTab(searchTab);
	            	if(stiv != null && onMenuSelectedListener != null){
						onMenuSelectedListener.onMenuSelectedListener(currSearchTab, currSearchTab.orderByValue, stiv.currentOrderType);
					}
	           }
		 }
	}
	
	/**
	 * Restyles every ordering or dropdown item and returns the one holding searchTab (the last
	 * match, or null if none). needResetTitleText is true on first layout and reset; it resets
	 * dropdown titles and makes the slider jump instead of slide.
	 */
	final SearchTabItemView switchItemViewStatus(SearchTab searchTab, boolean needResetTitleText){
		SearchTabItemView itemView = null;
		for (SearchTabItemView stiv : searchTabItemViewList) {
			// Checkbox and filter items keep their own state and are never touched by tab
			// selection.
			if(stiv.tab.isFilter || (stiv.tab.isCheckbox()))
				continue;
		    boolean selectflag = false;
		    // Selection matches the item's own tab or any direct child, so picking a popup entry
		    // highlights its parent item.
		    if(searchTab == stiv.tab){
		    	selectflag = true;
		    }else{
		    	if(stiv.tab.searchTabList != null && stiv.tab.searchTabList.size() != 0){
			    	for (SearchTab rc : stiv.tab.searchTabList) {
						if(searchTab == rc){
							selectflag = true;
							break;
						}
					}
		    	}
		    }
		    if(selectflag){
		    	stiv.titleView.setTextColor(getResources().getColor(R.color.orderbackcolor));
		    	if(stiv.popWindow != null){
		    		stiv.checkBox.setVisibility(View.VISIBLE);
		    		stiv.checkBox.setImageDrawable(dropMenuDrawable);
		    		if(needResetTitleText){
		    			//切换的时候显示text的第一条
			    		 stiv.popWindow.setSelectedPosition(0);
					     stiv.titleView.setText(stiv.popWindow.getSelectedString());
		    		}
			    		 
		        }else if(stiv.tab.isOrderBy()){
		        	stiv.checkBox.setVisibility(View.VISIBLE);
		        	// The arrow is chosen from the order type held before cycleOrderType runs
		        	// below: null or any value other than asc shows the ascending arrow, and asc
		        	// shows the descending arrow.
		        	if(stiv.currentOrderType == null){
		        		stiv.checkBox.setImageDrawable(orderByAscDrawable);
		        	}else if(ORDER_TYPE_ASC.equalsIgnoreCase(stiv.currentOrderType)){
		        		stiv.checkBox.setImageDrawable(orderByDescDrawable);
		        	}else{
		        		stiv.checkBox.setImageDrawable(orderByAscDrawable);
		        	}
		        }
		    	// Runs on every selection, including the first-layout and reset calls.
		    	stiv.cycleOrderType();
		    	itemView = stiv;
		    }else{
		    	// Clearing the order type means a tab selected again later starts its arrow from
		    	// the null state.
		    	stiv.currentOrderType = null;
		    	stiv.titleView.setTextColor(getResources().getColor(R.color.ordertextcolor));
		    	if(stiv.popWindow != null){
		    		stiv.checkBox.setImageDrawable(dropMenuNormalDrawable);
		    	}else{
		    		stiv.checkBox.setImageDrawable(orderByNormalDrawable);
		    		if(stiv.tab.isOrderBy()){
		    			stiv.checkBox.setVisibility(View.VISIBLE);
			    	}else{
			    		stiv.checkBox.setVisibility(View.GONE);
			    	}
		    	}
		    }
		}
		if(itemView != null){
			showSlideAnim(itemView, needResetTitleText);
		}
		return itemView;
	}
	
	/**
	 * The parameter is the caller's needResetTitleText flag, not the field of the same name. The
	 * slider takes the item's measured width and moves from its current translation to the item's
	 * position.
	 */
	private void showSlideAnim(SearchTabItemView itemView, boolean isInited){
		if(isShowSlider){
			Rect rect = new Rect();
			itemView.itemView.getHitRect(rect);
			ViewGroup.LayoutParams lpa = sliderView.getLayoutParams();
			lpa.width = itemView.itemView.getMeasuredWidth();
			sliderView.setLayoutParams(lpa);
			float x1 = sliderView.getTranslationX();
			// getHitRect gives the item's left edge inside menuLinLay; adding menuReLay's left
			// padding lines it up in the slider's frame.
			float x2 = rect.left + menuReLay.getPaddingLeft();
			// A duration of 0 places the slider at once; otherwise it slides over 250 ms.
			ObjectAnimator.ofFloat(sliderView, "translationX", x1, x2).setDuration(isInited ? 0L : 250L).start();
		}
	}
	
	/**
	 * Steps through the modes in order and wraps around. With three modes, index 0 goes to 1 and
	 * index 2 goes back to 0. A current entry missing from the list (indexOf gives -1) also
	 * restarts at 0.
	 */
	final void switchListGridView(){
		if(searchListGridMenuList != null && searchListGridMenuList.size() != 0){
			if(currSearchListGridMenu == null){
				currSearchListGridMenu = searchListGridMenuList.get(0);
			}else{
				int switchIndex = searchListGridMenuList.indexOf(currSearchListGridMenu);
				if(!(switchIndex < (searchListGridMenuList.size() - 1)) || switchIndex >= searchListGridMenuList.size()){
					switchIndex = 0;
				}else{
					if(switchIndex >= 0){
						switchIndex = switchIndex + 1;
					}else{
						switchIndex = 0;
					}
				}
				currSearchListGridMenu = searchListGridMenuList.get(switchIndex);
			}
		}
		// The icon is reloaded whenever a current entry exists, even when the list itself was not
		// changed.
		if(currSearchListGridMenu != null){
			ImageLoaderUtil.displayImage(getContext(), currSearchListGridMenu.iconUrl, listGridImgView);
		}
	}
	
	/**
	 * Reference match against each item's tab and its direct children; it returns null for unknown
	 * tabs.
	 */
	final SearchTabItemView getSearchTabItemViewBySearchTab(SearchTab searchTab){
		for (SearchTabItemView stiv : searchTabItemViewList) {
			if(searchTab == stiv.tab){
				return stiv;
			}else{
				if(stiv.tab.getSearchTabList() != null){
					for (SearchTab tsb : stiv.tab.getSearchTabList()) {
						if(searchTab == tsb){
							return stiv;
						}
					}
				}
			}
		}
		return null;
	}
	
	public boolean hiddenFilterView(){
		return hiddenFilterView(null);
	}
	
	/**
	 * First restyles the filter tab, plain if the last confirmed filter data are all defaults and
	 * highlighted otherwise. It then asks the filter view to animate closed against the tab's icon
	 * and returns that result, or false without a filter tab or filter view.
	 */
	private boolean hiddenFilterView(AnimatorListenerAdapter animListener){
		if(searchFilterView != null){
			if(searchFilterView.isLastOkAllDefaultData()){
				switchFilterViewStatus(true);
			}else{
				switchFilterViewStatus(false);
			}
		}
		boolean result = false;
		SearchTabItemView stiv = getFilterSearchTabItemView();
		if(stiv != null && searchFilterView != null){
			result = searchFilterView.hiddenFilterAnim(stiv.checkBox, animListener);
		}
		return result;
	}
	
	private SearchTabItemView getFilterSearchTabItemView(){
		for (SearchTabItemView stiv : searchTabItemViewList) {
			if(stiv.tab.isFilter){
				return stiv;
			}
		}
		return null;
	}
	
	/**
	 * Does nothing unless both a filter tab and a filter view exist. true gives the plain color
	 * and closed icon; false highlights the tab.
	 */
	final void switchFilterViewStatus(boolean isRestAll){
		SearchTabItemView stiv = getFilterSearchTabItemView();
		if(stiv != null && searchFilterView != null){
			if(isRestAll){
				stiv.titleView.setTextColor(getResources().getColor(R.color.ordertextcolor));
				stiv.checkBox.setImageDrawable(dropMenuNormalDrawable);
			}else{
				stiv.titleView.setTextColor(getResources().getColor(R.color.orderbackcolor));
				stiv.checkBox.setImageDrawable(dropMenuDrawable);
			}
		}
	}
	
	public interface OnMenuSelectedListener{
		public void onMenuSelectedListener(SearchTab curTab, String orderByValue, String orderType); //orderType如果为null表示非排序
		public void onSwitchListGrid(String exhibitType);
	}

	/**
	 * Hiding uses GONE, while init uses INVISIBLE. Showing requests a new layout so the slider can
	 * be sized and placed.
	 */
	public void setShowSlider(boolean isShowSlider) {
		this.isShowSlider = isShowSlider;
		if(isShowSlider){
			sliderView.setVisibility(View.VISIBLE);
			this.requestLayout();
		}else{
			sliderView.setVisibility(View.GONE);
		}
	}
	
	public void setMenuPadding(int left, int top, int right, int bottom){
		menuReLay.setPadding(left, top, right, bottom);
		menuReLay.requestLayout();
	}
	
	public OnMenuSelectedListener getOnMenuSelectedListener() {
		return onMenuSelectedListener;
	}

	public void setOnMenuSelectedListener(
			OnMenuSelectedListener onMenuSelectedListener) {
		this.onMenuSelectedListener = onMenuSelectedListener;
	}

	
	public OnButtonClickListener getOnButtonClickListener() {
		return onButtonClickListener;
	}

	public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}
	
	public SearchFilterView getSearchFilterView() {
		return searchFilterView;
	}

	/**
	 * Ignored unless the current items include a filter tab, so this must come after loadMenu.
	 * Otherwise any earlier filter view is kept.
	 */
	public void setSearchFilterView(SearchFilterView searchFilterView) {
		boolean hasFilter = (getFilterSearchTabItemView() != null);
		if(hasFilter){
			this.searchFilterView = searchFilterView;
			if(this.searchFilterView != null){
				this.searchFilterView.setOnButtonClickListener(new FilterButtonListener(this));
			}
		}
	}

	public boolean hasFilterView(){
		return (getFilterSearchTabItemView() != null);
	}
	
	public void resetSearchFilterView(){
		if(searchFilterView != null){
			searchFilterView.reset();
			switchFilterViewStatus(true);
		}
	}
	
	/**
	 * Restores the load-time selection and restyles it with titles reset, without notifying
	 * onMenuSelectedListener. Like any selection, it runs cycleOrderType on the restored tab.
	 */
	public void resetSearchViewNoFilter(){
			currSearchTab = defaultSearchTab;
			switchItemViewStatus(currSearchTab, true);
	}
	
	/**
	 * Resets the filter panel and its tab style first, then the tab selection.
	 */
	public void resetAllSearchView(){
		resetSearchFilterView();
		resetSearchViewNoFilter();
	}
	
	/**
	 * One display mode of the list/grid button: the icon shown while it is active and the type
	 * string returned by getCurrExhiBitType.
	 */
	public static class SearchListGridMenu{
		String iconUrl, exhiBitType;

		public SearchListGridMenu(String iconUrl, String exhiBitType){
			this.iconUrl = iconUrl;
			this.exhiBitType = exhiBitType;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getExhiBitType() {
			return exhiBitType;
		}

		public void setExhiBitType(String exhiBitType) {
			this.exhiBitType = exhiBitType;
		}
		
	}
	
	/**
	 * A node of the tab tree. Top-level nodes become bar items, and their children become popup
	 * rows. loadMenu picks the initial selection from isDefaultSelected.
	 */
	public static class SearchTab{
		String name;
		String orderByValue;
		/**
		 * The stored sort rules; only the count is used in this view, through isOrderBy.
		 */
		String[] orderTypes;
		List<SearchTab> searchTabList;
		boolean isDefaultSelected;
		boolean isFilter;
		private int filterType;
		/**
		 * For tabs built by getByGoodSort, this holds the GoodSort they came from.
		 */
		private Object targetObj;
		
		public SearchTab(){
			
		}

		public SearchTab(String name, String orderByValue, String[] orderTypes, boolean isDefaultSelected, boolean isFilter, int filterType, Object targetObj) {
			this.name = name;
			this.orderByValue = orderByValue;
			this.orderTypes = orderTypes;
			this.isDefaultSelected = isDefaultSelected;
			this.isFilter = isFilter;
			this.filterType = filterType;
			this.targetObj = targetObj;
		}
		
		public Object getTargetObj() {
			return targetObj;
		}

		public void setTargetObj(Object targetObj) {
			this.targetObj = targetObj;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getOrderByValue() {
			return orderByValue;
		}

		public void setOrderByValue(String orderByValue) {
			this.orderByValue = orderByValue;
		}

		public String[] getOrderTypes() {
			return orderTypes;
		}

		public void setOrderTypes(String[] orderTypes) {
			this.orderTypes = orderTypes;
		}

		public List<SearchTab> getSearchTabList() {
			return searchTabList;
		}

		public void setSearchTabList(List<SearchTab> searchTabList) {
			this.searchTabList = searchTabList;
		}

		public boolean isDefaultSelected() {
			return isDefaultSelected;
		}

		public void setDefaultSelected(boolean isDefaultSelected) {
			this.isDefaultSelected = isDefaultSelected;
		}

		public boolean isFilter() {
			return isFilter;
		}
		
		public int getFilterType(){
			return filterType;
		}
		
		//filterType为2表示多选类型
		public boolean isCheckbox(){
			return (filterType == 2);
		}
		
		/**
		 * Needs at least two order types to toggle between; a tab with one type or none shows no
		 * arrow.
		 */
		public boolean isOrderBy(){
			return orderTypes != null && orderTypes.length>1;
		}
		
	}
	

}
