/*
 * Shows the signed-in user's fixed-fund profile and sends taps on its rows to related pages.
 * onCreate binds views, sets up the top bar and requests the personal summary; refreshUI hands a
 * successful reply to setData, which fills in certification, bank card, coupon count and invite
 * entry and sets isBindCard. That flag decides what the bank-card row does: with a card, an unbind
 * request is sent whose reply may open a web page for result, and a "success" result reloads the
 * summary; without one, FxFdCheckLogin is started. A progress dialog covers each request until
 * refreshUI runs.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity_;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseWebViewActivity;
import com.hs.yjseller.module.financial.fixedfund.FxFdCheckLogin;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.GetPersonalSummary;
import com.wellatra.library.net.bean.model.UnbindBankCard;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdBindCardVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PersonSummaryVo;

public class FxFdProfileActivity extends FxFdBaseActivity {
    /**
     * Extra read from the unbind page's result Intent; its value is compared with "success" and
     * "failed".
     */
    private static final String EXTRA_RESULT_MSG = "resultMsg";
    /**
     * Ids passed to FxFdRestUsage and matched again in refreshUI; they must differ or a reply
     * would reach the wrong case.
     */
    private final int REQ_ID_GET_PERSONAL_INFO = 1002;
    private final int REQ_ID_UNBIND_CARD = 1003;
    /**
     * 请求码
     */
    private final int REQUEST_CODE_UNBIND = 101;
    private RelativeLayout mAuthLayout;//认证
    private RelativeLayout mBindingLayout;//银行卡
    private RelativeLayout mMyFundLayout;//我的定期理财
    private RelativeLayout mTrascRecLayout;//交易记录
    private RelativeLayout mVouchersLayout;//我的红包
    private RelativeLayout mInviteLayout;//我要邀请
    private TextView mAuthLabel;//认证文字
    private TextView mAuthIcon;//认证图标
    private TextView mTvBindingLable;//银行卡描述
    private TextView mTvVouchersCout;//红包数量
    private TextView mTvInviteFriend;//邀请标题
    private TextView common_toplayout_title;//topbar 标题
    private TextView common_toplayout_left;//topbar返回按钮
    private ImageView mArrowVouchers;
    private ImageView icon_invite_redCard;
    /**
     * Set from the last summary that carried invite info and never cleared; until then it is null
     * and a tap on the invite row only records the statistic.
     */
    private PictureInfo inviteInfo;
    /**
     * 是否是绑定银行卡
     */
    private boolean isBindCard = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FxFdProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxfd_profile);

        // initView runs first because initTitleBar reads the top-bar fields it assigns and the
        // summary reply later writes into its other fields.
        this.initView();
        this.initTitleBar();
        getPersonalSummary();
    }

    /**
     * 初始化topbar，设置标题和返回按钮
     */
    private void initTitleBar() {
        common_toplayout_title.setText("我的定期理财");
        // setCompoundDrawables draws the drawable at the bounds it already has; it does not size
        // it.
        common_toplayout_left.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        common_toplayout_left.setCompoundDrawablePadding(5);
        common_toplayout_left.setOnClickListener(new BackClickListener(this));
    }

    private void initView() {
        this.mAuthLayout = (RelativeLayout) this.findViewById(R.id.layout_certification_fxfd_profile);
        this.mBindingLayout = (RelativeLayout) this.findViewById(R.id.layout_binding_fxfd_profile);
        this.mMyFundLayout = (RelativeLayout) this.findViewById(R.id.layout_myfund_fxfd_profile);
        this.mTrascRecLayout = (RelativeLayout) this.findViewById(R.id.layout_trascrec_fxfd_profile);
        this.mVouchersLayout = (RelativeLayout) this.findViewById(R.id.layout_vouchers_fxfd_profile);
        this.mInviteLayout = (RelativeLayout) this.findViewById(R.id.layout_invite_frined_fxfd_profile);

        this.mAuthLabel = (TextView) this.findViewById(R.id.tv_certification_fxfd_profile);
        this.mAuthIcon = (TextView) this.findViewById(R.id.tv_certification_icon_fxfd_profile);
        this.mTvBindingLable = (TextView) this.findViewById(R.id.tv_binding_fxfd_profile);
        this.mTvVouchersCout = (TextView) this.findViewById(R.id.tv_vouchers_count_fxfd_profile);
        this.mTvInviteFriend = (TextView) this.findViewById(R.id.tv_invite_frined_fxfd_profile);

        this.mArrowVouchers = (ImageView) this.findViewById(R.id.iv_vouchers_fxfd_profile);
        icon_invite_redCard = (ImageView) this.findViewById(R.id.icon_invite_redCard);

        common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);

        // The certification row gets no listener, so taps on it never reach onClick.
        this.mBindingLayout.setOnClickListener(this);
        this.mMyFundLayout.setOnClickListener(this);
        this.mVouchersLayout.setOnClickListener(this);
        this.mTrascRecLayout.setOnClickListener(this);
        this.mInviteLayout.setOnClickListener(this);

    }

    /**
     * Summary replies fill the screen only on success. A successful unbind reply opens its segue's
     * page for result when a segue is present; a failed one shows its message only if that message
     * is non-empty. The progress dialog is dismissed after every reply, whatever the id.
     */
    @Override
    public void refreshUI(int id, MSG msg) {
        super.refreshUI(id, msg);
        switch (id) {
            case REQ_ID_GET_PERSONAL_INFO: {
                if (msg.getIsSuccess()) {
                    PersonSummaryVo summaryVo = (PersonSummaryVo) msg.getObj();
                    setData(summaryVo);
                }
                break;
            }
            case REQ_ID_UNBIND_CARD: {
                if (msg.getIsSuccess()) {
                    FxFdBindCardVo resultVo = (FxFdBindCardVo) msg.getObj();
                    if (resultVo.getSegue() != null) {
                        FxFdBaseWebViewActivity.startActivityForResult(this, resultVo.getSegue().getSegue(), resultVo.getFormData(), REQUEST_CODE_UNBIND);
                    }
                } else {
                    if (!Util.isEmpty(msg.getMsg())) {
                        showTipDeialog(msg.getMsg());
                    }
                }

            }
        }
        this.dismissProgressDialog();
    }

    /**
     * Acts only on the unbind page's result, with RESULT_OK and a data Intent; a cancel, missing
     * data or any message besides "success" and "failed" does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UNBIND: {
                if (resultCode == RESULT_OK && data != null) {
                    String resultMsg = data.getStringExtra(EXTRA_RESULT_MSG);
                    if ("success".equals(resultMsg)) {
                        // Reloading lets setData reset isBindCard and the bank label from the
                        // server's answer instead of assuming the card is gone.
                        getPersonalSummary();

                    } else if ("failed".equals(resultMsg)) {
                        ToastUtil.showCenterForBusiness(this, "解绑失败");
                    }

                }
            }
        }
    }

    /**
     * A null summary changes nothing. Example: bank name X with number 1234 gives the label
     * X（1234） with no arrow and sets isBindCard; an empty number shows the unbound text with a
     * right arrow and clears it. A coupon count of 3 shows as 3张.
     */
    @SuppressWarnings("deprecation")
    private void setData(PersonSummaryVo summaryVo) {
        if (summaryVo != null) {
            //设置授权状态
            if (summaryVo.getAuthorStatus()) {
                this.mAuthLabel.setText("已认证");
                mAuthIcon.setCompoundDrawables(getDrawableByResId(R.drawable.icon_authed_fx), null, null, null);
            } else {
                this.mAuthLabel.setText("未认证");
                mAuthIcon.setCompoundDrawables(getDrawableByResId(R.drawable.icon_unauthed_fx), null, null, null);
            }
            //设置银行卡信息
            if (Util.isEmpty(summaryVo.getBankNum())) {
                this.isBindCard = false;
                this.mTvBindingLable.setText("未绑定");
                mTvBindingLable.setCompoundDrawables(null, null, getDrawableByResId(R.drawable.utils_arrow_right_default), null);
            } else {
                this.isBindCard = true;
                this.mTvBindingLable.setText(summaryVo.getBankName() + "（" + summaryVo.getBankNum() + "）");
                // All four slots are cleared so the arrow set by the unbound branch does not stay
                // after a card is bound.
                mTvBindingLable.setCompoundDrawables(null, null, null, null);
            }
            //设置红包数量
            this.mTvVouchersCout.setText(summaryVo.getCouponCount() + "张");

            if (summaryVo.getInviteInfo() != null) {
                inviteInfo = summaryVo.getInviteInfo();
                //设置邀请好友标题
                this.mTvInviteFriend.setText(summaryVo.getInviteInfo().getTitle());
                // Without an icon URL the image view keeps whatever it showed before.
                if (!Util.isEmpty(summaryVo.getInviteInfo().getTitleIconUrl())) {
                    ImageLoaderUtil.displayImage(this, summaryVo.getInviteInfo().getTitleIconUrl(), icon_invite_redCard);

                }

            }

        }
    }


    /**
     * 获取用户信息
     */
    final void getPersonalSummary() {
        // Package-visible; the request carries only the current user's wid, and its reply returns
        // to refreshUI under REQ_ID_GET_PERSONAL_INFO.
        this.showProgressDialog();
        GetPersonalSummary getPersonalSummary = new GetPersonalSummary();
        getPersonalSummary.setWid(GlobalHolder.getHolder().getUser().wid);
        FxFdRestUsage.getPersonalSummary(this, REQ_ID_GET_PERSONAL_INFO, getIdentification(), getPersonalSummary);
    }

    /**
     * 根据resid获取资源图片
     */
    private Drawable getDrawableByResId(int resId) {
        Drawable drawable;
        // getDrawable(int, Theme) exists only from API 21; older devices use the deprecated
        // one-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(resId);
        } else {
            drawable = getResources().getDrawable(resId, null);
        }
        // Bounds at the minimum size are needed because callers pass the result to
        // setCompoundDrawables, which does not size drawables itself.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * The bank-card branch reads isBindCard, which stays false until a summary with a bank number
     * arrives, so an early tap takes the bind path.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_binding_fxfd_profile: {
                if (this.isBindCard) {
                    unbindBankCard();
                } else {
                    FxFdCheckLogin.startActivity(this, new LoginCheckCallback(this), "FxFdProfileBindCard", true);
                }
                break;
            }
            case R.id.layout_myfund_fxfd_profile: {
                FxFdMineActivity.startActivity(this);
                break;
            }
            case R.id.layout_vouchers_fxfd_profile: {
                startActivity(new Intent(this, CouponsManagerActivity_.class).putExtra("getPn", "FxFdAllCoupons"));
                break;
            }
            case R.id.layout_trascrec_fxfd_profile: {
                // FxFdTxRecordActivity calls finish when this page-name extra is empty.
                FxFdTxRecordActivity.startActivity(this, "FxFdProfile");
                break;
            }
            case R.id.layout_invite_frined_fxfd_profile: {
                // Navigation waits for invite info, but the tap statistic below is recorded either
                // way.
                if (inviteInfo != null) {
                    WebViewNativeMethodController controller = new WebViewNativeMethodController(FxFdProfileActivity.this, null);
                    controller.segueAppSpecifiedPages(inviteInfo.getSegue());
                }

                IStatistics iStatistics = IStatistics.getInstance(this);
                iStatistics.pageStatistic(VkerApplication.getInstance().getPageName(), "friend", "tap");
                break;
            }

        }
    }

    /**
     * 解除绑定
     */
    private void unbindBankCard() {
        // Its reply returns to refreshUI under REQ_ID_UNBIND_CARD, which dismisses the progress
        // dialog shown here.
        this.showProgressDialog();
        UnbindBankCard unbindBankCard = new UnbindBankCard();
        unbindBankCard.setWid(GlobalHolder.getHolder().getUser().wid);
        FxFdRestUsage.unbindBankCard(this, REQ_ID_UNBIND_CARD, getIdentification(), unbindBankCard);
    }

    /**
     * 显示不能解绑 提示
     */
    private void showTipDeialog(String message) {
        D.show(this, null, message, "知道了", new TipConfirmListener(this));
    }

}
