/*
 * Holds the list of bean rewards and their total for the invite-friends page of the member centre.
 * Unlike the other value objects here, it does not extend BaseObject.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;

import java.util.ArrayList;

/** 会员中心-邀请好友-累计领取豆子*/
public class FxFdRewardList {

	/**豆子列表*/
	private ArrayList<FxFdPictureInfo> rewardList = null;
	
	public ArrayList<FxFdPictureInfo> getRewardList() {
		return rewardList;
	}
	public void setRewardList(ArrayList<FxFdPictureInfo> rewardList) {
		this.rewardList = rewardList;
	}
	
	/**总豆子数*/
	private String totalReward = null;

	public String getTotalReward() {
		return totalReward;
	}

	public void setTotalReward(String totalReward) {
		this.totalReward = totalReward;
	}
}
