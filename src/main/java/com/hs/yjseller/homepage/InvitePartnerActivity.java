/*
 * Builds a partner-invite screen that offers a link share, a QR-code entry and a rules page, and
 * fills its announcement and subtitles from the shared OtherHolder state. onCreate sets the
 * layout, then the title, then initView, which must look up every view before setAnnounce,
 * setLinkSubtitle and setQrcodeSubtitle write into them. Holder text is shown when it is
 * non-empty; otherwise bundled string resources fill the subtitles and the announcement is hidden.
 * Taps on any of the five clickable views reach one onClick, which chooses by view id between
 * starting a share through ShareUtil and opening another activity.
 */
package com.hs.yjseller.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.resp.BonusNoticeResp;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.icenter.ShareQRCodeTypesActivity;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.shopmamager.settings.ShopManagerQRCodeActivity;
import com.hs.yjseller.utils.InvitePartnerDialog;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;

/**
 * 邀请合伙人
 */
@Deprecated
public class InvitePartnerActivity extends BaseActivity implements InvitePartnerDialog.onDialogClickListener {
    private ImageView invite_link = null;
    private TextView invite_link_subtitle = null;
    private LinearLayout layout_invite_link = null;
    private ImageView invite_qrcode = null;
    private TextView invite_qrcode_subtitle = null;
    private LinearLayout layout_invite_qrcode = null;
    private TextView invite_announce1 = null;
    private TextView invite_announce2 = null;
    private TextView invite_partner_rule = null;
    /**
     * Created on the first showPartnerDialog call and kept, so later calls show the same dialog
     * instance again.
     */
    private InvitePartnerDialog mDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_partner);
        initTitlebar();
        // initView must come after setContentView, because the lookups inside it only find views
        // once the layout is inflated.
        initView();
    }

    private void initTitlebar() {
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(R.string.tag_name_invite_partner);
    }

    private void initView() {
        invite_link = (ImageView) findViewById(R.id.invite_link);
        invite_link_subtitle = (TextView) findViewById(R.id.invite_link_subtitle);
        layout_invite_link = (LinearLayout) findViewById(R.id.layout_invite_link);
        invite_qrcode = (ImageView) findViewById(R.id.invite_qrcode);
        invite_qrcode_subtitle = (TextView) findViewById(R.id.invite_qrcode_subtitle);
        layout_invite_qrcode = (LinearLayout) findViewById(R.id.layout_invite_qrcode);
        invite_announce1 = (TextView) findViewById(R.id.invite_announce1);
        invite_announce2 = (TextView) findViewById(R.id.invite_announce2);
        invite_partner_rule = (TextView) findViewById(R.id.invite_partner_rule);

        // The activity itself is the listener for all five views; onClick separates them by id,
        // and each image shares a branch with its surrounding layout so a tap on either does the
        // same thing.
        invite_link.setOnClickListener(this);
        layout_invite_link.setOnClickListener(this);
        invite_qrcode.setOnClickListener(this);
        layout_invite_qrcode.setOnClickListener(this);
        invite_partner_rule.setOnClickListener(this);

        setAnnounce();
        setLinkSubtitle();
        setQrcodeSubtitle();
    }

    /**
     * 设置奖励公告
     */
    private void setAnnounce() {
        // Visibility depends on the bonus content alone: with empty content both lines are hidden
        // even if a title exists, and with content the title is shown as stored, even if it is
        // empty.
        if (Util.isEmpty(OtherHolder.getHolder().getBonusContent())) {
            invite_announce1.setVisibility(View.GONE);
            invite_announce2.setVisibility(View.GONE);
        } else {
            invite_announce1.setVisibility(View.VISIBLE);
            invite_announce2.setVisibility(View.VISIBLE);
            invite_announce1.setText(OtherHolder.getHolder().getBonusTitle());
            invite_announce2.setText(OtherHolder.getHolder().getBonusContent());
        }
    }

    /**
     * 设置邀请链接副标题
     */
    private void setLinkSubtitle() {
        BonusNoticeResp bonusNoticeResp = OtherHolder.getHolder().getBnResp();
        // There are two ways to reach the fallback resource: no bonus response at all, or a
        // response whose direct-share subtitle is empty. Otherwise the server text is parsed as
        // HTML, so markup such as <b>5</b> renders as a bold 5.
        if (bonusNoticeResp != null) {
            String link_subtitle = bonusNoticeResp.getDirectShareSubtitle();
            if (TextUtils.isEmpty(link_subtitle)) {
                invite_link_subtitle.setText(getText(R.string.invite_link_subtitle));
            } else {
                invite_link_subtitle.setText(Html.fromHtml(link_subtitle));
            }
        } else {
            invite_link_subtitle.setText(getText(R.string.invite_link_subtitle));
        }
    }

    /**
     * 设置邀请二维码副标题
     */
    private void setQrcodeSubtitle() {
        BonusNoticeResp bonusNoticeResp = OtherHolder.getHolder().getBnResp();
        // Same fallback rule as the link subtitle, but reads the QR-code subtitle field and falls
        // back to its own string resource.
        if (bonusNoticeResp != null) {
            String qrcode_subtitle = bonusNoticeResp.getQrcodeShareSubtitle();
            if (TextUtils.isEmpty(qrcode_subtitle)) {
                invite_qrcode_subtitle.setText(getText(R.string.invite_qrcode_subtitle));
            } else {
                invite_qrcode_subtitle.setText(Html.fromHtml(qrcode_subtitle));
            }
        } else {
            invite_qrcode_subtitle.setText(getText(R.string.invite_qrcode_subtitle));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_link:
            case R.id.layout_invite_link: {
                // The holder's picture is reset before sharing, the same step the grid share paths
                // in this package take before ShareUtil.directShare.
                OtherHolder.getHolder().resetPicture();
                ShareUtil.sharePartner(this, new String[] { QRCode.NAME });
                break;
            }
            case R.id.invite_qrcode:
            case R.id.layout_invite_qrcode: {
                // With an active campaign the QR-code screen gets a fixed title and the holder's
                // H5 URL; without one the shop QR-code screen opens with the flag true.
                if (OtherHolder.getHolder().hasActive()) {// 是否有活动
                    ShareQRCodeTypesActivity.startActivity(this, "邀请二维码", OtherHolder.getHolder().getH5Url());
                } else {
                    ShopManagerQRCodeActivity.startActivity(this, true);
                }
                break;
            }
            case R.id.invite_partner_rule: {
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.lable_invite_rules));
                // The rules page address is the configured base URL with a fixed path appended, so
                // only the base changes between configurations.
                intent.putExtra("url", VkerApplication.getInstance().getConfig().getHbase_url() + "/vd/activity/directions?direct_id=1");
                startActivity(intent);
                break;
            }
        }
    }

    private void showPartnerDialog() {
        if (mDialog == null) {
            mDialog = new InvitePartnerDialog(this);
        }
        mDialog.show();
    }

    /**
     * Callback required by InvitePartnerDialog.onDialogClickListener; it takes no action for any
     * shareType.
     */
    @Override
    public void share(int shareType) {

    }
}
