/*
 * Fills one list with the user's coupons, once, when the screen starts. initUI reads the page name
 * from the intent and uses it to pick one of three requests. All three requests use the same
 * request id. refreshUI matches that id and puts the returned data list into the CouponAdapter.
 */
package com.hs.yjseller.icenter.cardpack;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CouponAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.CouponRestUsage;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.wellatra.library.net.bean.model.GetMyCouponList;
import com.wellatra.library.net.bean.model.QueryCoupon;

import org.androidannotations.annotations.EActivity;

import java.util.List;

/**
 * The user's coupons. "getPn" names the list: MDCoupons (shop coupons, the default) or the fixed
 * fund coupons, FxFdAllCoupons to browse them all and FxFdFilterCoupon to pick one of those usable now
 * (QueryCoupon, by the payment's pid and shares) for a payment, which CouponClickListener returns as the result.
 */
@EActivity
public class CouponsManagerActivity extends BaseActivity {
    /**
     * The caller of startActivityForResult below sets this key. The adapter receives the same
     * value through setPageName.
     */
    static final String EXTRA_PAGE_NAME = "getPn";
    private static final String PAGE_FILTER = "FxFdFilterCoupon";
    /**
     * Only one request is made per screen, so one id is enough; refreshUI ignores replies with any
     * other id.
     */
    private static final int REQ_ID_COUPONS = 1001;

    /**
     * Pid and Shares are used only on the filter page, where they fill the QueryCoupon. This class
     * never assigns them itself.
     */
    String Shares;
    String Pid;
    int EntranceType;
    private String pageName;
    private CouponAdapter adapter;

    /**
     * Starts the subclass CouponsManagerActivity_ on the filter page, with pid and shares stored
     * under "getPID" and "getShares". The result returns to the caller's onActivityResult under
     * requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String pid, String shares) {
        activity.startActivityForResult(new Intent(activity, CouponsManagerActivity_.class).putExtra(EXTRA_PAGE_NAME, PAGE_FILTER)
                .putExtra("getPID", pid).putExtra("getShares", shares), requestCode);
    }

    @Override
    public void initUI() {
        super.initUI();
        pageName = getIntent().getStringExtra(EXTRA_PAGE_NAME);
        // If the intent has no page name, the screen falls back to shop coupons.
        if (pageName == null) {
            pageName = "MDCoupons";
        }
        topTitle.setText(R.string.coupons_title);
        // The adapter gets the page name and entrance type before it is attached to the list, so
        // its first draw already uses them.
        adapter = new CouponAdapter(this);
        adapter.setPageName(pageName);
        adapter.setEntranceType(EntranceType);
        ((ListView) findViewById(R.id.coupon_list_view)).setAdapter(adapter);
        // The dialog closes in refreshUI when the reply for REQ_ID_COUPONS arrives.
        showProgressDialog();
        if ("MDCoupons".equals(pageName)) {
            CouponRestUsage.getCoupon(REQ_ID_COUPONS, getIdentification(), this, "1", "20", null, null);
        } else if (PAGE_FILTER.equals(pageName)) {
            QueryCoupon queryCoupon = new QueryCoupon();
            queryCoupon.setPid(Pid);
            queryCoupon.setShares(Shares);
            FxFdRestUsage.queryCoupon(this, REQ_ID_COUPONS, getIdentification(), queryCoupon);
        } else {
            // Any other page name, such as FxFdAllCoupons, gets here and requests the full list
            // with an empty GetMyCouponList.
            FxFdRestUsage.getMyCouponList(this, REQ_ID_COUPONS, getIdentification(), new GetMyCouponList());
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == REQ_ID_COUPONS) {
            dismissProgressDialog();
            // On a failed reply, a null body or a null data list, the adapter keeps its old list;
            // on a first load, the screen stays empty.
            if (msg.getIsSuccess() && msg.getObj() != null) {
                List<CouponData> list = ((ResponseObj<CouponData>) msg.getObj()).getDatalist();
                if (list != null) {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
