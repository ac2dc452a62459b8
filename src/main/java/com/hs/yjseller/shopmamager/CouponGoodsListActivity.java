/*
 * Shows the goods that a coupon applies to, as a paged grid under a header, with an optional
 * "more" link tile at the end. The coupon's two identifiers come from the segue or from the intent
 * extras that startActivity sets, and the activity closes at once if either is empty.
 * requestCouponGoodsListInfo asks for page currentPage. The result comes back through refreshUI
 * under REQUEST_COUPON_GOODS_LIST_TASK_ID. There the page's products are merged into infos, which
 * is then copied into the adapter, and currentPage moves to the next page. The refresh and
 * load-more listeners receive this activity when initRecyclerView creates them.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CouponGoodsListAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.optimization.entity.CouponGoodsInfo;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through a coupon's goods, keeping every page received so far in infos and mirroring it
 * into the adapter after each response.
 */
public class CouponGoodsListActivity extends BaseActivity {

    /**
     * Task id passed with the list request and matched in refreshUI's switch to pick out that
     * response.
     */
    public static final int REQUEST_COUPON_GOODS_LIST_TASK_ID = 1001;
    /**
     * Number of goods asked for in each page request.
     */
    public final static int pageSize = 20;

    ExRecyclerView couponRecyclerView;
    private CouponGoodsListAdapter goodsListAdapter;
    private TextView title;
    private MoreDropDownView moreDropDownView;
    /**
     * Page number sent by the next request; it starts at 1 and goes up by one after each
     * successful response.
     */
    int currentPage = 1;
    /**
     * Overwritten with the response's page count; the code shown here only writes it.
     */
    int totalPage = 1;
    /**
     * Products from all pages loaded so far, plus at most one trailing PictureInfo link tile; the
     * adapter's list is rebuilt from this.
     */
    List<Object> infos = new ArrayList<>();
    private String couponId;
    private String couponCode;

    /**
     * Puts pid and spid into the extras that onCreate falls back to when the segue has no value,
     * where they become couponId and couponCode.
     */
    public static void startActivity(Context context, String pid, String spid) {
        context.startActivity(new Intent(context, CouponGoodsListActivity.class)
                .putExtra("pid", pid)
                .putExtra("spid", spid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // a value carried by the segue takes precedence over the intent extra
        if (segue != null && !Util.isEmpty(segue.getPid())) {
            // couponId comes from pid and couponCode from spid; both are sent with every page
            // request.
            couponId = segue.getPid();
        } else {
            couponId = getIntent().getStringExtra("pid");
        }
        if (segue != null && !Util.isEmpty(segue.getSpid())) {
            couponCode = segue.getSpid();
        } else {
            couponCode = getIntent().getStringExtra("spid");
        }
        // Both identifiers must be non-empty, because each request needs them. Returning here
        // skips setContentView, so no views are looked up for a screen that is closing.
        if (Util.isEmpty(couponId) || Util.isEmpty(couponCode)) {
            ToastUtil.show(this, "pid或spid为空");
            finish();
            return;
        }
        setContentView(R.layout.coupon_goods_activity);
        couponRecyclerView = (ExRecyclerView) findViewById(R.id.coupon_goods_list);
        moreDropDownView = (MoreDropDownView) findViewById(R.id.more_dropdown_view);
        moreDropDownView.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.topTitle);
        title.setText("用券立减");
        initRecyclerView();
        pageStatistic();
    }

    private void initRecyclerView() {
        goodsListAdapter = new CouponGoodsListAdapter(this);
        goodsListAdapter.setPageName(VkerApplication.getInstance().getPageName());
        // The header layout becomes the list's header view; the list is set up before the adapter
        // and listeners are attached.
        couponRecyclerView.initialize(2).setHeaderView(R.layout.coupon_goods_list_headerview);
        couponRecyclerView.setAdapter(goodsListAdapter);
        couponRecyclerView.setOnRefreshListener(new CouponGoodsRefreshListener(this));
        couponRecyclerView.setOnTopRefresh();
        couponRecyclerView.setReciprocalCount(3);
        couponRecyclerView.setOnLastItemVisibleListener(new CouponGoodsLoadMoreListener(this));
    }


    /**
     * Handles the coupon list response; any other task id is passed only to the base class.
     */
    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQUEST_COUPON_GOODS_LIST_TASK_ID:
                // Both spinners are stopped first, whether the call succeeded or failed.
                couponRecyclerView.onRefreshComplete();
                couponRecyclerView.onLoadMoreComplete();
                // On failure, infos, the adapter and currentPage are left unchanged, so the next
                // request asks for the same page again.
                if (msg.getIsSuccess()) {
                    CouponGoodsInfo couponGoodsInfo = (CouponGoodsInfo) msg.getObj();
                    if (couponGoodsInfo != null && couponGoodsInfo.getGoodsList() != null) {
                        totalPage = couponGoodsInfo.getPageCount();
                        // The link tile must stay last, so the one left over from the previous
                        // page is removed before new goods are appended. For example, [g1..g20,
                        // link] plus a page of g21..g40 with a link gives g1..g40 followed by a
                        // single link, 41 entries.
                        if (!infos.isEmpty() && infos.get(infos.size() - 1) instanceof PictureInfo) {
                            infos.remove(infos.size() - 1);
                        }
                        ArrayList<MarketProduct> goodsList = (ArrayList<MarketProduct>) couponGoodsInfo.getGoodsList();
                        if (goodsList != null && goodsList.size() > 0) {
                            infos.addAll(goodsList);
                        }
                        if (couponGoodsInfo.getLinkMore() != null) {
                            PictureInfo p = couponGoodsInfo.getLinkMore();
                            infos.add(p);
                        }
                    }
                    // The adapter's list is replaced only when there is something to show; an
                    // empty infos leaves whatever the adapter already holds.
                    if (infos.size() > 0) {
                        goodsListAdapter.getInfoList().clear();
                        goodsListAdapter.getInfoList().addAll(infos);
                        goodsListAdapter.notifyDataSetChanged();
                    }
                    // The page advances on any successful response, even one with no goods list.
                    currentPage++;
                }
                break;
        }
    }

    /**
     * Sends couponId, couponCode, currentPage and pageSize; the reply arrives in refreshUI.
     */
    public void requestCouponGoodsListInfo() {
        CouponSoaRestUsage.getCouponGoodsListInfo(REQUEST_COUPON_GOODS_LIST_TASK_ID, getIdentification(), this, couponId, couponCode, currentPage, pageSize);
    }

    /**
     * Records a page view under the application's current page name; couponId is added under the
     * key "spid" only when non-empty, otherwise the map is sent empty.
     */
    private void pageStatistic() {
        Map<String, String> keyVal = new HashMap<>();
        if (!Util.isEmpty(couponId)) {
            keyVal.put("spid", couponId);
        }
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view", keyVal);
    }

}
