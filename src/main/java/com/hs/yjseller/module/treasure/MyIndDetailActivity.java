/*
 * Shows the detail screen for one period of a treasure item, identified by `periodsId`. The screen
 * has a paged list of number records, a bottom action bar built from the server response, and an
 * order flow. `onResume`, pull-down and a successful payment all call `onHeaderRefresh`, which
 * calls `getData`. The response comes back through `refreshUI`, keyed by the request id. The first
 * page also captures `goodsId`, `shopType` and `shopId` and rebuilds the bottom bar. Ordering
 * chains three requests through `refreshUI`: join-number lookups fill `indGoodsDialog`,
 * `commitOrder` sends the order, and a successful order opens `PayActivity`. Whenever it returns
 * result code 200, page one reloads.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.DbDetailAdpter;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.IndGoodsDialog;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView.OnRefreshListener;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.DBDetailResponse;
import com.wellatra.library.net.bean.model.DBDetailResponse.GetDBNumRecord;
import com.wellatra.library.net.bean.model.GetDBDetailRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterRequest.Goods;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumResponse;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyIndDetailActivity extends BaseActivity implements View.OnClickListener, ExRecyclerView.OnRefreshListener {

    /**
     * Request ids passed to IndianPageRestUsage. The same value comes back as `what` in refreshUI,
     * which uses it to pick the branch, so all four must stay distinct.
     */
    private static final int LOAD_DETAIL_DATA = 0;
    private static final int REQ_ID_COMMIT_ORDER = 1;
    private static final int REQ_ID_JOINNUM = 2;
    /**
     * An instance constant rather than static, but it plays the same role as the ids above.
     */
    private final int REQ_ID_COMMIT_JOINNUM = 3;

    /**
     * Targets for the bottom buttons, keyed by the action item's index. initBottomButton assigns
     * them and onClick reads them. Index 3 is stored, but a tap on tag "3" opens the goods dialog
     * instead of following it.
     */
    private GlobalPageSegue bottomActionSegue0;
    private GlobalPageSegue bottomActionSegue1;
    private GlobalPageSegue bottomActionSegue2;
    private GlobalPageSegue bottomActionSegue3;
    private GlobalPageSegue bottomActionSegue4;
    private GlobalPageSegue bottomActionSegue5;
    private GlobalPageSegue bottomActionSegue6;
    @ViewById
    LinearLayout layoutAction;

    @ViewById
    ExRecyclerView recyclerView;
    private DbDetailAdpter adpter;
    private IndGoodsDialog indGoodsDialog;
    @ViewById
    MoreDropDownView moreDropDownView;
    /**
     * Filled from the page-1 banner segue and sent with every order and join-number request. Until
     * that response arrives, `goodsId` is null, `shopType` is "1" and `shopId` is empty.
     */
    private String goodsId;
    /**
     * Request code for PayActivity, matched again in onActivityResult.
     */
    private final int PAY_REQUEST_CODE = 101;
    /**
     * Stays -1 until initUI parses it from the segue's pid.
     */
    private long periodsId = -1;
    private String shopId = "";

    private String shopType = "1";

    /**
     * Quantity the REQ_ID_COMMIT_JOINNUM branch orders. Nothing in this class writes it apart from
     * the initial 0.
     */
    public int selQuantity = 0;

    /**
     * Starts the screen through the subclass's intent builder with a "flag" extra.
     */
    public static void startActivity(Context context, Long flag) {
        MyIndDetailActivity_.intent(context).extra("flag", flag).start();
    }

    @Override
    public void initUI() {
        super.initUI();
        getIntent();
        topTitle.setText(getString(com.hs.yjseller.R.string.my_ind_detail_activity_top_title));

        topLeft.setVisibility(View.VISIBLE);

        moreDropDownView.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.single_chat_suppler_detail_info_activity_top_left), null, null, null);
        topLeft.setPadding(20, 0, 0, 0);
        // `segue` is inherited. Its pid must be a decimal long, or parseLong throws
        // NumberFormatException. With no segue, a toast is shown and finish() is called.
        if (segue != null) {
            this.periodsId = Long.parseLong(segue.getPid()) ;
        } else {
            ToastUtil.showCenter(this, "参数有误");
            this.finish();
        }
        adpter = new DbDetailAdpter(this);
        // One span in a vertical staggered grid lays rows out as a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHeaderView(R.layout.view_all_num_header);
        recyclerView.setFooterView(R.layout.view_all_num_footer);
        // Registering this activity routes pull-down to onHeaderRefresh and load-more to
        // onFooterRefresh.
        recyclerView.setOnRefreshListener(this);
        recyclerView.setAdapter(adpter);

        indGoodsDialog = new IndGoodsDialog(this);
        // The dialog listener gets this activity so it can reach the order methods and
        // `selQuantity`.
        indGoodsDialog.setOnDialogClickListener(new MyIndDetailDialogListener(this));

    }

    @Click
    void common_toplayout_left() {
        this.finish();
    }

    /**
     * Requests the page held in `pageNum`, so callers must set it first. The response arrives in
     * refreshUI under LOAD_DETAIL_DATA. `user.wid` must parse as a long, or the call throws before
     * any request is sent.
     */
    private void getData() {
        GetDBDetailRequest request = new GetDBDetailRequest();
        request.setWid(Long.parseLong(user.wid));
        request.setPeriodsId(periodsId);
        request.setPage(pageNum);
        IndianPageRestUsage.robTreasureDetail(this, LOAD_DETAIL_DATA, getIdentification(), request);
    }

    /**
     * Builds an order with a single Goods entry. The entry is added before its fields are set,
     * which works because the list holds the same object. A wid that fails to parse falls back to
     * buyer id 0 instead of aborting. The reply is handled under REQ_ID_COMMIT_ORDER.
     */
    public void commitOrder(int quantity) {
        CommitOrderAdapterRequest request = new CommitOrderAdapterRequest();
        CommitOrderAdapterRequest.Goods goods = new CommitOrderAdapterRequest.Goods();
        request.goodsList.add(goods);
        goods.goodsId = goodsId;
        goods.quantity = quantity;
        goods.shopType = shopType;
        goods.periodsId = periodsId;
        try {
            request.buyerWId = Long.parseLong(user.wid);
        } catch (Exception e) {
            request.buyerWId = 0;
        }
        IndianPageRestUsage.commitOrder(this, REQ_ID_COMMIT_ORDER, getIdentification(), request);
    }

    /**
     * Same request as reloadJoinNumAndCommitOrder. Only the id differs, so this reply opens the
     * dialog instead of placing an order.
     */
    public void selectJoinNum() {
        JoinNumRequest request = new JoinNumRequest();
        request.setPeriodsId(periodsId);
        request.setShopType(shopType);
        request.setGoodsId(goodsId);
        IndianPageRestUsage.selectJoinNum(this, REQ_ID_JOINNUM, getIdentification(), request);
    }


    /**
     * Refreshes the join numbers under REQ_ID_COMMIT_JOINNUM. Its reply triggers commitOrder with
     * the quantity capped at what is left.
     */
    public void reloadJoinNumAndCommitOrder() {
        JoinNumRequest request = new JoinNumRequest();
        request.setPeriodsId(periodsId);
        request.setShopType(shopType);
        request.setGoodsId(goodsId);
        IndianPageRestUsage.selectJoinNum(this, REQ_ID_COMMIT_JOINNUM, getIdentification(), request);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tag is the action item's index string, set by initBottomButton. Tags 0, 1, 2 and 4
        // follow their stored segue only when one was received.
        String tagId = (String) v.getTag();
        if (tagId.equals("0")) {
            if (bottomActionSegue0 != null) {
                WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                controller.segueAppSpecifiedPages(bottomActionSegue0);
            }
        } else if (tagId.equals("1")) {
            if (bottomActionSegue1 != null) {
                WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                controller.segueAppSpecifiedPages(bottomActionSegue1);
            }
        } else if (tagId.equals("2")) {
            if (bottomActionSegue2 != null) {
                WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                controller.segueAppSpecifiedPages(bottomActionSegue2);
            }
        } else if (tagId.equals("3")) {
            // Reloads the goods dialog's data instead of following a segue.
            indGoodsDialog.loadData();
        } else if (tagId.equals("4")) {
            if (bottomActionSegue4 != null) {
                WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                controller.segueAppSpecifiedPages(bottomActionSegue4);
            }
        } else if (tagId.equals("5")) {
            // For share buttons, the "webViewShareMap" entry in the link info is serialized to a
            // JSON string with Gson. It is stored on the shared helper and passed on to
            // directShare.
            Map<String, Object> map = bottomActionSegue5.getSegue().getLinkInfo();
            Object object = map.get("webViewShareMap");
            WebViewNativeHelperController.INSTANCE.setShareMap(new com.google.gson.Gson().toJson(object));
            ShareUtil.directShare(this, WebViewNativeHelperController.INSTANCE.getShareMap());
        } else if (tagId.equals("6")) {
            Map<String, Object> map = bottomActionSegue6.getSegue().getLinkInfo();
            Object object = map.get("webViewShareMap");
            WebViewNativeHelperController.INSTANCE.setShareMap(new com.google.gson.Gson().toJson(object));
            ShareUtil.directShare(this, WebViewNativeHelperController.INSTANCE.getShareMap());
        }
    }

    @Override
    public void refreshUI(int what, MSG gsonMsg) {
        switch (what) {
            case LOAD_DETAIL_DATA:
                // Both loading indicators are stopped before the success check, so a failed load
                // still ends the spinner.
                recyclerView.onLoadNoMoreComplete();
                recyclerView.onRefreshComplete();
                if (gsonMsg.getIsSuccess()) {
                    DBDetailResponse response = (DBDetailResponse) (gsonMsg.getObj());
                    PictureInfo pictureInfo = response.getPictureInfo();

                    // Only the first page carries the identifiers used for ordering. `shopType` is
                    // taken from the link-info map and cast to String. The adapter gets the
                    // current elapsedRealtime as its reference time.
                    if (pageNum == 1) {
                        if (pictureInfo != null) {
                            goodsId = pictureInfo.getSegue().getSegue().getGoods_id();
                            shopType = (String) pictureInfo.getSegue().getSegue().getLinkInfo().get("shopType");
                            shopId = pictureInfo.getSegue().getSegue().getShop_id();
                            long curTime = SystemClock.elapsedRealtime();
                            adpter.setCurTime(curTime);
                        }
                    }
                    if (pageNum == 1) {
                        // The bottom bar is rebuilt only from page 1, so loading more pages leaves
                        // it as is.
                        initBottomButton(response.getActionItemList(), pictureInfo != null ? pictureInfo.getSubtitle() : null);
                    }
                    if (pageNum == 1) {
                        PictureInfo desc = response.getDesc();
                        adpter.setDescInfo(desc);

                        // A page-1 response replaces the list: banner first, its records after.
                        adpter.getmInfoLists().clear();
                        adpter.setBannerData(pictureInfo);
                    }
                    List<DBDetailResponse.GetDBNumRecord> dBNumRecordList = response.getDbNumRecordList();
                    // Records are appended, so later pages accumulate in order after page 1.
                    adpter.getmInfoLists().addAll(dBNumRecordList);

                    adpter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenterForServer(this, gsonMsg);
                }
                break;
            case REQ_ID_COMMIT_ORDER:
                if (gsonMsg.getIsSuccess()) {
                    CommitOrderAdapterResponse rsp = (CommitOrderAdapterResponse) gsonMsg.getObj();
                    // The payment screen gets the payment number, amount, first order number and
                    // this page's ids. The "" + concatenation turns each of them into a string.
                    PayActivity.startActivityIndiana(this, PAY_REQUEST_CODE, "" + rsp.paymentNo, "" + rsp.amount, "" + rsp.orderNos.get(0), shopId, goodsId,
                            "" + periodsId, rsp.isSupportBank);
                    if (indGoodsDialog != null) {
                        indGoodsDialog.dismiss();
                    }
                } else {
                    // On failure the dialog data is reloaded before the server message is shown.
                    indGoodsDialog.loadData();
                    ToastUtil.showCenterForServer(this, gsonMsg);
                }
                break;
            case REQ_ID_JOINNUM:
                if (gsonMsg.getIsSuccess()) {
                    // The dialog is shown first and then filled, with `true` here versus `false`
                    // in the commit path below.
                    indGoodsDialog.show();
                    JoinNumResponse response = (JoinNumResponse) gsonMsg.getObj();
                    indGoodsDialog.setData(response, true);
                } else {
                    ToastUtil.showCenterForServer(this, gsonMsg);
                }
                break;
            case REQ_ID_COMMIT_JOINNUM:
                if (gsonMsg.getIsSuccess()) {
                    JoinNumResponse response = (JoinNumResponse) gsonMsg.getObj();
                    indGoodsDialog.setData(response, false);

                    // never order more than what is left
                    int restNum = indGoodsDialog.restNum;
                    if (selQuantity > restNum) {
                        commitOrder(restNum);
                    } else {
                        commitOrder(selQuantity);
                    }
                } else {
                    ToastUtil.showCenterForServer(this, gsonMsg);
                }
                break;
        }
    }

    /**
     * Clears the bar and keeps it hidden unless the list has at least one entry. Any entry, even a
     * null one, makes it visible. Each non-null item becomes a Button tagged with its index,
     * orange with white 14sp text and wrap width. The per-index branches then change its color,
     * weight or subtitle.
     */
    private void initBottomButton(List<GoodsInfo> actionItemList, String subtitle) {
        layoutAction.setVisibility(View.GONE);
        layoutAction.removeAllViews();

        for (int i = 0; i < actionItemList.size(); i++) {
            GoodsInfo actionItem = actionItemList.get(i);
            layoutAction.setVisibility(View.VISIBLE);
            if (actionItem != null) {
                String index = actionItem.getIndex();
                String text = actionItem.getTitle();
                String s = actionItem.getSubtitle();
                Button itemLayout = new Button(this);
                itemLayout.setPadding(DisplayUtil.dip2px(this, 10F), 0, DisplayUtil.dip2px(this, 10F), 0);
                itemLayout.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                itemLayout.setBackgroundColor(0xffff5d37);
                itemLayout.setTextColor(0xffffffff);
                itemLayout.setTextSize(14);
                itemLayout.setLayoutParams(sp);
                itemLayout.setText(Html.fromHtml(text));
                itemLayout.setTag(index);
                itemLayout.setOnClickListener(this);
                layoutAction.addView(itemLayout);
                // Indexes 0 and 4 insert a subtitle TextView at position 0, so it sits before
                // every button already added. Its weight of 1 takes the leftover width.
                if (index.equals("0")) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    tv.setTextSize(12F);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    tv.setPadding(DisplayUtil.dip2px(this, 8F), 0, DisplayUtil.dip2px(this, 8F), 0);
                    layoutAction.addView(tv, 0);
                    tv.setText(Html.fromHtml(s));
                    bottomActionSegue0 = actionItem.getSegue();
                } else if (index.equals("1")) {
                    bottomActionSegue1 = actionItem.getSegue();
                    // Index 1 swaps the orange background for grey.
                    itemLayout.setBackgroundColor(0xff615f60);
                } else if (index.equals("2")) {
                    bottomActionSegue2 = actionItem.getSegue();
                } else if (index.equals("3")) {
                    bottomActionSegue3 = actionItem.getSegue();
                    // Weight 1 lets this button share the leftover width. Next to a weight-1
                    // subtitle, for example, each gets half.
                    LinearLayout.LayoutParams btnSp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    itemLayout.setLayoutParams(btnSp);
                } else if (index.equals("4")) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    tv.setTextSize(12F);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    tv.setPadding(DisplayUtil.dip2px(this, 8F), 0, DisplayUtil.dip2px(this, 8F), 0);
                    layoutAction.addView(tv, 0);
                    tv.setText(Html.fromHtml(s));
                    bottomActionSegue4 = actionItem.getSegue();
                } else if (index.equals("5")) {
                    // Weight 3 against a weight-1 subtitle gives this button three quarters of the
                    // leftover width.
                    LinearLayout.LayoutParams btnSp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 3);
                    itemLayout.setLayoutParams(btnSp);
                    bottomActionSegue5 = actionItem.getSegue();
                    // The background comes from the "color" link-info entry when present,
                    // otherwise grey #615F60. Color.parseColor throws IllegalArgumentException on
                    // a malformed value.
                    String color = (String) bottomActionSegue5.getSegue().getLinkInfo().get("color");
                    if (color != null) itemLayout.setBackgroundColor(Color.parseColor(color));
                    else itemLayout.setBackgroundColor(Color.parseColor("#615F60"));
                } else if (index.equals("6")) {
                    bottomActionSegue6 = actionItem.getSegue();
                    String color = (String) bottomActionSegue6.getSegue().getLinkInfo().get("color");
                    if (color != null) itemLayout.setBackgroundColor(Color.parseColor(color));
                    else itemLayout.setBackgroundColor(Color.parseColor("#615F60"));
                    // Index 6 adds a leading subtitle only when the subtitle is non-empty.
                    if (!Util.isEmpty(s)) {
                        TextView tv = new TextView(this);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        tv.setTextSize(12F);
                        tv.setGravity(Gravity.CENTER_VERTICAL);
                        tv.setPadding(DisplayUtil.dip2px(this, 8F), 0, DisplayUtil.dip2px(this, 8F), 0);
                        layoutAction.addView(tv, 0);
                        tv.setText(Html.fromHtml(s));
                    }
                }
            }
        }

    }

    @Override
    public void onHeaderRefresh() {
        // The list is cleared and redrawn at once, so old rows vanish before page 1 arrives and
        // refreshUI knows to rebuild the header data.
        pageNum = 1;
        adpter.getmInfoLists().clear();
        adpter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onFooterRefresh() {
        // pageNum is bumped before the request. refreshUI reads the same field, so only page 1
        // resets the list.
        pageNum += 1;
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PAY_REQUEST_CODE:
                // A payment result of 200 reloads page 1 to show the new records. Any other result
                // leaves the list as is.
                if (resultCode == 200) {
                    onHeaderRefresh();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first show after initUI, so the
        // list is always reloaded from page 1.
        onHeaderRefresh();
    }
}
