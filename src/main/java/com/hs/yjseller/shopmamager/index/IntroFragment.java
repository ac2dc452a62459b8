/*
 * Shows a shop's introduction page inside ShopIndexActivity: address, creation time, three average
 * ratings, a certification badge, a shop label, a business-licence entry and two contact rows.
 * onActivityCreated binds the views, fills the text from the host activity's shop detail, then
 * sends the auth request. Its reply reaches refreshUI, which stores it in authDetailResp and
 * redraws the badge and label through refreshAuth. onClick reuses that stored reply to decide
 * whether the certification detail screen opens. Every call casts the host to ShopIndexActivity,
 * so the fragment works only when hosted there.
 */
package com.hs.yjseller.shopmamager.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.AidShopAuthDetailResp;
import com.hs.yjseller.home.AbsHomeFragment;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.webview.BaseWebViewActivity;

import java.util.List;

/**
 * 店铺简介
 */
@Deprecated
public class IntroFragment extends AbsHomeFragment implements
        View.OnClickListener {
    /**
     * Id sent with the auth request and matched against transthisionId in refreshUI to recognise
     * its reply.
     */
    private final int REQ_ID_AUTH = 1001;

    private ScrollView scrollView;

    private TextView szdTxt;
    private TextView startTimeTxt;
    private TextView fhsdTxt;
    private TextView fwtdTxt;
    private TextView msxfTxt;
    private ShopWithLabelView shopWithLabelView;
    /**
     * Null until a successful auth reply arrives; while null the badge is hidden and taps on
     * authLayout do nothing.
     */
    private AidShopAuthDetailResp authDetailResp = null;
    private ImageView iv_shop_auth;
    private LinearLayout authLayout;

    private LinearLayout layout_service_tele;
    private LinearLayout layout_service_online;



    List<ContactInfoDetail> phoneList;

    /**
     * Set in onCreateView; initView reads every view from it, so it must run after onCreateView.
     */
    private View mRootView = null;

    private LinearLayout businessLicenseLinLay = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shopmag_intro, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come before initData, which writes into the TextViews bound there, and
        // before the request, whose reply touches iv_shop_auth and shopWithLabelView.
        initView();
        initData();
        MarketingRestUsage.getSupplierConfirm(REQ_ID_AUTH, getIdentification(),
                getActivity(), ((ShopIndexActivity) getActivity()).getAid());
        IStatistics.getInstance(getActivity())
                .pageStatisticWithSupplier("supply_about", "pv", "view",
                        ((ShopIndexActivity) getActivity()).getAid(), null, -1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden false means the fragment has just been shown again, so each re-show is logged as
        // one more page view with the same arguments as on creation.
        if(!hidden){
            IStatistics.getInstance(getActivity())
                    .pageStatisticWithSupplier("supply_about", "pv", "view",
                            ((ShopIndexActivity) getActivity()).getAid(), null, -1);
        }
    }

    private void initView() {
        scrollView = (ScrollView) mRootView.findViewById(R.id.scrollview);
        szdTxt = (TextView) mRootView.findViewById(R.id.szdTxt);
        startTimeTxt = (TextView) mRootView.findViewById(R.id.startTimeTxt);
        fhsdTxt = (TextView) mRootView.findViewById(R.id.fhsdTxt);
        fwtdTxt = (TextView) mRootView.findViewById(R.id.fwtdTxt);
        msxfTxt = (TextView) mRootView.findViewById(R.id.msxfTxt);
        shopWithLabelView = (ShopWithLabelView) mRootView.findViewById(R.id.shopWithLabelView);
        iv_shop_auth = (ImageView) mRootView.findViewById(R.id.iv_shop_auth);
        authLayout = (LinearLayout) mRootView.findViewById(R.id.authLayout);
        layout_service_tele = (LinearLayout) mRootView.findViewById(R.id.layout_service_tele);
        layout_service_online = (LinearLayout) mRootView.findViewById(R.id.layout_service_online);

        businessLicenseLinLay = (LinearLayout)mRootView.findViewById(R.id.businessLicenseLinLay);
        authLayout.setOnClickListener(this);
        layout_service_tele.setOnClickListener(this);
        layout_service_online.setOnClickListener(this);
        businessLicenseLinLay.setOnClickListener(this);


        Shop shop = ((ShopIndexActivity) getActivity()).getShopDetail();

        // The licence row is shown only when the shop exists and its licence URL is non-empty; a
        // null shop or empty URL both hide it.
        if(shop != null) {
            if(!Util.isEmpty(shop.getBusinessLicenseUrl()))
                businessLicenseLinLay.setVisibility(View.VISIBLE);
            else
                businessLicenseLinLay.setVisibility(View.GONE);
        } else {
            businessLicenseLinLay.setVisibility(View.GONE);
        }


    }

    private void initData() {
        Shop shop = ((ShopIndexActivity) getActivity()).getShopDetail();
        if (shop != null) {
            szdTxt.setText(shop.getAddress());
            startTimeTxt.setText(shop.getCreatTime());
            // The three averages go through MathUtil.with1DEC before display; with a null shop
            // none of the five fields is written and the layout defaults stay.
            fhsdTxt.setText(MathUtil.with1DEC(shop.getAvgDeliverLevel()));
            fwtdTxt.setText(MathUtil.with1DEC(shop.getAvgServiceLevel()));
            msxfTxt.setText(MathUtil.with1DEC(shop.getAvgDescribeLevel()));
        }

    }

    @Override
    public void refreshUI(int transthisionId, MSG msg) {
        switch (transthisionId) {
            case REQ_ID_AUTH:
                // A failed reply leaves authDetailResp as it was, so refreshAuth still runs and
                // redraws from any earlier successful reply; the message is flagged with
                // setIsCallSuperRefreshUI(false) before super.refreshUI receives it.
                if (msg.getIsSuccess()) {
                    authDetailResp = (AidShopAuthDetailResp) msg.getObj();
                } else {
                    msg.setIsCallSuperRefreshUI(false);
                }
                refreshAuth();
                break;
        }
        // Runs for every transthisionId, after this fragment's own handling.
        super.refreshUI(transthisionId, msg);
    }

    /**
     * The badge shows only when a reply exists and getAuthShow() is 1; for example 0, or no reply,
     * hides it. With a null shop nothing changes, neither badge nor label.
     */
    private void refreshAuth() {
        Shop shop = ((ShopIndexActivity) getActivity()).getShopDetail();
        if (shop != null) {
            if (authDetailResp != null) {
                if (authDetailResp.getAuthShow() == 1) {
                    iv_shop_auth.setVisibility(View.VISIBLE);
                } else {
                    iv_shop_auth.setVisibility(View.GONE);
                }
            } else {
                iv_shop_auth.setVisibility(View.GONE);
            }

            shopWithLabelView.setShopLabel(shop.getShopType(), shop.getShopTypeTxt());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.authLayout:
            Shop shop = ((ShopIndexActivity) getActivity()).getShopDetail();
            // Same authShow == 1 test as the badge, so a tap opens the detail screen only when the
            // badge would be visible.
            if (shop != null && authDetailResp != null && authDetailResp.getAuthShow() == 1) {
                ShopAuthDetailActivity.startActivity(getActivity(), shop.getName(), authDetailResp);
            }
            break;
        case R.id.businessLicenseLinLay:
            Shop shop2 = ((ShopIndexActivity) getActivity()).getShopDetail();
            if(shop2 != null) {
                // Only the shop is null-checked here; the licence URL and shop name are passed as
                // they are.
                BaseWebViewActivity.startActivity(getActivity(), shop2.getBusinessLicenseUrl(), shop2.getName(), 0);
            }
            break;
        case R.id.layout_service_tele:
            // The call is wrapped in a Runnable handed to CheckLoginTool, which decides when it
            // runs; aid is read from the host when the Runnable runs, not at click time.
            CheckLoginTool.startActivity(getActivity(), new Runnable() {
                @Override
                public void run() {
                    String aid = ((ShopIndexActivity)getActivity()).getAid();
                    PhoneCallHelper.phoneServiceAuto(aid,getActivity());
                }
            });
            break;
        case R.id.layout_service_online:
            CheckLoginTool.startActivity(getActivity(), new Runnable() {
                @Override
                public void run() {
                    String aid = ((ShopIndexActivity)getActivity()).getAid();
                    SpecialServiceHelper.ccServiceAuto(aid,getActivity(),SpecialServiceHelper.CHAT_TYPE_DEFAULT,null,true,null);
                }
            });
            break;
        default:
            break;
        }
    }

    /**
     * True only once initView has bound the ScrollView and it sits at scroll offset 0; before
     * initView it returns false.
     */
    public boolean isOnTop() {
        if (null != scrollView && scrollView.getScrollY() == 0) {
            return true;
        }

        return false;
    }
}
