package com.hs.yjseller.module.optimization;

import com.hs.yjseller.entities.Model.marketing.GoodsRemind;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CommonGroupGoodsViewHolderSingleLine;

class SecondKillRemindToggleListener implements CommonGroupGoodsViewHolderSingleLine.SecondKillRemindListener {
    final ComponentFragment fragment;

    SecondKillRemindToggleListener(ComponentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called with the row position, the plan (activity) id, the goods id, the goods' current
     * remind state, its topic and sell type. A set reminder is cancelled, otherwise one is set.
     */
    @Override
    public void secondKillRemind(int position, int activityId, String gid, int needRemind, String topic, String sellType) {
        GoodsRemind remind = new GoodsRemind();
        remind.setActivityId(String.valueOf(activityId));
        remind.setWp_goods_id(gid);
        remind.setPosition(position);
        fragment.remindClickMaps.put(gid, remind);
        int remindStatus = needRemind == CommonGroupGoodsViewHolderSingleLine.SECOND_KILL_REMIND
                ? CommonGroupGoodsViewHolderSingleLine.SECOND_KILL_CANCEL_REMIND : CommonGroupGoodsViewHolderSingleLine.SECOND_KILL_REMIND;
        fragment.remind(activityId, gid, remindStatus, topic, sellType);
    }
}
