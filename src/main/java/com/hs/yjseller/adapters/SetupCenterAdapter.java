/*
 * Builds list rows for a settlement screen where each SetupCenterOrder groups several
 * CartShopOrder entries. getView reuses a ViewHolder, then fills a tax tip, a grid of goods
 * thumbnails, a goods count with the summed price, and a click handler on the settle button. The
 * goods of all sub-orders are flattened into one list, and thumbnails are laid out five per row at
 * a width computed once in the constructor from the screen width. getCartShopOrderByPicIndex maps
 * a picture index in that same flattened order back to the sub-order it came from.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CartShopGoods;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.SetupCenterOrder;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelView;

import java.util.ArrayList;

@Deprecated
public class SetupCenterAdapter extends BaseAdapter<SetupCenterOrder> {


	/**
	 * Multiplier that packs the row position and the picture index into one tag as row * 1000 +
	 * picture index, so row 2 picture 7 gives 2007, and division and remainder by 1000 recover
	 * both parts.
	 */
	private final int OFFSET=1000;
	private final int PIC_BY_ROW_MAX_NUMBER = 5;
	/**
	 * Side length in pixels of each square thumbnail; it is computed only once, in the
	 * constructor, and then reused for every row.
	 */
	private int pic_width = 0;
	SetupClickListener listener=null;
	public SetupCenterAdapter(Context ctx) {
		super(ctx);
		calcPicWidthHeight();
	}
	
	public void setSetupClickListener(SetupClickListener listener){
		this.listener = listener;
	}

	private void calcPicWidthHeight() {
		// Spreads the screen width, minus 15dp of padding on each side and four 6dp gaps, over
		// five pictures: on a 1080px screen where 15dp is 45px and 6dp is 18px, (1080 - 90 - 72) /
		// 5 = 183px, with integer division dropping the remainder.
		pic_width = context.getResources().getDisplayMetrics().widthPixels - Util.dpToPx(context.getResources(),15)*2 - Util.dpToPx(context.getResources(),6)*(PIC_BY_ROW_MAX_NUMBER-1);
		pic_width = pic_width/PIC_BY_ROW_MAX_NUMBER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a freshly inflated row gets a new holder; a recycled row carries its holder as the
		// view tag, so after either branch holder points at this row's views.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.setup_center_list_item, null);
			holder = new ViewHolder();
			holder.tv_tips=(TextView)convertView.findViewById(R.id.tv_tips);
			holder.layout_pic_list = (LinearLayout)convertView.findViewById(R.id.layout_pic_list);
			holder.tv_goods_number = (TextView)convertView.findViewById(R.id.tv_goods_number);
			holder.tv_total_price_info = (TextView)convertView.findViewById(R.id.tv_total_price_info);
			holder.tv_setup = (TextView)convertView.findViewById(R.id.tv_setup);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final SetupCenterOrder order = getItem(position);
		
		//设置总价
		final float totalPrice = getTotalPrice(order);
		
		//获取全部的商品
		ArrayList<CartShopGoods> alOrders = getTotalOrders(order);
		// The tax tip, pictures, summary and settle button are all rebound on every call, because
		// a recycled row still shows the previous position's data.
		setTaxTips(order,holder);
		//设置图片
		setPictures(holder,alOrders,position);
		
		//设置商品总数和总价
		setSummaryInfo(holder,alOrders.size(),totalPrice);
		
		//设置去清算
		setSetup(holder,position);

		return convertView;
	}
	
	//税费提示
		private void setTaxTips(SetupCenterOrder order, ViewHolder holder) {
			// The tax message is rendered as HTML; an empty message hides the tip with GONE, so it
			// takes no space in the row.
			if (!Util.isEmpty(order.getTax_message())) {
				
				holder.tv_tips.setVisibility(View.VISIBLE);
				holder.tv_tips.setText(Html.fromHtml(order.getTax_message()));	
			}else{
				holder.tv_tips.setVisibility(View.GONE);
			}
			
		}
	
	/**
	 * 获取全部的订单
	 */
	final ArrayList<CartShopGoods> getTotalOrders(SetupCenterOrder data){
		
		// Concatenates the details of every sub-order in list order, and sub-orders with null or
		// empty details add nothing. A missing order list gives an empty list rather than null,
		// and this ordering has to match getCartShopOrderByPicIndex.
		ArrayList<CartShopGoods> alReturn = new ArrayList<CartShopGoods>();
		if(data.getOrder()!=null && data.getOrder().size()>0){
			for(CartShopOrder cso : data.getOrder()){
				if(cso.getDetails()!=null&&cso.getDetails().size()>0){
					alReturn.addAll(cso.getDetails());
				}
			}
		}
		
		return alReturn;
	}
	
	/**
	 *  通过图片索引找到具体的CartShopOrder
	 */
	final CartShopOrder getCartShopOrderByPicIndex(SetupCenterOrder data,int pic_index){
		if(data.getOrder()!=null && data.getOrder().size()>0){
			// pos is the flattened index of the current sub-order's first picture. With detail
			// sizes 3 and 2, indices 0 to 2 return the first sub-order and 3 to 4 the second; null
			// details are skipped just as getTotalOrders skips them, and an index past the end
			// returns null.
			int pos = 0;
			for(int i=0;i<data.getOrder().size();i++){
				CartShopOrder order = data.getOrder().get(i);
				if(order.getDetails()==null){
					continue;
				}

				if(pic_index >= pos && pic_index <(pos + order.getDetails().size())){
					return order;
				}
				pos += order.getDetails().size();
			}
			
		}
		return null;
	}
	
	/**
	 * 获取总计
	 */
	private float getTotalPrice(SetupCenterOrder data){
		// Sums each sub-order's tax balance and goods balance, which are both held as strings, and
		// blank fields add nothing. For example, tax "1.5" and goods "20" in one sub-order plus
		// goods "8" in another give 29.5.
		float totalPrice = 0;
		if(data.getOrder()!=null&&data.getOrder().size()>0){
			for(CartShopOrder cso : data.getOrder()){
				
				if(!Util.isEmpty(cso.getOrder_real_tax_balance())){ //综合税
					totalPrice += Float.parseFloat(cso.getOrder_real_tax_balance());
				}
				
				if(!Util.isEmpty(cso.getOrder_goods_balance())){ //金额
					totalPrice += Float.parseFloat(cso.getOrder_goods_balance());
				}
								
			}
		}
		
		return totalPrice;
	}
	
	/**
	 * 设置图片布局
	 */
	private void setPictures(ViewHolder holder, ArrayList<CartShopGoods> alOrder,int nParentPos){
		// Ceiling division: 7 goods give (7 + 4) / 5 = 2 rows, and 0 goods give 0 rows.
		int nRow = (alOrder.size()+PIC_BY_ROW_MAX_NUMBER-1)/PIC_BY_ROW_MAX_NUMBER;
		
		// Clears the thumbnails a recycled row still holds before this row's thumbnails are added.
		holder.layout_pic_list.removeAllViews();
		for(int i=0;i<nRow;i++){
			holder.layout_pic_list.addView(createGoodsByRow(alOrder,i,nParentPos));
		}
	}
	
	//创建一行图片布局
	private LinearLayout createGoodsByRow(ArrayList<CartShopGoods> alOrder,int nRow,int nParentPos){
		int nSize = PIC_BY_ROW_MAX_NUMBER;
		
		LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		layout.setPadding(0, Util.dpToPx(context.getResources(),10), 0, 0);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		// Only the last row holds the leftover goods: with 7 goods, row 0 keeps the full five and
		// row 1 gets 7 - 5 = 2.
		if(alOrder.size() - nRow*PIC_BY_ROW_MAX_NUMBER <=PIC_BY_ROW_MAX_NUMBER){
			nSize = alOrder.size() - nRow*PIC_BY_ROW_MAX_NUMBER;
		}
		
		
		for(int j=0;j<nSize;j++){
			layout.addView(createGoods(alOrder,nRow*PIC_BY_ROW_MAX_NUMBER+j,nParentPos));
		}
				
		return layout;
	}
	
	private View createGoods(ArrayList<CartShopGoods> alOrder,int nPos,int nParentPos){
		GoodsWithLabelView myView = new GoodsWithLabelView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pic_width,pic_width);
		// This 6dp right margin is the gap that calcPicWidthHeight subtracts four times.
		params.setMargins(0, 0, Util.dpToPx(context.getResources(), 6), 0);
		myView.setLayoutParams(params);
		// Packed row and picture tag as described at OFFSET; the click listener is built with this
		// adapter.
		myView.setTag(nParentPos*OFFSET+nPos);
		
		CartShopGoods cGoods = alOrder.get(nPos);
		myView.setGoods(cGoods.getGoods_index_image(),cGoods.getOverseasTagName(), cGoods.getOverseasTagUrl());
		myView.setGoodsNumber(cGoods.getSku_quantity());

		myView.setOnClickListener(new SetupCenterGoodsClickListener(this));		
		return myView;
	}
	
	/**
	 * 设置商品总数和总价
	 */
	private void setSummaryInfo(ViewHolder holder,int goodsNumber,float totalPrice){
		
		//商品总数		
		holder.tv_goods_number.setText(String.format("%d件商品", goodsNumber));
		//总价
		holder.tv_total_price_info.setText(Html.fromHtml("<font color='#929292'>合计: </font><font color='#fd6847'>"+
				MathUtil.with2DEC(totalPrice)+"</font><font color='#929292'> (不含运费)</font>"));
	}
	
	/**
	 * 设置跳转到清算页面
	 */
	private void setSetup(ViewHolder holder,int nPostion){
		// The settle button carries its row position as its tag, and each bind attaches a new
		// listener built with this adapter.
		holder.tv_setup.setTag(nPostion);
		holder.tv_setup.setOnClickListener(new SetupCenterItemClickListener(this));
	}

	public interface SetupClickListener{
		public void click(int nPostion);
	}

	/**
	 * Caches the five views found once per inflated row, so that rebinding a recycled row skips
	 * findViewById.
	 */
	public class ViewHolder {
		public LinearLayout layout_pic_list;
		public TextView tv_goods_number;
		public TextView tv_total_price_info;
		public TextView tv_setup;
		public TextView tv_tips;

		public ViewHolder() {
			tv_tips=null;
			layout_pic_list = null;
			tv_goods_number = null;
			tv_total_price_info = null;
			tv_setup = null;
		}
	}
}
