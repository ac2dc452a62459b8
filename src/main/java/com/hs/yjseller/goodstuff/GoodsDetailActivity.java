/*
 * Offers four static entry points that open this goods detail screen. Each one fills a
 * BaseSegueParams with pid, a GoodsDetail whose first argument is 2, and a link-info map holding
 * the scene under "scene". It then passes them to the inherited startActivity or
 * startActivityForResult. The Wp variants identify the goods by aid and put goods_id in
 * GoodsDetail's third slot; the other two set shop_id and put goods_id in the second slot.
 */
package com.hs.yjseller.goodstuff;

import android.content.Context;

import com.hs.yjseller.module.fightgroup.activity.BaseGoodsDetActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.HashMap;

public class GoodsDetailActivity extends BaseGoodsDetActivity {

    public static void startActivityWpGoods(Context context, String aid, String goods_id, String scene, String pid){
        BaseSegueParams segueParams = new BaseSegueParams();
        segueParams.setAid(aid);
        segueParams.setPid(pid);
        // goods_id is the only identifier filled into GoodsDetail here; the remaining slots stay
        // null.
        GoodsDetail detail = new GoodsDetail(2, null, goods_id, null ,null);
        segueParams.setGoods(detail);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        segueParams.setLinkInfo(params);
        startActivity(context, GoodsDetailActivity.class, segueParams);
    }

    /**
     * Same payload as startActivityWpGoods, but the caller's requestCode is forwarded to
     * startActivityForResult.
     */
    public static void startActivityWpGoodsForResult(Context context, int requestCode, String aid, String goods_id, String scene,  String pid){
        BaseSegueParams segueParams = new BaseSegueParams();
        segueParams.setAid(aid);
        segueParams.setPid(pid);
        GoodsDetail detail = new GoodsDetail(2, null, goods_id, null ,null);
        segueParams.setGoods(detail);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        segueParams.setLinkInfo(params);
        startActivityForResult(context, requestCode, GoodsDetailActivity.class, segueParams);
    }

    public static void startActivityGoods(Context context, String shop_id, String goods_id, String scene, String pid){
        BaseSegueParams segueParams = new BaseSegueParams();
        segueParams.setShop_id(shop_id);
        segueParams.setPid(pid);
        // Unlike the Wp variants, aid stays unset and goods_id moves to the second GoodsDetail
        // slot.
        GoodsDetail detail = new GoodsDetail(2, goods_id, null, null ,null);
        segueParams.setGoods(detail);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        segueParams.setLinkInfo(params);
        startActivity(context, GoodsDetailActivity.class, segueParams);
    }

    /**
     * For-result counterpart of startActivityGoods; it builds an identical payload and forwards
     * requestCode.
     */
    public static void startActivityGoodsForResult(Context context, int requestCode, String shop_id, String goods_id, String scene, String pid){
        BaseSegueParams segueParams = new BaseSegueParams();
        segueParams.setShop_id(shop_id);
        segueParams.setPid(pid);
        GoodsDetail detail = new GoodsDetail(2, goods_id, null, null ,null);
        segueParams.setGoods(detail);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        segueParams.setLinkInfo(params);
        startActivityForResult(context, requestCode, GoodsDetailActivity.class, segueParams);
    }

}
