/*
 * Opens the goods detail screen when a goods card is tapped, after logging a "goods" statistic
 * event. It builds segue parameters from the goods info captured at bind time plus the scene
 * string. It uses the view holder only for its context and as a check that a product has been
 * bound.
 */
package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.PromotionGoodsInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.HashMap;

class GoodsDetailClickListener implements GridGoodsInfoView.OnItemClickListener {
    final GirdGoodsViewHolderSingleLine viewHolder;
    final PromotionGoodsInfo goodsInfo;
    final String scene;
    GoodsDetailClickListener(GirdGoodsViewHolderSingleLine girdGoodsViewHolderSingleLine, PromotionGoodsInfo info, String scene) {
        viewHolder = girdGoodsViewHolderSingleLine;
        goodsInfo = info;
        this.scene = scene;
    }

    @Override
    public void onItemclick() {
        IStatistics.getInstance(viewHolder.context).pageStatisticPromotionProduct("goods", goodsInfo.getActivityTitle(), goodsInfo.getClassifyTitle(), goodsInfo.getAid(),goodsInfo.getWp_goods_id());
        // The statistic above is logged even when this check fails and nothing opens.
        if (viewHolder.promotionProduct != null) {
            BaseSegueParams segueParams = new BaseSegueParams();
            segueParams.setPid(goodsInfo.getActivityId());
            GoodsDetail goodsDetail = new GoodsDetail();
            // The scene is passed in linkInfo only when it is non-empty.
            if (!Util.isEmpty(scene)) {
                HashMap<String, Object> linkInfo = new HashMap<>();
                linkInfo.put("scene", scene);
                segueParams.setLinkInfo(linkInfo);
            }
            // When gid is present, its text before the first "_" becomes the aid while the whole
            // gid is the goods id; for gid "123_45" that gives aid "123" and goods id "123_45".
            // Without a gid, aid and wp_goods_id are used as they stand.
            if(!Util.isEmpty(goodsInfo.getGid())){
                segueParams.setAid(goodsInfo.getGid().split("_")[0]);
                goodsDetail.setWp_goods_id(goodsInfo.getGid());
            }else{
                segueParams.setAid(goodsInfo.getAid());
                goodsDetail.setWp_goods_id(goodsInfo.getWp_goods_id());
            }
            goodsDetail.setIndex(goodsInfo.getIndex());
            goodsDetail.setSellType(goodsInfo.getSellTypeInt());
            goodsDetail.setTopic(goodsInfo.getTopic());
            segueParams.setGoods(goodsDetail);
            BaseActivity.startActivity(viewHolder.context, GoodsDetailActivity.class, segueParams);
        }
    }
}
