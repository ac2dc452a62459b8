/*
 * Shows one coupon's detail page in one of two layouts, chosen in onCreate from the page name pn.
 * For MDCoupons it takes a coupon number from the segue, requests the detail from the coupon
 * service and fills the layout when the reply reaches refreshUI. For the two FxFd names it fills a
 * different layout at once from a CouponData passed in the intent. refreshUI also handles an
 * inactive-count reply by texting friends or opening CouponInactivedListActivity, and the two
 * static starters build the intent for each path.
 */
package com.hs.yjseller.icenter.cardpack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.entities.CouponDetail;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailActivity extends BaseActivity {
    /**
     * Request id passed with the detail request; refreshUI matches the reply on it.
     */
    private final int REQ_SINGLE_COUPON = 1002;
    private final static String GET_COUPON_OBJECT = "coupon";

    private final static String GET_COUPON_SN = "couponSn";

    /**
     * Reply id handled in refreshUI for the inactive-friend count.
     */
    private final int REQ_INACTIVE_COUNT = 1006;

    /**
     * Page name that picks the layout and fill path in onCreate.
     */
    private String pn = null;

    private CouponData FxFdCoupon = null;

    /**
     * Coupon number for the MDCoupons path, taken from the segue pid.
     */
    private String mCouponSN = null;

    private int mInactiveCnt = 0;

    private TextView coupon_detail_title = null;

    private RelativeLayout coupon_detail_body = null;

    private TextView coupon_detail_value_condition = null;

    private TextView coupon_detail_effday = null;

    private TextView coupon_detail_value = null;

    private ImageView coupon_detail_hongbao = null;

    private TextView coupon_detail_rule_content = null;

    private TextView coupon_detail_action = null;

    private View coupon_detail_bg = null;

    private Button backBtn;

    private TextView tv_title;

    private ImageView coupon_detail_rule = null;

    private TextView coupon_detail_effday_sign = null;

    private TextView tv_coupon_type = null;

    private ImageView coupon_head_bg = null;

    private TextView coupon_detail_rule_title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a segue, pn and the coupon come from intent extras; with one, pn comes from its
        // mc, or, when that is absent, the page is MDCoupons and the segue pid is the coupon
        // number.
        if (segue == null) {

            if (getIntent() != null) {
                pn = getIntent().getStringExtra("getPn");
                FxFdCoupon = (CouponData) getIntent().getSerializableExtra("coupon");
            }
        } else {
            if (segue.getMc() != null)
                pn = segue.getMc().getPn();
            else {
                pn = "MDCoupons";
                mCouponSN = segue.getPid();
            }

        }

        // An empty pn, or one matching none of the three names, sets no layout and does not
        // finish. MDCoupons needs both a segue and a coupon number and then waits for the network
        // reply, while the FxFd layout is filled at once from FxFdCoupon.
        if (!Util.isEmpty(pn)) {
            if ("MDCoupons".equals(pn)) {
                if (segue == null || Util.isEmpty(mCouponSN))
                    finish();
                else {
                    setContentView(R.layout.coupon_detail);
                    getCouponDetail();
                }
            } else if ("FxFdAllCoupons".equals(pn) || "FxFdFilterCoupon".equals(pn)) {
                setContentView(R.layout.fxfd_activity_coupon_detail);
                FxFdRefreshUI();
            }
        }

    }

    /**
     * Binds the FxFd layout and fills it from FxFdCoupon; nothing past the title is set when the
     * coupon is null. Status 1 shows a usable button with a click listener, 2 used and 3 expired;
     * any other status leaves the button as the layout defines it, with no listener.
     */
    private void FxFdRefreshUI() {

        MoreDropDownView rightMoreButton = (MoreDropDownView) findViewById(R.id.right_drop_button);
        // The drop-down menu is hidden on this page.
        rightMoreButton.setVisibility(View.GONE);
        coupon_detail_title = (TextView) findViewById(R.id.coupon_detail_title);
        coupon_detail_body = (RelativeLayout) findViewById(R.id.coupon_detail_body);
        coupon_detail_value_condition = (TextView) findViewById(R.id.coupon_detail_value_condition);
        coupon_detail_effday = (TextView) findViewById(R.id.coupon_detail_effday);
        coupon_detail_value = (TextView) findViewById(R.id.coupon_detail_value);
        coupon_detail_rule_content = (TextView) findViewById(R.id.coupon_detail_rule_content);
        coupon_detail_hongbao = (ImageView) findViewById(R.id.coupon_detail_hongbao);
        coupon_detail_action = (TextView) findViewById(R.id.coupon_detail_action);
        coupon_detail_bg = findViewById(R.id.coupon_detail_bg);
        backBtn = (Button) findViewById(R.id.back_bt);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("红包详情");
        if (FxFdCoupon != null) {
            int status = FxFdCoupon.getStatus();
            coupon_detail_title.setText(FxFdCoupon.getCouponTitle());
            coupon_detail_value_condition.setText("满" + FxFdCoupon.getEvery() + "使用");
            coupon_detail_effday.setText("有效期  " + FxFdCoupon.getStartDate() + "至" + FxFdCoupon.getEndDate());
            coupon_detail_value.setText(FxFdCoupon.getAmount());
            coupon_detail_rule_content.setText(FxFdCoupon.getUseRule());
            FxFdSetIcon(FxFdCoupon);
            switch (status) {
                case 1:
                    coupon_detail_bg.setBackgroundResource(R.drawable.fxfd_coupon_icon_item_bg2);
                    coupon_detail_action.setBackgroundResource(R.drawable.text_shape5);
                    coupon_detail_action.setText("立即使用");
                    coupon_detail_action.setOnClickListener(new CouponUseClickListener(this));
                    break;
                case 2:
                    coupon_detail_bg.setBackgroundResource(R.drawable.fxfd_coupon_icon_item_bg3);
                    coupon_detail_action.setBackgroundResource(R.drawable.text_shape5_click);
                    coupon_detail_action.setText("已使用");
                    break;
                case 3:
                    coupon_detail_bg.setBackgroundResource(R.drawable.fxfd_coupon_icon_item_bg3);
                    coupon_detail_action.setBackgroundResource(R.drawable.text_shape5_click);
                    coupon_detail_action.setText("已失效");
                    break;
            }
        }
    }

    /**
     * Sends the request only when there is a coupon number; the progress dialog shown here is
     * dismissed in refreshUI when the REQ_SINGLE_COUPON reply arrives, whether it succeeded or
     * not.
     */
    private void getCouponDetail() {
        if (!Util.isEmpty(mCouponSN)) {
            showProgressDialog();
            CouponSoaRestUsage.getCouponDetail(REQ_SINGLE_COUPON, getIdentification(), CouponDetailActivity.this,
                    mCouponSN);
        }
    }

    /**
     * Dispatches service replies by request id after the base class has seen them.
     */
    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQ_SINGLE_COUPON:
                if (msg.getIsSuccess()) {
                    CouponDetail couponDetail = (CouponDetail) msg.getObj();
                    if (couponDetail != null) {
                        RefreshUI(couponDetail);
                    }
                }
                dismissProgressDialog();
                break;
            case REQ_INACTIVE_COUNT:
                if (msg.getIsSuccess()) {
                    CouponData couponDetail = (CouponData) msg.getObj();
                    mInactiveCnt = couponDetail.getInactiveCount();
                    ArrayList<String> currentNumber = couponDetail.getCurrentNumber();
                    ArrayList<String> otherNumber = couponDetail.getOtherNumber();
                    // A count of exactly 1 with at least one current number hands those numbers to
                    // PhoneUtil.sendSmsMutilPhone; any other positive count, such as 1 with no
                    // current number or 3, opens the selection list with both number lists. Zero
                    // or less shows a toast and returns early, after dismissing the dialog itself.
                    if (mInactiveCnt == 1 && currentNumber.size() > 0) {
                        PhoneUtil.sendSmsMutilPhone(this, currentNumber, couponDetail.getMessageContext());
                    } else if (mInactiveCnt > 0) {
                        CouponInactivedListActivity.startActivity(this, currentNumber, otherNumber,
                                couponDetail.getMessageContext());
                    } else {
                        dismissProgressDialog();
                        ToastUtil.showCenterForBusiness(this, "当前好友暂无联系方式");
                        return;
                    }

                }
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Fills the MDCoupons layout from a fetched detail; views are looked up here because onCreate
     * binds none on this path. Each field is set only when its value is non-empty, so otherwise
     * the layout's own text stays.
     */
    private void RefreshUI(CouponDetail coupon) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("卡包详情");
        coupon_detail_title = (TextView) findViewById(R.id.coupon_detail_title);// 标题
        coupon_detail_bg = findViewById(R.id.coupon_detail_bg);// 背景
        coupon_detail_value_condition = (TextView) findViewById(R.id.coupon_detail_value_condition);// 多少钱可以使用
        coupon_detail_value = (TextView) findViewById(R.id.coupon_detail_value);// 红包金额
        coupon_detail_effday = (TextView) findViewById(R.id.coupon_detail_effday);// 有效期
        coupon_detail_rule_content = (TextView) findViewById(R.id.coupon_detail_rule_content);// 规则说明内容
        coupon_detail_action = (TextView) findViewById(R.id.coupon_detail_action);// 按钮
        tv_coupon_type = (TextView) findViewById(R.id.tv_coupon_type);// 优惠券类型
        coupon_head_bg = (ImageView) findViewById(R.id.coupon_head_bg);// 优惠券的背景
        coupon_detail_rule = (ImageView) findViewById(R.id.coupon_detail_rule);// 使用规则图标
        coupon_detail_effday_sign = (TextView) findViewById(R.id.coupon_detail_effday_sign);// 有效期有效期/领取期限
        coupon_detail_rule_title = (TextView) findViewById(R.id.coupon_detail_rule_title);// 规则说明标题

        if (!Util.isEmpty(coupon.getInfo().getTitle())) {
            coupon_detail_title.setText(coupon.getInfo().getTitle());
        }
        if (!Util.isEmpty(coupon.getInfo().getPictureUrl())) {
            ImageLoaderUtil.display(this, coupon.getInfo().getPictureUrl(), coupon_head_bg);
        }
        // The five ext-info entries map by position: 0 type, 1 amount, 2 use condition, 3 validity
        // label, 4 validity period. With fewer than five entries, none of them is applied.
        if (coupon.getInfo().getExtInfo() != null && coupon.getInfo().getExtInfo().size() >= 5) {
            if (!Util.isEmpty(coupon.getInfo().getExtInfo().get(0))) {
                tv_coupon_type.setText(coupon.getInfo().getExtInfo().get(0));// 优惠券类型
            }
            if (!Util.isEmpty(coupon.getInfo().getExtInfo().get(1))) {
                coupon_detail_value.setText(coupon.getInfo().getExtInfo().get(1));
            }
            if (!Util.isEmpty(coupon.getInfo().getExtInfo().get(2))) {
                coupon_detail_value_condition.setText(coupon.getInfo().getExtInfo().get(2));
            }
            if (!Util.isEmpty(coupon.getInfo().getExtInfo().get(3))) {
                coupon_detail_effday_sign.setText(coupon.getInfo().getExtInfo().get(3));// 有效期/使用期限
            }
            if (!Util.isEmpty(coupon.getInfo().getExtInfo().get(4))) {
                coupon_detail_effday.setText(coupon.getInfo().getExtInfo().get(4));// 有效期
            }
        }
        if (!Util.isEmpty(coupon.getRule().getTitleIconUrl())) {
            ImageLoaderUtil.display(this, coupon.getRule().getTitleIconUrl(), coupon_detail_rule);
        }
        if (!Util.isEmpty(coupon.getRule().getTitle())) {
            coupon_detail_rule_title.setText(coupon.getRule().getTitle());// 规则说明
        }
        if (!Util.isEmpty(coupon.getRule().getDescript())) {
            coupon_detail_rule_content.setText(coupon.getRule().getDescript());// 规则说明内容
        }
        // Statuses 2 and 7 both show the used state, and 5 asks the user to notify a friend; other
        // values leave the button text and background unchanged.
        switch (coupon.getInfo().getStatus()) {
            case 1:
                coupon_detail_action.setBackgroundResource(R.drawable.text_shape5);
                coupon_detail_action.setText("立即使用");
                break;
            case 2:
            case 7:
                coupon_detail_action.setBackgroundResource(R.drawable.text_shape5_click);
                coupon_detail_action.setText("已使用");
                break;
            case 3:
                coupon_detail_action.setBackgroundResource(R.drawable.text_shape5_click);
                coupon_detail_action.setText("已失效");
                break;
            case 5:
                coupon_detail_action.setBackgroundResource(R.drawable.text_shape5);
                coupon_detail_action.setText("通知好友下载示例店APP登录激活红包");
                break;
            default:
                break;
        }

        // The action is handled last, so its non-empty title replaces the status text chosen
        // above, and only here does the button get a click listener; without an action the button
        // has none.
        if (coupon.getAction() != null) {
            action = coupon.getAction();
            if (!Util.isEmpty(action.getTitle())) {
                coupon_detail_action.setText(action.getTitle());
            }
            coupon_detail_action.setOnClickListener(new CouponActionClickListener(this, coupon));
        }
    }

    /**
     * Action of the last detail shown; stays null until RefreshUI receives one.
     */
    Action action = null;

    /**
     * Loads the coupon image when its URL is non-empty, else shows a bundled drawable.
     */
    private void FxFdSetIcon(CouponData coupon) {
        String imgUrl = coupon.getCouponImg();
        if (imgUrl != null && !"".equals(imgUrl)) {
            ImageLoaderUtil.displayImage(this, imgUrl, coupon_detail_hongbao);
        } else {
            coupon_detail_hongbao.setImageResource(R.drawable.home_card_fxfd);
        }
    }

    /**
     * Opens a messaging screen addressed to one number, with the text prefilled under "sms_body".
     */
    final void sendSMS(String phoneNo, String msg) {
        Uri smsToUri = Uri.parse("smsto:" + phoneNo);
        // 创建Intent,Intent.ACTION_SENDTO action与Uri联合使用
        // 可以使它准确地找到处理该请求的acitvity
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", msg);
        startActivity(intent);
    }

    /**
     * Passes pn under "getPn", and the coupon number as the segue's pid, which onCreate reads for MDCoupons.
     */
    public static void startActivity(Context context, String couponSn, String pn) {

        Intent intent = new Intent(context, CouponDetailActivity.class);
        BaseSegueParams segue = new BaseSegueParams();
        segue.setPid(couponSn);
        // onCreate reads the "getPn" extra only when segue is null, so on this path pn is taken
        // from the segue instead.
        intent.putExtra(EXTRA_KEY_SEGUE, segue);
        intent.putExtra("getPn", pn);
        context.startActivity(intent);
    }

    /**
     * Passes no segue, so onCreate reads pn from "getPn" and the coupon from "coupon"; the FxFd
     * layout appears only for FxFdAllCoupons or FxFdFilterCoupon.
     */
    public static void startFxFdActivity(Context context, CouponData coupon, String pn) {

        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon", coupon);
        intent.putExtra("getPn", pn);
        context.startActivity(intent);
    }

}
