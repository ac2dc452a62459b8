/*
 * Builds the buyer's refund order list by overriding BaseOrderListAdapter hooks. initTxt fills
 * each row's header and amounts, getBottomBtnObjAndSwitchStatus sets the status label and picks
 * the action buttons, and addProductView builds the product rows in code. Each button is a
 * BottomBtnObj tagged with a key string, and bottomClick dispatches on that key to start
 * activities, show confirmation prompts or send OrderRestUsage requests. Every action looks the
 * order up by position in the shared dataList, so a position must refer to the same list the row
 * was built from.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.ordermanager.ComplainMerchantsActivity;
import com.hs.yjseller.ordermanager.DeliverInfoActivity;
import com.hs.yjseller.ordermanager.buys.BuyerRefundInfoDetailActivity;
import com.hs.yjseller.ordermanager.buys.RequestRefundActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 买家的退款页面
 */
public class BuyerRefundOrderAdapter extends BaseOrderListAdapter {

	/**
	 * Used when the list lives directly in an activity; delivery and goodsAreaClick choose their
	 * launch path by whether fragment is non-null.
	 */
	public BuyerRefundOrderAdapter(Activity context) {
		super(context);
	}

    /**
     * Used when the list lives in a fragment; delivery and goodsAreaClick then pass the fragment
     * to the activity launch helpers instead of the context.
     */
    public BuyerRefundOrderAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Prepares the header of a refund row. It clears the buyer label text and shows the buyer icon
     * in its place, forces a white background and zero product padding, and hides the regular
     * order blocks in favour of the refund block. It then shows the shop title with its type label
     * and the two amounts.
     */
    @Override
	protected void initTxt(ViewHolder holder, OrderInfo entity, int position) {
		holder.buyersLabelTxtView.setText("");
        holder.buyersLabelTxtView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.vk_map_buyer), null, null, null);

		holder.orderItemReLay.setBackgroundColor(Color.WHITE);
        holder.productLinLay.setPadding(0, 0, 0, 0);
        holder.actuallyRelay.setVisibility(View.GONE);
        holder.refundInfoRelay.setVisibility(View.GONE);
        holder.buyeOrderTxtReLay.setVisibility(View.GONE);
        holder.buyerRefundOrderTxtReLay.setVisibility(View.VISIBLE);
        holder.receiverNameTxtView.setText(entity.getShop_title());
        holder.shopWithLabelView.setShopLabel(entity.getShop_type(), entity.getShopTypeTxt());
        // refund_info can be null. Both money views are then set to "0" so values from an earlier
        // bind of this holder are not left on screen.
        if(entity.getRefund_info() != null){
        	holder.buyerAmountMoneyTxtView.setShowMoney(entity.getRefund_info().getTransAmountStr());
        	holder.refundAmountMoneyTxtView.setShowMoney(entity.getRefund_info().getFormatRefundBalance());
        }else{
        	holder.buyerAmountMoneyTxtView.setShowMoney("0");
        	holder.refundAmountMoneyTxtView.setShowMoney("0");
        }
		// Runs after the shop label is set, because the width calculation measures that label. The
		// status width it subtracts comes from whatever text orderStatusTxtView holds at that
		// moment, and getBottomBtnObjAndSwitchStatus is the method that sets that text.
		setReceiverNameTxtMaxWidth(holder, entity);
	}

	/**
	 * 设置收货人的最大宽度
	 * @param holder
	 * @param entity
	 */
    private void setReceiverNameTxtMaxWidth(ViewHolder holder, OrderInfo entity){
        // The shop name gets the row width inside buyerRelayout's padding, minus 15dp, minus the
        // status text width, minus 10dp plus the label width (only when a label is present), minus
        // 50dp. At density 3 with screenWidth 1080, paddings 30+30, a status 120px wide and a
        // label 90px wide: 1080-60-45-120-(30+90)-150 = 585.
        int maxWidth;
        int buyerRelayoutWidth = screenWidth - holder.buyerRelayout.getPaddingLeft() - holder.buyerRelayout.getPaddingRight();
        float dp15ToPx = DensityUtil.dp2px(context, 15);
        float orderTxtTextWidth = holder.orderStatusTxtView.getPaint().measureText(holder.orderStatusTxtView.getText().toString());

        float measureTextWidth = holder.shopWithLabelView.getMeasureText();
        if(measureTextWidth > 0){
            // The cast truncates the sum to whole pixels before it is stored back in the float.
            measureTextWidth = (int) (DensityUtil.dp2px(context, 10) + measureTextWidth);
        }else{
            measureTextWidth = 0;
        }

        float dp50ToPx = DensityUtil.dp2px(context, 50);
        maxWidth = (int) (buyerRelayoutWidth - dp15ToPx - orderTxtTextWidth - measureTextWidth - dp50ToPx);
        // If the deductions use up the whole row, the result is zero or negative. 1000px is used
        // instead, so setMaxWidth never receives a non-positive width.
        if(maxWidth <= 0 ){
            maxWidth = 1000;
        }

        holder.receiverNameTxtView.setMaxWidth(maxWidth);
    }

	/**
	 * Sets the status label and returns this row's buttons; null means no buttons. Without
	 * refund_info it returns null and leaves the label unchanged. Otherwise confirm_receipt_status
	 * "0" and every other value lead into two similar trees. In each tree, complaint_refund_status
	 * "101", "102" or "103" takes precedence; if none of these match, refund_type "0" or "1"
	 * combined with refund_status "0" to "7" chooses the label and the list.
	 */
	@Override
	protected List<BottomBtnObj> getBottomBtnObjAndSwitchStatus(ViewHolder holder, int position) {

		OrderInfo order = dataList.get(position);
        boolean isGroupbuyOrder = order.isGroupbuyOrder();
        boolean isGroupbuyStatusStop = order.isGroupbuyStatusStop();
        
        if(order.getRefund_info() != null){
	        // Any receipt status other than "0", including null, lands here. In this tree several
	        // cases only set a label and reach the trailing return null instead of returning
	        // directly.
	        if(!"0".equals(order.getConfirm_receipt_status())){
	        	if("101".equals(order.getRefund_info().getComplaint_refund_status())){
	        		if(order.getRefund_info() != null){
	        			// A positive DateUtil.getTimesBetween of order finish time against refund
	        			// creation time selects "平台已介入"; any other result shows "退款关闭". Both
	        			// outcomes get no buttons.
	        			if(DateUtil.getTimesBetween(order.getOrder_finish_time(), order.getRefund_info().getCreate_time()) > 0){
	        				//平台已介入
	        				holder.orderStatusTxtView.setText("平台已介入");
	        			}else{
	        				holder.orderStatusTxtView.setText("退款关闭");
	        			}
	        		}
	    		}else if("102".equals(order.getRefund_info().getComplaint_refund_status())){
	    			//退款关闭
	    			holder.orderStatusTxtView.setText("退款关闭");
	    		}else if("103".equals(order.getRefund_info().getComplaint_refund_status())){
	    			// For complaint status "103", refund_status "3" shows "已退款" and every other
	    			// value shows "待退款"; neither adds buttons.
	    			if("3".equals(order.getRefund_info().getRefund_status())){
	    				holder.orderStatusTxtView.setText("已退款");
	    			}else{
	    				holder.orderStatusTxtView.setText("待退款");
	    			}
	    		}else{
			        // refund_type "0". Here statuses "1", "2" and "7" only set a label and end at
			        // the trailing null.
			        if("0".equals(order.getRefund_info().getRefund_type())){
			            if("0".equals(order.getRefund_info().getRefund_status())){
			                //待确认
		                    holder.orderStatusTxtView.setText("待确认");
		                    // The pending-confirmation state gets "取消退款", preceded by "投诉商家" when
		                    // getRefundBtnList's conditions allow it.
		                    return getRefundBtnList(order);
			            }else if("1".equals(order.getRefund_info().getRefund_status())){
		                    holder.orderStatusTxtView.setText("");
			            }else if("2".equals(order.getRefund_info().getRefund_status())){
		                    holder.orderStatusTxtView.setText("");
			            }else if("3".equals(order.getRefund_info().getRefund_status())){
			                //已退款
			                if(isGroupbuyOrder){
			                    // Group-buy refunded labels are chosen in this order: a stopped
			                    // group-buy first, then order_biz_type_2 "1" or "5" combined with
			                    // order_biz_status "5", and otherwise the plain label. The same
			                    // ladder repeats for status "7" with the pending-refund wording.
			                    if(isGroupbuyStatusStop){
			                        holder.orderStatusTxtView.setText("组团失败已退款");
			                    }else {
			                        if("1".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("未中奖已退款");
			                        }else if("5".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("申请失败已退款");
			                        }else{
			                            holder.orderStatusTxtView.setText("已退款");
			                        }
			                    }
			                }else{
			                    holder.orderStatusTxtView.setText("已退款");
			                }
			                return getRefundCloseBtnList(order);
			            }else if("4".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
			                if(DateUtil.getTimesBetween(order.getOrder_finish_time(), order.getRefund_info().getCreate_time()) > 0){
			                	// For status "4" with a positive time difference,
			                	// refuse_delivery_type "0" shows "退款关闭" and any other value shows
			                	// "退款中". The complaint list is used, and it also adds cancel when
			                	// refuse_delivery_type is "1". With no positive difference the row
			                	// gets the complaint list without cancel.
			                	if("0".equals(order.getRefund_info().getRefuse_delivery_type())){
			                		holder.orderStatusTxtView.setText("退款关闭");
			                	}else{
			                		holder.orderStatusTxtView.setText("退款中");
			                	}
			                	return getComplaintSellerList(order);
			                }else{
			                	holder.orderStatusTxtView.setText("退款关闭");
			                	return getConfirmComplaintSellerList(order);
			                }
			            }else if("5".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
			                holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("6".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
			                holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("7".equals(order.getRefund_info().getRefund_status())){
			                //退款中
			                if(isGroupbuyOrder){
			                    if(isGroupbuyStatusStop){
			                        holder.orderStatusTxtView.setText("组团失败待退款");
			                    }else {
			                        if("1".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("未中奖待退款");
			                        }else if("5".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("申请失败待退款");
			                        }else{
			                            holder.orderStatusTxtView.setText("待退款");
			                        }
			                    }
			                }else{
			                    holder.orderStatusTxtView.setText("待退款");
			                }
			            }
			        }else if("1".equals(order.getRefund_info().getRefund_type())){
			            // refund_type "1". Status "1" offers the three return actions, and status
			            // "2" offers the logistics button.
			            if("0".equals(order.getRefund_info().getRefund_status())){
			                //待确认
		                    holder.orderStatusTxtView.setText("待确认");
		                    return getRefundBtnList(order);
			            }else if("1".equals(order.getRefund_info().getRefund_status())){
			                //待退货
		                    holder.orderStatusTxtView.setText("待退货");
			                return getRefundReturnBtnList(order.getOrder_type());
			            }else if("2".equals(order.getRefund_info().getRefund_status())){
			                //已退货待退款
		                    holder.orderStatusTxtView.setText("已退货待退款");
		                    // When delivery_status is "2", the "已退货待退款" row gets no buttons;
		                    // otherwise it gets the logistics button.
		                    if(order.getRefund_info() != null
		                    		&& "2".equals(order.getRefund_info().getDelivery_status())){
		                    	return null;
		                    }else{
		                    	return getReturnedBeRefundBtnList(order.getOrder_type());
		                    }
			            }else if("3".equals(order.getRefund_info().getRefund_status())){
			                //已退款
		                    holder.orderStatusTxtView.setText("已退款");
			                return getRefundCloseBtnList(order);
			            }else if("4".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
		                    holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("5".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
		                    holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("6".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
		                    holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("7".equals(order.getRefund_info().getRefund_status())){
			                //退款中
		                    holder.orderStatusTxtView.setText("待退款");
			            }
			        }
	        	}
	        }else{
	        	// Receipt status "0". This tree mirrors the one above, but each complaint status
	        	// returns null explicitly. It also differs in status "4" of refund_type "0": there
	        	// is no time comparison, so that status always gets getComplaintSellerList.
	        	if("101".equals(order.getRefund_info().getComplaint_refund_status())){
	        		//平台已介入
	    			holder.orderStatusTxtView.setText("平台已介入");
	                return null;
	    		}else if("102".equals(order.getRefund_info().getComplaint_refund_status())){
	    			//退款关闭
	    			holder.orderStatusTxtView.setText("退款关闭");
	                return null;
	    		}else if("103".equals(order.getRefund_info().getComplaint_refund_status())){
	    			if("3".equals(order.getRefund_info().getRefund_status())){
	    				holder.orderStatusTxtView.setText("已退款");
		                return null;
	    			}else{
	    				holder.orderStatusTxtView.setText("待退款");
		                return null;
	    			}
	    			
	    		}else{
			        if("0".equals(order.getRefund_info().getRefund_type())){
			            if("0".equals(order.getRefund_info().getRefund_status())){
			                //待确认
		                    holder.orderStatusTxtView.setText("待确认");
		                    return getRefundBtnList(order);
			            }else if("1".equals(order.getRefund_info().getRefund_status())){
		                    // Statuses "1" and "2" of refund_type "0" show an empty label and no
		                    // buttons.
		                    holder.orderStatusTxtView.setText("");
		                	return null;
			            }else if("2".equals(order.getRefund_info().getRefund_status())){
		                    holder.orderStatusTxtView.setText("");
		                	return null;
			            }else if("3".equals(order.getRefund_info().getRefund_status())){
			                //已退款
			                if(isGroupbuyOrder){
			                    if(isGroupbuyStatusStop){
			                        holder.orderStatusTxtView.setText("组团失败已退款");
			                    }else {
			                        if("1".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("未中奖已退款");
			                        }else if("5".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("申请失败已退款");
			                        }else{
			                            holder.orderStatusTxtView.setText("已退款");
			                        }
			                    }
			                }else{
			                    holder.orderStatusTxtView.setText("已退款");
			                }

			                return getRefundCloseBtnList(order);
			            }else if("4".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
			                if("0".equals(order.getRefund_info().getRefuse_delivery_type())){
		                		holder.orderStatusTxtView.setText("退款关闭");
		                	}else{
		                		holder.orderStatusTxtView.setText("退款中");
		                	}
			                return getComplaintSellerList(order);
			            }else if("5".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
			                holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("6".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
			                holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("7".equals(order.getRefund_info().getRefund_status())){
			                //退款中
			                if(isGroupbuyOrder){
			                    if(isGroupbuyStatusStop){
			                        holder.orderStatusTxtView.setText("组团失败待退款");
			                        // Every pending-refund label in this tree returns null, so
			                        // these rows have no actions.
			                        return null;
			                    }else {
			                        if("1".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("未中奖待退款");
			                            return null;
			                        }else if("5".equals(order.getOrder_biz_type_2())&&"5".equals(order.getOrder_biz_status())){
			                            holder.orderStatusTxtView.setText("申请失败待退款");
			                            return null;
			                        }else{
			                            holder.orderStatusTxtView.setText("待退款");
			                            return null;
			                        }
			                    }
			                }else{
			                    holder.orderStatusTxtView.setText("待退款");
			                    return null;
			                }
			            }
			        }else if("1".equals(order.getRefund_info().getRefund_type())){
			            if("0".equals(order.getRefund_info().getRefund_status())){
			                //待确认
		                    holder.orderStatusTxtView.setText("待确认");
		                    return getRefundBtnList(order);
			            }else if("1".equals(order.getRefund_info().getRefund_status())){
			                //待退货
		                    holder.orderStatusTxtView.setText("待退货");
			                return getRefundReturnBtnList(order.getOrder_type());
			            }else if("2".equals(order.getRefund_info().getRefund_status())){
			                //已退货待退款
		                    holder.orderStatusTxtView.setText("已退货待退款");
		                    if(order.getRefund_info() != null
		                    		&& "2".equals(order.getRefund_info().getDelivery_status())){
			                    return null;
		                    }else{
		                    	return getReturnedBeRefundBtnList(order.getOrder_type());
		                    }
			            }else if("3".equals(order.getRefund_info().getRefund_status())){
			                //已退款
		                    holder.orderStatusTxtView.setText("已退款");
			                return getRefundCloseBtnList(order);
			            }else if("4".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
		                    holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("5".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
		                    holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("6".equals(order.getRefund_info().getRefund_status())){
			                //退款关闭
		                    holder.orderStatusTxtView.setText("退款关闭");
			                return getRefundCloseBtnList(order);
			            }else if("7".equals(order.getRefund_info().getRefund_status())){
			                //退款中
		                    holder.orderStatusTxtView.setText("待退款");
		                    return null;
			            }
			        }
	        	}
	        }
        }
		// Reached when refund_info is null, when the type or status matches no case, and for the
		// label-only cases in the first tree.
		return null;
	}

    /**
     * 投诉商家按钮
     * @param order
     * @return
     */
    private List<BottomBtnObj> getComplaintSellerList(OrderInfo order){
        // Gives at most three buttons, in the order complaint, modify, cancel. Complaint and
        // modify each need their refund_info flag to be "1", refund_type to be "0" and
        // isShowInDetail to be true.
        List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
        if(order.getRefund_info() != null
        		&& "1".equals(order.getRefund_info().getShow_complaint_seller())){
    		if("0".equals(order.getRefund_info().getRefund_type()) && order.isShowInDetail()){
        		BottomBtnObj bottomBtnObj = new BottomBtnObj("投诉商家",R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "complaintMerchant");
    			bottomBtnObjList.add(bottomBtnObj);
        	}
        }
        if(order.getRefund_info() != null
        		&& "1".equals(order.getRefund_info().getShow_update_refund())){
    		if("0".equals(order.getRefund_info().getRefund_type()) && order.isShowInDetail()){
        		BottomBtnObj bottomBtnObj = new BottomBtnObj("修改申请", R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "modifyApply");
    			bottomBtnObjList.add(bottomBtnObj);
        	}
        }

        // Reads refund_info without a null check; the only caller has already confirmed that
        // refund_info is present.
        if("1".equals(order.getRefund_info().getRefuse_delivery_type())){
        	BottomBtnObj bottomBtnObj = new BottomBtnObj("取消退款", R.drawable.vk_button_gray_bg, R.drawable.vk_button_boder_gray, "cancelRefund");
			bottomBtnObjList.add(bottomBtnObj);
        }

        return bottomBtnObjList;
    }
    
    /**
     * Builds the same complaint and modify buttons as getComplaintSellerList but never adds
     * cancel. It is used for the status "4" rows whose time difference is not positive.
     */
    private List<BottomBtnObj> getConfirmComplaintSellerList(OrderInfo order){
        List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
        if(order.getRefund_info() != null
        		&& "1".equals(order.getRefund_info().getShow_complaint_seller())){
    		if("0".equals(order.getRefund_info().getRefund_type()) && order.isShowInDetail()){
        		BottomBtnObj bottomBtnObj = new BottomBtnObj("投诉商家",R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "complaintMerchant");
    			bottomBtnObjList.add(bottomBtnObj);
        	}
        }
        if(order.getRefund_info() != null
        		&& "1".equals(order.getRefund_info().getShow_update_refund())){
    		if("0".equals(order.getRefund_info().getRefund_type()) && order.isShowInDetail()){
        		BottomBtnObj bottomBtnObj = new BottomBtnObj("修改申请",R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "modifyApply");
    			bottomBtnObjList.add(bottomBtnObj);
        	}
        }
        return bottomBtnObjList;
    }

    /**
     * 退款关闭后的按钮列表
     * @param order
     * @return
     */
    private List<BottomBtnObj> getRefundCloseBtnList(OrderInfo order) {
        // Returns a new empty list, which is different from the null returned in other cases.
        ArrayList<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
        if(order.isShowInDetail()) {
        }
        return bottomBtnObjList;
    }

    /**
     * 取消按钮列表
     * @param order
     * @return
     */
    private List<BottomBtnObj> getRefundBtnList(OrderInfo order){
        // Cancel is always present and always last; complaint comes before it only under the same
        // flag, type and isShowInDetail conditions used elsewhere.
        List<BottomBtnObj> bottomBtnObjList= new ArrayList<BottomBtnObj>();
        if(order.getRefund_info() != null
        		&& "1".equals(order.getRefund_info().getShow_complaint_seller())){
    		if("0".equals(order.getRefund_info().getRefund_type()) && order.isShowInDetail()){
        		BottomBtnObj bottomBtnObj = new BottomBtnObj("投诉商家", R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "complaintMerchant");
    			bottomBtnObjList.add(bottomBtnObj);
        	}
        }

        BottomBtnObj bottomBtnObj = new BottomBtnObj("取消退款",R.drawable.vk_button_gray_bg, R.drawable.vk_button_boder_gray, "cancelRefund");
        bottomBtnObjList.add(bottomBtnObj);
        return bottomBtnObjList;
    }

    /**
     * 已经退货待退款按钮列表
     * @param orderType
     * @return
     */
    private List<BottomBtnObj> getReturnedBeRefundBtnList(String orderType){
        List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
        // A single gray "查看物流" button whose key "logistics" routes to logistics(position).
        BottomBtnObj bottomBtnObj = new BottomBtnObj("查看物流", R.drawable.vk_button_gray_bg, R.drawable.vk_button_boder_gray, "logistics");
        bottomBtnObjList.add(bottomBtnObj);
        return bottomBtnObjList;
    }

    /**
     * 待退货按钮列表
     * @param orderType
     * @return
     */
    private List<BottomBtnObj> getRefundReturnBtnList(String orderType) {
        // Three buttons in display order: cancel and "无需物流" in the orange style, then "确认退货" in
        // gray. Their keys route to showCancelRefundTipDialog, refundWithoutDelivery and delivery.
        List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
        BottomBtnObj bottomBtnObj;
        bottomBtnObj = new BottomBtnObj("取消退款", R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "cancelRefund");
        bottomBtnObjList.add(bottomBtnObj);

        bottomBtnObj = new BottomBtnObj("无需物流", R.drawable.vk_button_bower_bg, R.drawable.vk_button_boder_orange, "withoutLogistics");
        bottomBtnObjList.add(bottomBtnObj);

        bottomBtnObj = new BottomBtnObj("确认退货", R.drawable.vk_button_gray_bg, R.drawable.vk_button_boder_gray, "refundReturn");
        bottomBtnObjList.add(bottomBtnObj);
        return bottomBtnObjList;
    }

    /**
     * Rebuilds the product area from scratch. For each OrderDetail it adds a row holding a
     * fixed-size image box on the left and an info area to its right with the title, SKU text,
     * price and quantity. Trial, overseas and rights badges are added when their data is present.
     */
    @Override
	protected void addProductView(LinearLayout productLinLay, OrderInfo order, int position) {
		// Cleared first so that views from an earlier bind do not pile up. A null order_details
		// leaves the area empty.
		productLinLay.removeAllViews();
		if (order.getOrder_details() == null) {
			return;
		}

		int listSize = order.getOrder_details().size();
		for (int i = 0; i < listSize; i++) {
			OrderDetail goods = order.getOrder_details().get(i);

			//商品行布局
			RelativeLayout leftRelay = new RelativeLayout(context);
			int padding = context.getResources().getDimensionPixelSize(R.dimen.vk_margin_10);
			leftRelay.setPadding(padding, 0, padding, 0);
			LinearLayout.LayoutParams relaylayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			leftRelay.setLayoutParams(relaylayoutParams);
			productLinLay.addView(leftRelay);

			//添加图片布局
			int imageSideWidth = context.getResources().getDimensionPixelSize(
					R.dimen.vk_prod_product_list_image_width);
			RelativeLayout leftImgRelay = new RelativeLayout(context);
			// Generated ids let the info area's RelativeLayout rules (ALIGN_TOP, ALIGN_BOTTOM,
			// RIGHT_OF) refer to the image box.
			int id = ViewUtils.generateViewId();
			leftImgRelay.setId(id);
			RelativeLayout.LayoutParams imgRelayLayoutParams = new RelativeLayout.LayoutParams(
					imageSideWidth, imageSideWidth);
			imgRelayLayoutParams.topMargin = context.getResources().getDimensionPixelSize(
					R.dimen.vk_margin_8);
			imgRelayLayoutParams.bottomMargin = context.getResources().getDimensionPixelSize(
					R.dimen.vk_margin_8);
			imgRelayLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			imgRelayLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			leftImgRelay.setLayoutParams(imgRelayLayoutParams);
			leftRelay.addView(leftImgRelay);

			ImageView leftTopTxt = new ImageView(context);
			leftImgRelay.addView(leftTopTxt);
			leftTopTxt.setId(ViewUtils.generateViewId());
			leftTopTxt.setScaleType(ImageView.ScaleType.CENTER_CROP);
			leftTopTxt.setImageResource(R.drawable.vk_default_product);
			leftTopTxt.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));

			// For orders where isFriendCollOrderType is true, the shop logo replaces the goods
			// image.
			String url = goods.getGoods_index_image();
			if(order.isFriendCollOrderType()){
				url = order.getShop_logo();
			}
			ImageLoaderUtil.displayImage(context, url, leftTopTxt, getDisplayImageOptions());

			//试用商品标识
			if(goods.getTrial_group_icon() != null && !TextUtils.isEmpty(goods.getTrial_group_icon())){
				// The trial icon is only added when its URL is non-empty. It is a 28dp square
				// pinned to the top right of the image box, above the product image.
				ImageView trialIcon = new ImageView(context);
				trialIcon.setId(ViewUtils.generateViewId());
				trialIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 28), DensityUtil.dp2px(context, 28));
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				trialIcon.setLayoutParams(layoutParams);
				leftImgRelay.addView(trialIcon);

				ImageLoaderUtil.displayImage(context, goods.getTrial_group_icon(), trialIcon, getDisplayImageOptions());
			}

			//海外商品标识
			if(goods.isShowOverseasTag()){
				// Inflated without a parent, so addView gives it RelativeLayout's default
				// wrap_content params.
				View overseaHeadView = inflater.inflate(R.layout.vk_order_image_head_overseas_layout, null);
				leftImgRelay.addView(overseaHeadView);

				LinearLayout overseaTagLay = (LinearLayout) overseaHeadView.findViewById(R.id.goodsCard_overseaTag_lay);
				TextView overseaTagName = (TextView) overseaHeadView.findViewById(R.id.goodsCard_overseaTag_name);
				CircleImageView overseaTagLogo = (CircleImageView) overseaHeadView.findViewById(R.id.goodsCard_overseaTag_logo);

				ImageLoaderUtil.displayGoodsForeignLay(context, goods.isShowOverseasTag(), overseaTagLay, overseaTagName, overseaTagLogo, goods.getOverseasTagName(), goods.getOverseasTagUrl(), getDisplayImageOptions());
			}

			//朋友圈还有没有sku的情况
			boolean isEmptyName = Util.isEmpty(goods.getSku_name());

			//右侧布局
			RelativeLayout rightLay = new RelativeLayout(context);
			rightLay.setId(ViewUtils.generateViewId());
			// Height is the image width minus 16dp, and the rules align the area's top and bottom
			// with the image box. leftMargin 15 is in raw pixels, not dp.
			RelativeLayout.LayoutParams infoRelayLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, imageSideWidth
							- context.getResources().getDimensionPixelSize(R.dimen.vk_margin_16));
			infoRelayLayoutParams.leftMargin = 15;
			infoRelayLayoutParams.topMargin = context.getResources().getDimensionPixelSize(
					R.dimen.vk_margin_12);
			infoRelayLayoutParams.bottomMargin = context.getResources().getDimensionPixelSize(
					R.dimen.vk_margin_12);
			infoRelayLayoutParams.addRule(RelativeLayout.ALIGN_TOP, leftImgRelay.getId());
			infoRelayLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, leftImgRelay.getId());
			infoRelayLayoutParams.addRule(RelativeLayout.RIGHT_OF, leftImgRelay.getId());
			infoRelayLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			rightLay.setLayoutParams(infoRelayLayoutParams);
			leftRelay.addView(rightLay);

			LinearLayout goodsInfoLinlay = new LinearLayout(context);
			goodsInfoLinlay.setId(ViewUtils.generateViewId());
			goodsInfoLinlay.setOrientation(LinearLayout.VERTICAL);
			goodsInfoLinlay.setGravity(Gravity.RIGHT);
			//朋友圈没有sku
			RelativeLayout.LayoutParams relayParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// For that order type with an empty SKU name, the price column is centred vertically,
			// because there is no SKU line to balance it.
			if(order.isFriendCollOrderType() && isEmptyName){
				relayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			}
			relayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			goodsInfoLinlay.setLayoutParams(relayParams);
			rightLay.addView(goodsInfoLinlay);

			TextView goodsUnitPrice = new TextView(context);
			goodsUnitPrice.setTextColor(Color.BLACK);
			float ll = context.getResources().getDimensionPixelSize(R.dimen.vk_text_size_s);
			goodsUnitPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, ll);
			goodsUnitPrice.setText("¥ " + goods.getFormatUnitPrice());
			goodsInfoLinlay.addView(goodsUnitPrice, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			TextView cntView = new TextView(context);
			cntView.setTextColor(context.getResources().getColor(R.color.vk_list_item_color_small));
			cntView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources()
					.getDimensionPixelSize(R.dimen.vk_text_size_xs));
			// An empty quantity is shown as "x0".
			cntView.setText("x" + (Util.isEmpty(goods.getSku_quantity())?"0":goods.getSku_quantity()));
			LinearLayout.LayoutParams cntViewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			cntViewLayoutParams.topMargin = context.getResources().getDimensionPixelSize(
					R.dimen.vk_margin_2);
			cntView.setLayoutParams(cntViewLayoutParams);
			goodsInfoLinlay.addView(cntView);

			//朋友圈没有sku
			if(order.isFriendCollOrderType() && isEmptyName){
				cntView.setVisibility(View.GONE);
			}

			//商品名称
			TextView titleView = new TextView(context);
			titleView.setId(ViewUtils.generateViewId());
			titleView.setMaxLines(2);
			titleView.setEllipsize(TruncateAt.END);
			titleView.setLineSpacing(1, 1);
			titleView.setTextColor(Color.BLACK);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					(float) context.getResources().getDimensionPixelSize(R.dimen.vk_text_size_s));
			RelativeLayout.LayoutParams soldOutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			//朋友圈没有sku
			if(order.isFriendCollOrderType() && isEmptyName){
				soldOutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			}
			soldOutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			// The title sits between the parent's left edge and the price column, so a long title
			// wraps into at most two lines, ellipsized, without overlapping the price.
			soldOutParams.addRule(RelativeLayout.LEFT_OF, goodsInfoLinlay.getId());
			soldOutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.vk_margin_10);
			titleView.setLayoutParams(soldOutParams);
			rightLay.addView(titleView);

			String title = goods.getGoods_title();
			titleView.setText(title);
			// Tag images from getTagImgUrlList are drawn into the title text.
			ImageLoaderUtil.displayGoodsTagImage(context, titleView, title, goods.getTagImgUrlList());

			TextView skuTxt = new TextView(context);
			skuTxt.setId(ViewUtils.generateViewId());
			skuTxt.setMaxLines(2);
			skuTxt.setEllipsize(TruncateAt.END);
			skuTxt.setGravity(Gravity.BOTTOM);
			skuTxt.setTextColor(context.getResources().getColor(R.color.vk_list_item_color_small));
			skuTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					(float) context.getResources().getDimensionPixelSize(R.dimen.vk_text_size_xs));
			skuTxt.setText(goods.getSku_name());
			RelativeLayout.LayoutParams skuTxttdrawLayoutParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			skuTxttdrawLayoutParams.rightMargin = context.getResources().getDimensionPixelSize(
					R.dimen.vk_margin_10);
			skuTxttdrawLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			skuTxttdrawLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			// The SKU text sits below the title and is pinned to the bottom of the info area.
			skuTxttdrawLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
			rightLay.addView(skuTxt, skuTxttdrawLayoutParams);

			//朋友圈没有sku
			if(order.isFriendCollOrderType() && isEmptyName){
				skuTxt.setVisibility(View.GONE);
			}else if(!Util.isEmpty(goods.getSku_name()) && goods.getSku_name().equals(goods.getGoods_title())){
				skuTxt.setVisibility(View.GONE);
			}

			// A positive rights time adds a 47x14dp logo at the bottom left. The SKU text is then
			// moved above it: addRule with 0 removes ALIGN_PARENT_BOTTOM, and the view is removed
			// and re-added so the new params take effect.
			if(order.getOrderRightsTimeInt() > 0){
				ImageView signTxt = new ImageView(context);
				signTxt.setId(ViewUtils.generateViewId());

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						Util.dpToPx(context.getResources(), 47),
						Util.dpToPx(context.getResources(), 14));
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				rightLay.addView(signTxt, layoutParams);

				ImageLoaderUtil.displayImage(context, order.getRights_logo_url(), signTxt);

				skuTxttdrawLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				skuTxttdrawLayoutParams.addRule(RelativeLayout.ABOVE, signTxt.getId());
				rightLay.removeView(skuTxt);
				rightLay.addView(skuTxt, skuTxttdrawLayoutParams);
			}
		}
	}

	/**
	 * Dispatches on the button's key string; a key that matches none of these cases does nothing.
	 */
	@Override
	protected void bottomClick(BottomBtnObj bottomBtnObj, int position, ProgressBar progressBar) {
		if("cancelRefund".equals(bottomBtnObj.clickMethodName)){
			showCancelRefundTipDialog(position);
		}else if("logistics".equals(bottomBtnObj.clickMethodName)){
			logistics(position);
		}else if("refundReturn".equals(bottomBtnObj.clickMethodName)){
			delivery(position);
		}else if("withoutLogistics".equals(bottomBtnObj.clickMethodName)){
			refundWithoutDelivery(position);
		}else if("deleteRefund".equals(bottomBtnObj.clickMethodName)){
			showDelRefundTipDialog(position);
		}else if("complaintMerchant".equals(bottomBtnObj.clickMethodName)){
			complaintMerchants(position);
		}else if("modifyApply".equals(bottomBtnObj.clickMethodName)){
			modifyApply(position);
		}
	}

    /**
     * 修改申请
     * @param position
     */
    private void modifyApply(int position){
    	// Records a "modifyrefund" tap, then opens RequestRefundActivity with request code 101 for
    	// the first order detail. order_details must be non-null and non-empty, because get(0) is
    	// read directly.
    	IStatistics.getInstance(context).pageStatistic(VkerApplication
				.getInstance().getPageName(), "modifyrefund", "tap");
    	
    	OrderInfo orderInfo = dataList.get(position);


    	RequestRefundActivity.startActivityForRequest(context, 101, orderInfo, orderInfo.getOrder_details().get(0), "修改申请");
    }

    /**
     * 投诉商家
     * @param position
     */
    private void complaintMerchants(int position) {
    	// Records a "complainseller" tap, then starts ComplainMerchantsActivity with the order in
    	// the "orderInfo" extra and request code 2001.
    	IStatistics.getInstance(context).pageStatistic(VkerApplication
				.getInstance().getPageName(), "complainseller", "tap");
        OrderInfo orderInfo = dataList.get(position);
        Intent intent = new Intent(context, ComplainMerchantsActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivityForResult(intent, 2001);
    }

    /**
     * 删除退款提示框
     * @param position
     */
    private void showDelRefundTipDialog(int position) {
        // The confirmation is handled by a DeleteRefundConfirmListener that holds this adapter and
        // the row position.
        D.showCustomHorizontal(context, "确定删除此退款?", "删除退款后不能恢复","确定", "取消", new DeleteRefundConfirmListener(this, position));
    }

    /**
     * Package-private rather than private, so other classes in this package can call it. It sends
     * shop id, order number and refund number, with a callback that holds the order and shows
     * loading; refund_info must be non-null.
     */
    final void delRefund(int position){
        OrderInfo order = dataList.get(position);
        OrderRestUsage.orderBuyerDeleteRefund(context, order.getShop_id(), order.getOrder_no(),
        		order.getRefund_info().getRefund_no(),
                new DeleteRefundResponseCallback(this, null, String.class, order).setShowLoading(true));
    }

    /**
     * Opens the return-shipping screen with request code 103, launched through the fragment when
     * one is set.
     */
    private void delivery(int position){
        if(fragment != null){
        	DeliverInfoActivity.startActivityForResultByRefund(fragment, 103, dataList.get(position));
		} else {
			DeliverInfoActivity.startActivityForResultByRefund(context, 103, dataList.get(position));
		}
    }

    /**
     * Sends only shop id and refund number, without the order number. refund_info must be
     * non-null.
     */
    private void refundWithoutDelivery(int position){
        OrderInfo order = dataList.get(position);
        OrderRestUsage.orderBuyerRefundWithoutDelivery(context, order.getShop_id(), order.getRefund_info().getRefund_no(),
                new RefundWithoutDeliveryResponseCallback(this, null, String.class, order).setShowLoading(true));
    }

    /**
     * 取消退货退款提示框
     * @param position
     */
    private void showCancelRefundTipDialog(int position) {
        // The confirmation is handled by a CancelRefundConfirmListener that holds this adapter and
        // the row position.
        D.showCustomHorizontal(context, "确定要“取消退款”吗?", "取消退款后不能恢复", "确定", "取消", new CancelRefundConfirmListener(this, position));
    }

    final void cancelRefund(int position){
        OrderInfo order = dataList.get(position);

        // When refund_info is missing, an empty refund number is sent instead of throwing.
        String refundNo = order.getRefund_info() != null ? order.getRefund_info().getRefund_no() : "";

        OrderRestUsage.orderBuyerCancelRefund(context, order.getShop_id(), order.getOrder_no(),
        		refundNo,
                new CancelRefundResponseCallback(this, null, String.class, order).setShowLoading(true));
    }

	@Override
	protected void orderDetailClick(int position) {
		
	}

	/**
	 * A non-empty mengdian_url opens a preview titled with the shop name; otherwise the shop home
	 * is opened by wp_aid.
	 */
	@Override
	protected void receiverClick(int position) {
		OrderInfo entity = dataList.get(position);
		if (!Util.isEmpty(entity.getMengdian_url())) {
			PreviewActivity.startActivityOnlyUrl(context, entity.getShop_title(),
					entity.getMengdian_url());
		}else{
			ShopHomeActivity.startActivity(context, entity.getWp_aid());
		}
	}

	/**
	 * Opens the refund detail screen with request code 101, through the fragment when present so
	 * that the result comes back there.
	 */
	@Override
	protected void goodsAreaClick(int position) {
		OrderInfo entity = dataList.get(position);
		if(fragment != null){
			BuyerRefundInfoDetailActivity.startActivityForResult(fragment, 101, entity);
		}else {
            BuyerRefundInfoDetailActivity.startActivityForResult(context, 101, entity);
        }
	}

}
