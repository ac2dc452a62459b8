/*
 * Shows the partner-invite page as a standalone activity, with the same counts, rule area and
 * share grid as the fragment version plus a working back button. onCreate inflates the layout,
 * resolves every view in the no-argument findViewById, then initUI wires the rule links, picks the
 * rule layout from OtherHolder, requests partner counts and builds the grid. Results of the count
 * request and the share report return through refreshUI keyed by the two request codes. Grid taps
 * share to one platform or, for the last cell, open a QR-code screen, and clicks pass through
 * BaseActivity's handler before the rule cases.
 */
package com.hs.yjseller.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MasterNum;
import com.hs.yjseller.entities.resp.PopGetActivityResp;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.httpclient.NoviceTaskRestUsage;
import com.hs.yjseller.httpclient.PopularizeRestUsage;
import com.hs.yjseller.icenter.ShareQRCodeTypesActivity;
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

public class InvitePartnerV4Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    private Button backBtn = null;
    private TextView titleTxtView = null;
    private final int REQ_ID_POP_NUMBER = 1011;
    private final int REQ_SHOU_TU_SHARE_TASK_ID = 2001;
    private TextView firstPartner = null;
    private MoreDropDownView moreDropDownView = null;
    private TextView secondPartner = null;
    private TextView info = null;
    private ImageView infoImg = null;
    private TextView ruleText_ = null;
    private TextView ruleText = null;
    private RelativeLayout ruleLayout = null;
    private ExpandableHeightGridView shareGridview;
    private ImageView ruleLine = null;
    private static final String[] platforms = new String[]{WechatMoments.NAME, Wechat.NAME, QZone.NAME, QQ.NAME, SinaWeibo.NAME, ShortMessage.NAME, Link.NAME, QRCode.NAME};

    /**
     * Launches this screen from any activity with an explicit intent that carries no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InvitePartnerV4Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_partner_v4);
        findViewById();
        initUI();
    }

    /**
     * This no-argument method overloads Activity.findViewById(int) rather than overriding it, and
     * must run after setContentView because every lookup here depends on the inflated layout.
     */
    private void findViewById() {
        firstPartner = (TextView) findViewById(R.id.et_first_partner);
        moreDropDownView = (MoreDropDownView) findViewById(R.id.mord_drop_down);
        secondPartner = (TextView) findViewById(R.id.et_second_partner);
        info = (TextView) findViewById(R.id.tv_ex);
        infoImg = (ImageView) findViewById(R.id.invite_info_img);
        backBtn = (Button) findViewById(R.id.back_btn);
        titleTxtView = (TextView) findViewById(R.id.title_tv);
        ruleText_ = (TextView) findViewById(R.id.rule_);
        ruleText = (TextView) findViewById(R.id.rule);
        ruleLine = (ImageView) findViewById(R.id.rule_line_bg);
        ruleLayout = (RelativeLayout) findViewById(R.id.invite_partner_rule);
        shareGridview = (ExpandableHeightGridView) findViewById(R.id.share_gridview);
        // Back taps go to a separate listener object given this activity; backBtn below closes the
        // screen with finish().
        backBtn.setOnClickListener(new InvitePartnerV4BackClickListener(this));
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
        // Both rule views are given this activity as listener, so their taps arrive in the onClick
        // override below.
        ruleText.setOnClickListener(this);
        ruleText_.setOnClickListener(this);
    }

    private void initGirdView() {
        shareGridview.setExpanded(true);
        // The adapter items are built from the platforms array, and onItemClick relies on that
        // order to recognise the QR-code cell by position.
        shareGridview.setAdapter(new CollectionStepTwoGridAdapter(this, ShareUtil.platformListAndCode(platforms, false)));
        shareGridview.setOnItemClickListener(this);
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        switch (requestCode) {
            case REQ_ID_POP_NUMBER: {
                // Failed or empty results leave the count fields unchanged; a successful one is
                // cast to MasterNum, which this code expects for REQ_ID_POP_NUMBER.
                if (!msg.getIsSuccess() || msg.isNull())
                    return;
                MasterNum number = (MasterNum) msg.getObj();
                firstPartner.setText(number.getMasterOneNumber());
                secondPartner.setText(number.getMasterTwoNumber());
                break;
            }
            case REQ_SHOU_TU_SHARE_TASK_ID: {
                if (!msg.getIsSuccess())
                    return;
                break;
            }
        }
    }

    /**
     * Package-private so other classes in this package can end the activity.
     */
    void backBtn() {
        finish();
    }


    private void changeUI() {
        // Without an activity response only rule_ remains visible and clickable; with one the
        // reward text and image appear and rule_ is hidden. So the rule case in onClick is
        // reachable only when a response existed here.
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
        // The count request goes out whichever layout was chosen, and its reply is matched in
        // refreshUI.
        PopularizeRestUsage.getMasterNumber(REQ_ID_POP_NUMBER, getIdentification(), this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the two rule ids are then handled here, and
        // other ids fall through with no extra work.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rule:
                // The holder's response is read again at tap time; any non-null URL leads to the
                // rules dialog.
                gotoWeb(OtherHolder.getHolder().getActivityResp().getActiveHttpUrl());
                break;
            case R.id.rule_:
                gotoWeb(null);
                break;
        }
    }

    private void gotoWeb(String activeUrl) {
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        // Only the null case uses the web page, built from the configured base URL and a fixed
        // path; a non-null URL is not loaded and only selects the dialog.
        if (activeUrl == null) {
            intent.putExtra("title", getResources().getString(R.string.lable_rule_detail));
            intent.putExtra("url", VkerApplication.getInstance().getConfig().getHbase_url() + "/vd/activity/directions?direct_id=1");
            startActivity(intent);
        } else {
            showRuleDialog();
        }
    }

    private void showRuleDialog() {
        RulesDialog dialog = new RulesDialog(this, new InvitePartnerV4RulesListener(this));
        PopGetActivityResp resp = OtherHolder.getHolder().getActivityResp();
        // The rule text is set only when present and non-empty, so a missing rule leaves the
        // dialog's default content.
        if (resp != null && !TextUtils.isEmpty(resp.getActiveRule())) {
            dialog.setContent(resp.getActiveRule());
        }
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the eight platform names, positions 0 to 6 share and position 7 (QRCode.NAME) is
        // handled as the QR-code entry.
        if (position != platforms.length - 1) {
            // The share URL is reported before sharing, and the picture is reset before the holder
            // is handed to directShare.
            NoviceTaskRestUsage.postShoutuShareUrl(this, REQ_SHOU_TU_SHARE_TASK_ID, getIdentification(), OtherHolder.getHolder().getUrl());
            Platform platform = (Platform) shareGridview.getAdapter().getItem(position);
            ArrayList<Platform> s = new ArrayList<>();
            s.add(platform);
            OtherHolder.getHolder().resetPicture();
            ShareUtil.directShare(this, s, OtherHolder.getHolder(), null);
        } else {
            // An active campaign opens the QR-code type screen with the holder's H5 URL; otherwise
            // the shop QR-code screen opens with the flag true.
            if (OtherHolder.getHolder().hasActive()) {
                ShareQRCodeTypesActivity.startActivity(this, "邀请二维码", OtherHolder.getHolder().getH5Url());
            } else {
                ShopManagerQRCodeActivity.startActivity(this, true);
            }
        }
    }
}
