/*
 * Shows one fixed-fund product: it reads the product id from the segue or the launch intent,
 * fetches the product detail, and fills a pull-to-refresh list through FxFdProdAdapter in mode 1.
 * requestData sends the request, refreshUI receives the reply under GET_PROD_DETAIL, and initData
 * merges the returned sections into one list for the adapter. The adapter reports the chosen
 * quantity and the agreement checkbox back through onQuantityChange and onCheckChange.
 * switchToPayComfir checks both before the invest button sends the user through FxFdCheckLogin to
 * the pay-confirm screen. The helper classes in this package read and call the package-private
 * Pid, quantity, mAdapter, img_right_btn and requestData directly, so these are shared state.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.FxFdCheckLogin;
import com.hs.yjseller.module.financial.fixedfund.product.adapter.FxFdProdAdapter;
import com.hs.yjseller.module.financial.fixedfund.product.adapter.FxFdProdAdapter$OnCheckChangeListener;
import com.hs.yjseller.module.financial.fixedfund.product.adapter.FxFdProdAdapter$OnQuantityChangeListener;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.GetProdDetail;
import com.wellatra.library.net.bean.model.GetProductDetail;

import java.util.HashMap;
import java.util.List;

public class FxFdProdActivity extends FxFdBaseActivity implements View.OnClickListener, FxFdProdAdapter$OnCheckChangeListener, FxFdProdAdapter$OnQuantityChangeListener {

    private TextView titleTxtView = null, invest;
    private PullToRefreshListView list_option = null;
    ImageView img_right_btn = null;
    FxFdProdAdapter mAdapter = null;
    /**
     * Intent extra key under which startActivity stores the product id; onCreate reads it back
     * only when the segue has no id.
     */
    private static final String GET_PID = "getPid";
    /**
     * Request code passed to FxFdRestUsage; refreshUI matches it to recognise the product-detail
     * reply.
     */
    private static final int GET_PROD_DETAIL = 1002;
    private List<PictureInfo> list_options = null;
    /**
     * Product id: set in onCreate, replaced by the id in each detail reply, and read by the
     * pay-confirm starters and the share statistics.
     */
    String Pid = null;
    private HashMap<String, WebViewShare> share = null;
    /**
     * Share count chosen in the adapter; starts at 0.0, is reset to the server minimum by
     * initData, and is passed on to the pay-confirm screen.
     */
    double quantity;
    private View footView;
    /**
     * Lets onResume skip the fetch on the first resume after onCreate, which has just requested
     * data itself.
     */
    public boolean isFirstRequest = true;

    public static void startActivity(Context context, String Pid) {
        Intent intent = new Intent(context, FxFdProdActivity.class);
        intent.putExtra(GET_PID, Pid);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reruns the login check and then opens
        // pay-confirm without a quantity through PayConfirmStarter.
        switch (resultCode) {
            case Activity.RESULT_OK:
                FxFdCheckLogin.startActivity(FxFdProdActivity.this, new PayConfirmStarter(FxFdProdActivity.this), "FxFdProd", false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fx_fd_prod);
        // An id from the segue takes precedence and the intent extra is the fallback; with
        // neither, the screen closes before any view is set up.
        if (segue != null && !Util.isEmpty(segue.getPid())) {
            Pid = segue.getPid();
        } else
            Pid = getIntent().getStringExtra(GET_PID);
        if (Util.isEmpty(Pid)) {
            finish();
            return;
        }
        L.v("FxFdProdActivity=================> Pid:" + Pid);
        titleTxtView = (TextView) findViewById(R.id.txt_title);
        MoreDropDownView view = (MoreDropDownView) findViewById(R.id.MoreDropDownView);
        view.setVisibility(View.GONE);
        invest = (TextView) findViewById(R.id.tv_invest);
        invest.setOnClickListener(this);
        img_right_btn = (ImageView) findViewById(R.id.img_right_btn);
        img_right_btn.setVisibility(View.VISIBLE);
        img_right_btn.setImageDrawable(getResources().getDrawable(R.drawable.share));
        list_option = (PullToRefreshListView) findViewById(R.id.list_option);
        footView = View.inflate(this, R.layout.fxfd_view_foot, null);
        // The footer stays hidden until initData has content to show, and it is added as not
        // selectable so taps on it are ignored.
        if (footView.getVisibility() == View.VISIBLE) {
            footView.setVisibility(View.INVISIBLE);
        }
        footView.setPadding(0, Util.dpToPx(getResources(), 40), 0, 0);
        list_option.getRefreshableView().addFooterView(footView, null, false);
        // Pulling down from the top calls requestData again; refreshUI ends the refresh animation
        // when the reply arrives.
        list_option.setOnRefreshListener(new PullRefreshListener(this));
        mAdapter = new FxFdProdAdapter(this, 1);
        if (!Util.isEmpty(Pid))
            mAdapter.setPid(Pid);
        int userStatus = GlobalSimpleDB.getJbhUserStstus(this);
        L.v("FxFdProdActivity=================>onCreate userStatus:" + userStatus);
        mAdapter.setUserStstus(userStatus);
        mAdapter.setiProdCallBack(new ProdRefreshCallback(this));
        mAdapter.setOnCheckChangeListener(this);
        mAdapter.setOnQuantityChangeListener(this);
        list_option.setAdapter(mAdapter);
        list_option.setMode(Mode.PULL_FROM_START);
        // The share button made visible above is kept only for user status 1; onResume and
        // ProdRefreshCallback repeat this same check.
        if (userStatus == 1) {
            img_right_btn.setVisibility(View.VISIBLE);
        } else {
            img_right_btn.setVisibility(View.GONE);
        }
        // isFirstRequest stays true after this fetch, so the onResume that follows onCreate does
        // not request a second time.
        requestData();
        isFirstRequest = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            int userStatus = GlobalSimpleDB.getJbhUserStstus(this);
            mAdapter.setUserStstus(userStatus);
            if (userStatus == 1) {
                img_right_btn.setVisibility(View.VISIBLE);
            } else {
                img_right_btn.setVisibility(View.GONE);
            }
            // Example: launch runs onCreate (fetch, flag true) then onResume (no fetch, flag
            // false); coming back later from another screen runs onResume with the flag false and
            // refetches, picking up changes such as a new user status.
            if (!isFirstRequest)
                requestData();
            isFirstRequest = false;
        }

    }

    /**
     * Builds a detail request from the current user's wid and Pid; nothing is sent while Pid is
     * empty. Package-private so the pull listener and the adapter callback can trigger it.
     */
    final void requestData() {
        if (!Util.isEmpty(Pid)) {
            GetProductDetail productDetail = new GetProductDetail();
            productDetail.setWid(GlobalHolder.getHolder().getUser().wid);
            productDetail.setPid(Pid);
            FxFdRestUsage.getProductDetail(this, GET_PROD_DETAIL, getIdentification(), productDetail);
        }
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        super.refreshUI(type, msg);
        // On a failed reply nothing is updated, but onRefreshComplete below still runs, so the
        // pull indicator stops in both cases.
        if (msg.getIsSuccess())
            switch (type) {
                case GET_PROD_DETAIL:
                    GetProdDetail obj = ((GetProdDetail) msg.getObj());
                    if (!Util.isEmpty(obj.getProductName())) {
                        titleTxtView.setText(obj.getProductName());
                    }

                    // The share button responds only when the reply carries share data; otherwise
                    // its click listener is cleared, so a share map kept from an earlier reply is
                    // not reached through the button.
                    if (obj.getShare() != null) {

                        share = obj.getShare();
                        img_right_btn.setOnClickListener(this);
                    } else {
                        img_right_btn.setOnClickListener(null);
                    }
                    initData(obj);

                    break;
            }
        list_option.onRefreshComplete();
    }

    /**
     * Merges the reply into one adapter list: fund info goes to the adapter header, and the body
     * is built as blank item, time entries, amount entries, other entries. The amount entries need
     * a non-null time list, and the blank item is added only when other entries exist.
     */
    private void initData(GetProdDetail getProdDetail) {
        if (getProdDetail != null) {
            /** 基本投资信息 **/
            List<PictureInfo> baseInfo = getProdDetail.getFundInfo();

            /** 持有时间列表 **/
            List<PictureInfo> timeInfo = getProdDetail.getFundTimeInfo();

            /** 投资金额 **/
            List<PictureInfo> investInfo = getProdDetail.getMoneyInfo();

            List<PictureInfo> other = getProdDetail.getOther();
            if (baseInfo != null && baseInfo.size() > 0)
                mAdapter.setHeadViewData(baseInfo);
            if (timeInfo != null && investInfo != null) {
                // Finds the amount entry whose first ext-info value is "quantity" and takes its
                // subtitle as the minimum share count; if several match, the last one wins. A
                // subtitle that is not a number makes parseDouble throw NumberFormatException.
                for (int i = 0; i < investInfo.size(); i++) {
                    PictureInfo investInfoItem = investInfo.get(i);
                    if (investInfoItem.getExtInfo() != null && investInfoItem.getExtInfo().size() > 0 && investInfoItem.getExtInfo().get(0) != null && investInfoItem.getSubtitle() != null
                            && "quantity".equals(investInfoItem.getExtInfo().get(0))) {
                        minQuantity = Double.parseDouble(investInfoItem.getSubtitle());
                        // The selected quantity restarts at the minimum on every reply, e.g.
                        // subtitle "100" gives minQuantity = quantity = 100.0, replacing any
                        // amount the user had entered.
                        quantity = minQuantity;
                    }
                }

                // The amount entries are appended into the list object returned by
                // getFundTimeInfo, so that list is modified in place.
                timeInfo.addAll(investInfo);
            }
            if (timeInfo != null && other != null && other.size() > 0) {
                // Example: time [A, B], amount [C] and other [D] become [blank, A, B, C, D].
                timeInfo.add(0, new PictureInfo());
                timeInfo.addAll(other);
            }

            // If getFundTimeInfo returned null, the adapter is given null as its list.
            list_options = timeInfo;
            // Pid follows the server's id, so later invest and share actions use it.
            Pid = getProdDetail.getPid();
            if (!Util.isEmpty(getProdDetail.getProductName())) {
                titleTxtView.setText(getProdDetail.getProductName());
            }
            mAdapter.setListAndNotifyDataSetChanged(list_options);
            // The footer hidden in onCreate appears once the list has content.
            if (footView.getVisibility() != View.VISIBLE) {
                footView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_right_btn:
                // This param only carries Pid for the statistics event; the share itself uses the
                // share map from the last reply.
                BaseSegueParams param = new BaseSegueParams();
                param.setPid(Pid);
                ShareUtil.directShare(this, share);
                IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "share", "tap", param);
                break;
            case R.id.tv_invest:
                BaseSegueParams params = new BaseSegueParams();
                params.setPid(Pid);
                // The login check and pay-confirm launch happen only when switchToPayComfir
                // passes, but the tap is recorded in statistics either way.
                if (switchToPayComfir()) {
                    FxFdCheckLogin.startActivity(FxFdProdActivity.this, new PayConfirmQuantityStarter(this), "FxFdProd", false);
                }
                IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "investment", "tap", params);
                break;
        }

    }

    /**
     * Agreement checkbox state reported by the adapter; it starts true, so a checkbox the user
     * never touched passes validation.
     */
    private boolean isChecked = true;

    /**
     * Minimum share count; stays 1 until a reply supplies one in initData.
     */
    private double minQuantity = 1;

    /**
     * Returns true only when quantity is at least minQuantity and the agreement is checked;
     * otherwise it shows a toast for the first failing rule. Example: minQuantity 100.0 and
     * quantity 50.0 show the minimum toast with the count cast to int (100). Quantity 100.0 with
     * the box unchecked shows the second toast. Before any reply, quantity 0.0 is below the
     * default 1 and fails.
     */
    private boolean switchToPayComfir() {
        boolean flag = false;
        if (quantity < minQuantity) {
            ToastUtil.showCenterForBusiness(this, "最低起购份额为" + (int) minQuantity + "份");
        } else if (!isChecked) {
            ToastUtil.showCenterForBusiness(this, "\u8bf7\u9605\u8bfb\u5e76\u52fe\u9009\u300a\u805a\u5b9d\u532f\u7406\u8d22\u544a\u77e5\u4e66\u300b");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onCheckChange(boolean isCheck) {
        this.isChecked = isCheck;
    }

    @Override
    public void onQuantityChange(Double quantity) {
        // Stores the adapter's value for switchToPayComfir and PayConfirmQuantityStarter; a null
        // Double would throw NullPointerException on unboxing.
        this.quantity = quantity;
    }

}
