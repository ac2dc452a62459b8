/*
 * Dispatches each tap on the goods-detail bottom bar by the Integer tag stored on the tapped view.
 * Most tags build a small Runnable that holds this listener and reaches the activity through its
 * activity field. Those runnables are handed to CheckLoginTool.startActivity and are not run here.
 * Only tag 5 acts directly: it opens the buyer home page, logs the tap and finishes the activity.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.istatistics.IStatistics;

class BottomBarClickListener implements View.OnClickListener{

	/**
	 * Every runnable built below reads its dialogs, segue and goods fields through this reference.
	 */
	final BaseGoodsDetActivity activity;
	
	BottomBarClickListener(BaseGoodsDetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		int action = 0;
		// A view without a tag does nothing, and a tag that is not an Integer throws
		// ClassCastException at the cast.
		if (arg0.getTag()!=null) {
			action = (Integer)arg0.getTag();
		}else {
			return;
		}
		switch(action) {
			case 1: //立即购买
				CheckLoginTool.startActivity(activity, new BuyNowRunnable(this));
				break;
			case 2: //单独购买
				CheckLoginTool.startActivity(activity, new BuySeparatelyRunnable(this));
				break;
			case 3: //开团
				CheckLoginTool.startActivity(activity, new OpenGroupSkuDialogRunnable(this));
				break;
			case 4: //拼团按钮
				CheckLoginTool.startActivity(activity, new ButtonSkuDialogRunnable(this));
				break;
			case 5: //更多拼团
				// Whatever the goods type, both branches open VDNewMainActivity with "BuyerHome".
				if(activity.goodsType == Constants.GoodsType.TYPE_ONE_GROUP || activity.goodsType == Constants.GoodsType.TYPE_SECKILL_GROUP || activity.goodsType == Constants.GoodsType.TYPE_SUPER_GROUP || activity.goodsType == Constants.GoodsType.TYPE_OVERSEAS_GROUP || activity.goodsType == Constants.GoodsType.TYPE_FREE_GROUP){
					VkerApplication.getInstance().gotoSpecifidActivity(
							VDNewMainActivity.class, "BuyerHome");
				}else{
					VkerApplication.getInstance().gotoSpecifidActivity(
							VDNewMainActivity.class, "BuyerHome");

				}
				IStatistics.getInstance(activity).pageStatisticWithSegue(
						VkerApplication.getInstance().getPageName(),
						"moregroupbuy",
						"tap", activity.segue);
				// Finishing after the navigation removes the detail page from the back stack.
				activity.finish();
				break;
			case 6: //中奖名单
				CheckLoginTool.startActivity(activity, new WinningListRunnable(this));
				break;
			case 7: //加入购物车按钮
				CheckLoginTool.startActivity(activity, new AddToCartRunnable(this));
				break;
			case 9: //直接显示文字状态
				CheckLoginTool.startActivity(activity, new EmptyActionRunnable(this));
				break;
			case 10: //直接显示文字状态
				CheckLoginTool.startActivity(activity, new EmptyCartRunnable(this));
				break;
			case 11: //直接显示文字状态
				CheckLoginTool.startActivity(activity, new EmptyBuyRunnable(this));
				break;
			case 12: //直接显示文字状态
				CheckLoginTool.startActivity(activity, new EmptyJoinRunnable(this));
				break;
			case 13: // 团详情
				CheckLoginTool.startActivity(activity, new GroupDetailRunnable(this));
				break;
			case 14: //参与团
			// Tags 14 and 15 share the join runnable.
			case 15: //参与团
				CheckLoginTool.startActivity(activity, new JoinSkuDialogRunnable(this));
				break;
			case 16: //申请抢购名额
				CheckLoginTool.startActivity(activity, new ApplySkuDialogRunnable(this));
				break;
				
		  // Tag 8 and any unknown tag fall through to here and are ignored.
		  default:
		}
	}

}
