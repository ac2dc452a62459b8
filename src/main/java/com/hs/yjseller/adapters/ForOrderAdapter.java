/*
 * Feeds a RecyclerView with a mixed list of PromotionInfo sections and PromotionProduct goods.
 * Each section's getType value picks its view holder, and goods always use type 100. Binding
 * attaches listener objects built around this adapter. It also remembers the last bound banner
 * holder and sort-tab view so callers can reach them. setInfoList only swaps the list reference,
 * so the caller must ask for a refresh afterwards.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.entities.PromotionProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderMenuViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderSortTabViewHolder;
import com.hs.yjseller.shopmamager.shopcar.fororderviewholder.GirdGoodsViewHolderSingleLine;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;

import java.util.ArrayList;
import java.util.List;

public class ForOrderAdapter extends BaseRecyclerViewAdapter{

	/**
	 * Set from outside through setInfoList, which may pass null. getItemCount therefore treats a
	 * null list as empty.
	 */
	private List<Object> infoList = new ArrayList<>();
	private Context context;
	
	/**
	 * The sort-tab view from the most recent bind of a type 17 section, or null if none has been
	 * bound.
	 */
	private ForOrderSortTabView currForOrderSortTabView;
	private BannerViewHolderSingleLine bannerViewHolder;
	private String scene;
	
	public ForOrderAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseRecyclerViewHolder holder = null;
		// These cases must match the getType values handled in onBindViewHolder. Any other type
		// gets an empty placeholder holder.
		switch (viewType) {
		case 6:
			View navOrder = LayoutInflater.from(context).inflate(R.layout.entranceview_for_order_infos, parent, false);
			holder = new ForOrderMenuViewHolder(navOrder, context);
			break;
		case 13:
			View view = LayoutInflater.from(context).inflate(R.layout.bannerview_single_line_for_order_infos, parent, false);
		holder = new BannerViewHolderSingleLine(view, context);
			break;
		case 100:
			holder = new GirdGoodsViewHolderSingleLine(LayoutInflater.from(context).inflate(R.layout.item_goods_for_order_info, parent, false), context);
			break;
		case 17:
			View tabOrder = LayoutInflater.from(context).inflate(R.layout.sortview_for_order_infos, parent, false);
			holder = new ForOrderSortTabViewHolder(tabOrder, context);
			break;
		default:
			return new RecyclerView.ViewHolder(new View(context)) {};
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object obj = infoList.get(position);
		// Each cast below depends on onCreateViewHolder having built the matching holder for the
		// same type. A PromotionInfo with any other type falls through and stays an empty
		// placeholder.
		if (obj instanceof PromotionInfo) {
			PromotionInfo proInfo = (PromotionInfo)obj;
			switch (proInfo.getType()) {
			case 6:
				((ForOrderMenuViewHolder)holder).setMenuInfos(proInfo).setOnTabChangeListener(new OrderMenuTabListener(this));
				break;
			case 13:
				((BannerViewHolderSingleLine)holder).setBanner(proInfo);
				bannerViewHolder = ((BannerViewHolderSingleLine)holder);
				break;
			case 17:
				ForOrderSortTabViewHolder forOrderSortTabViewHolder = (ForOrderSortTabViewHolder)holder;
				forOrderSortTabViewHolder.setMenuInfos(proInfo).setOnTabChangeListener(new OrderSortTabListener(this));
				currForOrderSortTabView = forOrderSortTabViewHolder.getForOrderSortTabView();
				break;
			default:
				break;
			}
		}else if (obj instanceof PromotionProduct) {
			((GirdGoodsViewHolderSingleLine)holder).setGoodsInfo((PromotionProduct)obj, scene, position).setOnButtonClickLister(new CartButtonListener(this));
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Out-of-range positions and items that are neither sections nor goods map to 0, which
		// onCreateViewHolder turns into an empty placeholder.
		if (position >= 0 && position < getItemCount()) {
			Object obj = infoList.get(position);
			if (obj instanceof PromotionInfo) {
				return ((PromotionInfo)obj).getType();
			}else if(obj instanceof PromotionProduct){
				// view type used for goods items
				return 100;
			}
		}
		return 0;
	}

	@Override
	public int getItemCount() {
		return infoList == null ? 0 : infoList.size();
	}
	
	@Override
	public boolean isPinnedItem(int position){
		return false;
	}

	public void setInfoList(List<Object> infoList) {
		this.infoList = infoList;
	}
	
	/**
	 * Returns the index of the first type 17 section. If there is none it returns 0, which looks
	 * the same as a sort tab at the top.
	 */
	public int getPinnedPosition(){
		for(int i=0;i<getItemCount();i++){
			if(getItemViewType(i) == 17){
				return i;
			}
		}
		return 0;
	}

	/**
	 * These three listener fields have package access and are set through the setters below.
	 */
	SortViewTabChangeListener sortViewChangeListener;
	public void setSortTabChangeListener(SortViewTabChangeListener listener) {
		sortViewChangeListener = listener;
	}
	
	AddorRemoveCartListener addorRemoveCartLister;
	public void setAddorRemoveCartListener(AddorRemoveCartListener addorRemoveCartListener) {
		addorRemoveCartLister = addorRemoveCartListener;
	}
	
	MenuViewTabChangListener menuViewTabChangeLister;
	public void setMenuViewTabChangeListener(MenuViewTabChangListener menuViewTabChangeListener) {
		menuViewTabChangeLister = menuViewTabChangeListener;
	}
	
	public ForOrderSortTabView getCurrForOrderSortTabView(){
		return currForOrderSortTabView;
	}
	
	public BannerViewHolderSingleLine getBannerViewHolder(){
		return bannerViewHolder;
	}
	
	public void setScene(String scene) {
		this.scene = scene;
		
	}

	public interface AddorRemoveCartListener {
		public void addCart(int postion);
		public void removeCart(int postion);
	}

	public interface MenuViewTabChangListener {
		public void onMenuViewTabChanged(int postion);
	}

	public interface SortViewTabChangeListener {
		public void onSortViewTabChanged(int postion);
		public void onSortViewPullToMoreClick();
		public void onSortViewScrollXChanged(int scrollx);
	}

}
