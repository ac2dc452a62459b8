/*
 * Shows the partner-invite page as a fragment: counts of first- and second-level partners, an
 * explanation block that depends on whether OtherHolder holds an activity response, and a grid of
 * share platforms. onCreateView inflates mRoot; onActivityCreated records a page view, resolves
 * views under mRoot, then initUI wires the rule links, adjusts the rule area, requests the counts
 * and builds the grid. Network results return through refreshUI, matched against the two
 * request-code fields. A grid tap shares the holder's content to one platform, except the last
 * cell, which opens a QR-code screen.
 */
package com.hs.yjseller.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CollectionStepTwoGridAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MasterNum;
import com.hs.yjseller.entities.resp.PopGetActivityResp;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.httpclient.NoviceTaskRestUsage;
import com.hs.yjseller.httpclient.PopularizeRestUsage;
import com.hs.yjseller.icenter.ShareQRCodeTypesActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.shopmamager.settings.ShopManagerQRCodeActivity;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.view.ExpandableHeightGridView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.RulesDialog;
import com.hs.yjseller.webview.BaseWebViewActivity;

import java.util.ArrayList;

public class InvitePartnerFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set in onCreateView and used by initView for every lookup, so views can only be resolved
     * after inflation.
     */
    private View mRoot = null;
    /**
     * Request code for the partner-count call made in changeUI; refreshUI matches the same value
     * to read a MasterNum.
     */
    private final int REQ_ID_POP_NUMBER = 1011;
    /**
     * Request code for the share report posted on each platform tap; refreshUI only checks it for
     * success.
     */
    private final int REQ_SHOU_TU_SHARE_TASK_ID = 2001;
    private TextView firstPartner = null;
    private MoreDropDownView moreDropDownView = null;
    private TextView secondPartner = null;
    private TextView info = null;
    private ImageView infoImg = null;
    private TextView titleTxtView = null;
    private TextView ruleText_ = null;
    private TextView ruleText = null;
    private RelativeLayout ruleLayout = null;
    private ExpandableHeightGridView shareGridview;
    private ImageView ruleLine = null;
    /**
     * The order fixes the grid layout: eight names, with QRCode.NAME last at index 7, which
     * onItemClick treats as the QR-code cell instead of a share target.
     */
    private static final String[] platforms = new String[]{WechatMoments.NAME, Wechat.NAME, QZone.NAME, QQ.NAME, SinaWeibo.NAME, ShortMessage.NAME, Link.NAME, QRCode.NAME};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.activity_invite_partner_v4, container, false);
        return mRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("邀请合伙人", "邀请合伙人");
        // 页面统计
        IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv",
                "view");
        initView();
        initUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onActivityCreated does not run again when a fragment is only hidden and shown, so a page
        // view is recorded here each time the fragment becomes visible again.
        if (!hidden) {
            // 页面统计
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv",
                    "view");
        }
    }

    private void initView() {
        // The back area is hidden because this page sits inside a host screen rather than being
        // its own activity.
        mRoot.findViewById(R.id.back_layout).setVisibility(View.GONE);
        moreDropDownView = (MoreDropDownView) mRoot.findViewById(R.id.mord_drop_down);
        infoImg = (ImageView) mRoot.findViewById(R.id.invite_info_img);
        firstPartner = (TextView) mRoot.findViewById(R.id.et_first_partner);
        secondPartner = (TextView) mRoot.findViewById(R.id.et_second_partner);
        info = (TextView) mRoot.findViewById(R.id.tv_ex);
        titleTxtView = (TextView) mRoot.findViewById(R.id.title_tv);
        ruleText_ = (TextView) mRoot.findViewById(R.id.rule_);
        ruleText = (TextView) mRoot.findViewById(R.id.rule);
        ruleLine = (ImageView) mRoot.findViewById(R.id.rule_line_bg);
        ruleLayout = (RelativeLayout) mRoot.findViewById(R.id.invite_partner_rule);
        shareGridview = (ExpandableHeightGridView) mRoot.findViewById(R.id.share_gridview);
    }

    @Override
    public void initUI() {
        titleTxtView.setText(R.string.tag_name_invite_partner);
        moreDropDownView.setVisibility(View.GONE);
        setListener();
        changeUI();
        initGirdView();
    }

    private void setListener() {
        ruleText_.setOnClickListener(this);
        ruleText.setOnClickListener(this);
    }

    private void initGirdView() {
        // Expanded mode is enabled before the adapter is set, so the grid is sized for all
        // platform cells.
        shareGridview.setExpanded(true);
        shareGridview.setAdapter(new CollectionStepTwoGridAdapter(getActivity(), ShareUtil.platformListAndCode(platforms, false)));
        shareGridview.setOnItemClickListener(this);
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        switch (requestCode) {
            case REQ_ID_POP_NUMBER: {
                // A failed or empty result leaves the count fields as they were; on success the
                // object is cast to MasterNum, which this code expects for this request code.
                if (!msg.getIsSuccess() || msg.isNull())
                    return;
                MasterNum number = (MasterNum) msg.getObj();
                firstPartner.setText(number.getMasterOneNumber());
                secondPartner.setText(number.getMasterTwoNumber());
                break;
            }
            case REQ_SHOU_TU_SHARE_TASK_ID: {
                // Nothing is updated for the share report; the case only ends early on failure.
                if (!msg.getIsSuccess())
                    return;
                break;
            }
        }
    }


    private void changeUI() {
        // With no activity response the plain rule text and image are shown and only rule_ stays
        // clickable; with a response the reward variant is shown, rule_ is hidden and the rule
        // layout is made visible. This means a tap on rule can only happen when a response was
        // present here.
        if (OtherHolder.getHolder().getActivityResp() == null) {
            info.setText(R.string.text_get_rule);
            infoImg.setImageResource(R.drawable.invite_our_rule);
            ruleText.setVisibility(View.GONE);
            ruleLine.setVisibility(View.GONE);
            ruleText_.setVisibility(View.VISIBLE);
        } else {
            info.setText(R.string.text_get_popularize);
            infoImg.setImageResource(R.drawable.invite_our_reward);
            ruleLayout.setVisibility(View.VISIBLE);
            ruleText_.setVisibility(View.GONE);
        }
        // The count request is sent after the layout choice in either branch, so counts load
        // whether or not a campaign exists.
        PopularizeRestUsage.getMasterNumber(REQ_ID_POP_NUMBER, getIdentification(), getActivity());
    }

    private void gotoWeb(String activeUrl) {
        Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
        // A null argument opens the web rules page; any non-null URL selects the dialog path, and
        // the URL value itself is not passed on.
        if (activeUrl == null) {
            intent.putExtra("title", getResources().getString(R.string.lable_rule_detail));
            intent.putExtra("url", VkerApplication.getInstance().getConfig().getHbase_url() + "/vd/activity/directions?direct_id=1");
            startActivity(intent);
        } else {
            showRuleDialog();
        }
    }

    private void showRuleDialog() {
        RulesDialog dialog = new RulesDialog(getActivity(), new InvitePartnerFragmentRulesListener(this));
        PopGetActivityResp resp = OtherHolder.getHolder().getActivityResp();
        // The dialog only gets content when the response carries a non-empty rule; otherwise it is
        // shown with whatever RulesDialog holds by default.
        if (resp != null && !TextUtils.isEmpty(resp.getActiveRule())) {
            dialog.setContent(resp.getActiveRule());
        }
        dialog.show();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This comparison relies on the adapter listing items in the same count and order as
        // platforms. For eight names, positions 0 to 6 share and position 7 opens the QR-code
        // screen.
        if (position != platforms.length - 1) {
            // The share URL is reported to the server before the share starts; its result comes
            // back under REQ_SHOU_TU_SHARE_TASK_ID.
            NoviceTaskRestUsage.postShoutuShareUrl(getActivity(), REQ_SHOU_TU_SHARE_TASK_ID, getIdentification(), OtherHolder.getHolder().getUrl());
            Platform platform = (Platform) shareGridview.getAdapter().getItem(position);
            ArrayList<Platform> s = new ArrayList<>();
            s.add(platform);
            OtherHolder.getHolder().resetPicture();
            OtherHolder other = OtherHolder.getHolder();
            // A one-element list limits the share to the tapped platform, using the holder as the
            // share content.
            ShareUtil.directShare(getActivity(), s, other, null);
        } else {
            if (OtherHolder.getHolder().hasActive()) {
                ShareQRCodeTypesActivity.startActivity(getActivity(), "邀请二维码", OtherHolder.getHolder().getH5Url());
            } else {
                ShopManagerQRCodeActivity.startActivity(getActivity(), true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rule:
                // The holder's activity response is read again at tap time, so its URL reflects
                // the current holder state rather than the state when the view was built.
                gotoWeb(OtherHolder.getHolder().getActivityResp().getActiveHttpUrl());
                break;
            case R.id.rule_:
                // Passing null forces the web rules page.
                gotoWeb(null);
                break;
        }
    }
}
