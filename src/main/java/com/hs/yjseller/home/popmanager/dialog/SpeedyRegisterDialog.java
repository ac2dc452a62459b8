/*
 * Shows a pop-up activity that offers quick phone sign-in alongside promotional pictures. Its
 * content arrives as a CommandDialogBean in the launching intent: the first picture fills the top,
 * the second fills the bottom area, and the button styles restyle the commit button. One text
 * field takes the phone number first; after a code is sent, isGetCode switches on and the same
 * field takes the SMS code. Server replies come back through refreshUI, keyed by request id. A
 * sent code starts the countdown, a login success saves the session and requests quick login, and
 * the quick-login reply closes the dialog on every outcome.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.NewLogin;
import com.hs.yjseller.entities.QuickLogin;
import com.hs.yjseller.entities.QuickLoginResp;
import com.hs.yjseller.entities.SendCodeResponse;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.user.AccountBaseActivity;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.RoundView;
import com.hs.yjseller.view.WebViewDialog;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.Dialog.ButtonStyle;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeedyRegisterDialog extends AccountBaseActivity {
    /**
     * Both are filled from valid_number as the user types. isGetCode decides which one gets the
     * text.
     */
    String phoneNumber, phoneCode;
    /**
     * Request ids passed to the REST calls and matched in refreshUI to tell the replies apart.
     */
    private final int REQ_ID_QUICK_LOGIN = 3002;
    private final int REQ_ID_CHECK_LOGIN = 3001;
    private final int REQ_ID_SEND_CODE = 3000;
    private TextView phone_content, phone_edit, get_valid_sms, content;
    private EditText valid_number;
    private View bgView;
    private RelativeLayout rootView, bottom_layout, image_layout;
    private RoundView roundView;
    private CommandDialogBean bean;
    private PictureInfo info, bottom;
    private ImageView close;
    private ImageView bg_image, bt_image;
    private ArrayList<PictureInfo> infos = null;
    private ArrayList<ButtonStyle> actions = null;
    private Button phone_commit;
    private Animation scaleUpAnim, scaleDownAnim;
    /**
     * False while the field expects the phone number, and true once a code has been sent and the
     * field expects the code.
     */
    boolean isGetCode;
    WebViewDialog webViewDialog;
    /**
     * Holds the boolean result of a segue call. When it is true, onResume closes the dialog once
     * the user comes back.
     */
    private boolean isSuccessJump = false;
    /**
     * Page label for statistics. onCreate replaces it with the intent's pageName extra.
     */
    private String pageName = "home";
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new SpeedyRegisterLayoutListener(this);

    /**
     * Puts the bean under "data" and the page label under "pageName", which are the keys onCreate
     * reads back.
     */
    public static void startActivity(Context context, CommandDialogBean bean,String pageName) {
        Intent intent = new Intent(context, SpeedyRegisterDialog.class);
        intent.putExtra("data", bean);
        intent.putExtra("pageName",pageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedy_dialog);
        bean = (CommandDialogBean) getIntent().getSerializableExtra("data");
        // getStringExtra returns null when the extra is absent, and that null replaces the "home"
        // default.
        pageName = getIntent().getStringExtra("pageName");
        // Without a bean there is nothing to show, so the activity closes at once and no views are
        // set up.
        if (bean == null) {
            backNoAnim();
            return;
        }
        // Views must be bound before the animation and status steps use them. checkStatus runs
        // before initData, so bottom is still null at that point, and initData sets
        // phone_content's text itself.
        initView();
        showZoomInAnim();
        checkStatus();
        initData();
    }

    private void initView() {
        rootView = IFindViewByid(R.id.root);
        bgView = IFindViewByid(R.id.bg);
        roundView = IFindViewByid(R.id.img);
        bottom_layout = IFindViewByid(R.id.bottom_bg);
        bg_image = IFindViewByid(R.id.bg_image);
        bt_image = IFindViewByid(R.id.bt_image);
        close = IFindViewByid(R.id.close);
        content = IFindViewByid(R.id.content);
        phone_content = IFindViewByid(R.id.phone_content);
        phone_edit = IFindViewByid(R.id.phone_edit);
        valid_number = IFindViewByid(R.id.valid_number);
        get_valid_sms = IFindViewByid(R.id.get_valid_sms);
        phone_commit = IFindViewByid(R.id.phone_commit);
        image_layout = IFindViewByid(R.id.image_layout);
        bgView.setOnClickListener(this);
        phone_edit.setOnClickListener(this);
        phone_commit.setOnClickListener(this);
        get_valid_sms.setOnClickListener(this);
        image_layout.setOnClickListener(this);
        bt_image.setOnClickListener(this);
        close.setOnClickListener(this);
        valid_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The one field takes the phone first and the SMS code once it has been sent.
                if (isGetCode) {
                    phoneCode = charSequence.toString();
                } else {
                    phoneNumber = charSequence.toString();
                }
                // Only text of exactly six digits, such as "123456", matches. A match gives the
                // button the current stage's style. Any other text turns only the button's text
                // grey and leaves its background from any earlier style.
                Pattern pattern = Pattern.compile("^\\d{6}$");
                Matcher matcher = pattern.matcher(charSequence.toString());
                if (matcher.find()) {
                    handleBottom();
                } else {
                    phone_commit.setTextColor(Color.parseColor("#AEAEAE"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Watches the root view's layout so the card moves up while the soft keyboard is open.
        controlKeyboardLayout(rootView, roundView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set when a segue from the top picture or the bottom image returned true.
        // Coming back then closes the dialog, and clearing the flag keeps this from happening
        // twice.
        if (isSuccessJump) {
            backNoAnim();
            isSuccessJump = false;
        }
    }

    private void initData() {
        infos = bean.getInfos();
        actions = bean.getActions();
        // Everything below needs the first picture. With no pictures, the top image, the title and
        // the bottom area keep their layout defaults.
        if (infos != null && !infos.isEmpty()) {
            info = infos.get(0);
            if (infos.size() >= 2) {
                bottom = infos.get(1);
            }
            // Both images use these options. Pictures are center-cropped to the screen width
            // before display, cached on disk and in memory, and shown as ad_default while loading
            // or when the URL is empty.
            DisplayImageOptions options = new Builder().preProcessor(new BitmapCenterCropPreProcessor(Util.getScreenWidth(this), -1)).cacheOnDisk(true).cacheInMemory(true).showImageOnLoading(R.mipmap.ad_default).showImageForEmptyUri(R.mipmap.ad_default).build();
            ImageLoaderUtil.displayImage(this, info.getPictureUrl(), bg_image, options);
            if (Util.isEmpty(info.getTitle())) {
                content.setVisibility(View.GONE);
            } else {
                content.setText(info.getTitle());
            }

            if (bottom != null) {
                phone_content.setText(bottom.getTitle());
                ImageLoaderUtil.displayImage(this, bottom.getPictureUrl(), bt_image, options);
                List<String> list = bottom.getExtInfo();
                // Only a first extInfo entry equal to "login" shows bottom_layout and stretches
                // the bottom image with FIT_XY. Any other entry, an empty list or a null first
                // entry hides bottom_layout and center-crops the image.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    if ("login".equals(list.get(0))) {
                        bt_image.setScaleType(ImageView.ScaleType.FIT_XY);
                        bottom_layout.setVisibility(View.VISIBLE);
                    } else {
                        bt_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        bottom_layout.setVisibility(View.GONE);
                    }
                } else {
                    bt_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bottom_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Chooses the button style for the current stage: actions[0] while the phone number is being
     * entered, and actions[1] once a code has been sent.
     */
    private void handleBottom() {
        if (isGetCode) {
            getIndex(1);
        } else {
            getIndex(0);
        }
    }

    private void getIndex(int index) {
        // If the list is missing, too short for the index, or holds a null entry, the button is
        // left as it is.
        if (actions != null && index < actions.size()) {
            ButtonStyle buttonStyle = actions.get(index);
            if (buttonStyle != null) {
                phone_commit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonStyle.getTextSize());
                // Server colors may use a 0x prefix, which is rewritten to the # form that
                // Color.parseColor reads. For example, "0xFF3300" becomes "#FF3300".
                phone_commit.setTextColor(Color.parseColor(buttonStyle.getTextColor().replace("0x", "#")));
                phone_commit.setText(buttonStyle.getTitle());
                // Assumes the button's background is a GradientDrawable. Its corner radius is
                // converted from dp to pixels, and its fill color is changed on that drawable.
                GradientDrawable gdBg = (GradientDrawable) phone_commit.getBackground();
                gdBg.setCornerRadius(Util.dpToPx(resources, buttonStyle.getRadius()));
                gdBg.setColor(Color.parseColor(buttonStyle.getBgColor().replace("0x", "#")));
                phone_commit.setBackgroundDrawable(gdBg);
            }
        }
    }

    /**
     * 监听软键盘弹出，调整布局
     */
    private void controlKeyboardLayout(final View decorView, final View contentView) {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // A fixed 24 dp allowance, added to the root view's height when the keyboard height is
            // estimated.
            int statusBarHeight = Util.dpToPx(SpeedyRegisterDialog.this.getResources(), 24);// 状态栏的高度

            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = decorView.getRootView().getHeight() + statusBarHeight;
                //此处就是用来获取键盘的高度
                int heightDifference = screenHeight - (rect.bottom - rect.top);
                // Example: a 1920 px root view, a 72 px allowance and a 1100 px visible frame give
                // a difference of 892. The card's top margin becomes -892 / 6 = -148, because Java
                // division truncates toward zero. Since 892 is over 100, the commit button is
                // shown; at 100 or less it is hidden.
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                // Laid out again only when the margin changes; otherwise each layout would request the next.
                if (rl.topMargin != -heightDifference / 6) {
                    rl.topMargin = -heightDifference / 6;
                    contentView.requestLayout();
                }
                if (heightDifference > 100) { //大于100就当它是软键盘
                    phone_commit.setVisibility(View.VISIBLE);
                } else {
                    phone_commit.setVisibility(View.GONE);
                }
            }

        });

    }
    /**
     * Casts the found view to whatever type the caller assigns it to. A wrong id or type fails
     * with a ClassCastException at the assignment.
     */
    protected <T extends View> T IFindViewByid(int paramInt)
    {
        return (T) findViewById(paramInt);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and the cases below add this dialog's own
        // behavior.
        super.onClick(v);
        switch (v.getId()) {
            // Taps on the backdrop do nothing, so tapping outside the card does not close the
            // dialog.
            case R.id.bg:
                break;
            case R.id.close:
                // Closing goes through the zoom-out animation rather than finishing directly here.
                IStatistics.getInstance(this).pageStatistic(pageName,"close-signin", "tap");
                showZoomOutAnim();
                break;
            case R.id.get_valid_sms:
                // Passing false marks the request as coming from the resend link, which only
                // affects the statistic label.
                getValidSms(false);
                break;
            case R.id.image_layout:
                // With no top picture, or with a picture that has no segue, the tap does nothing
                // and the dialog stays open.
                if (info == null) {
                    break;
                }
                WebViewNativeMethodController WebViewNativeMethodController = new WebViewNativeMethodController(this, null);
                MaterialInfo materialInfo = new MaterialInfo();
                materialInfo.setMaterialType(0);
                materialInfo.setSegue(info.getSegue());
                materialInfo.setTitle(info.getTitle());
                materialInfo.setPictureUrl(info.getPictureUrl());
                if (info.getSegue() != null) {
                    IStatistics.getInstance(this).pageStatisticWithSegue(pageName,"material","tap",info.getSegue().getSegue());
                    // The segue's result is kept so onResume can close the dialog after the user
                    // returns. The zoom-out animation starts right away either way.
                    isSuccessJump = WebViewNativeMethodController.segueAppSpecifiedPages(info.getSegue());
                    showZoomOutAnim();
                }
                break;
            case R.id.bt_image:
                // Unlike the top picture, the bottom image does not start the zoom-out. The dialog
                // closes later only if the segue returned true and the user comes back.
                if (bottom != null && bottom.getSegue()!= null){
                    WebViewNativeMethodController WebViewNativeMethodController1 = new WebViewNativeMethodController(this, null);
                    MaterialInfo materialInfo1 = new MaterialInfo();
                    materialInfo1.setMaterialType(0);
                    materialInfo1.setSegue(bottom.getSegue());
                    materialInfo1.setTitle(bottom.getTitle());
                    materialInfo1.setPictureUrl(bottom.getPictureUrl());
                    IStatistics.getInstance(this).pageStatisticWithMarketing(pageName,
                            String.valueOf(materialInfo1.getMaterialType()), "tap", 1, materialInfo1);
                    isSuccessJump = WebViewNativeMethodController1.segueAppSpecifiedPages(bottom.getSegue());
                }
                break;
            case R.id.phone_commit:
                // The commit button first requests a code. Once a successful send has set
                // isGetCode, the same button submits the login.
                if(!isGetCode){
                    getValidSms(true);
                }else{
                    checkLogin();
                    IStatistics.getInstance(this).pageStatistic(pageName,"receive", "tap");
                }
                break;
            case R.id.phone_edit:
                // Returns to the phone stage. checkStatus then empties the field, which also
                // clears phoneNumber through the text watcher.
                changeStatus(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            // A successful send starts the countdown on the resend link and switches to the code
            // stage. The entered number survives because isGetCode is already true when the field
            // is cleared, so the cleared text goes to phoneCode.
            case REQ_ID_SEND_CODE:
                if (msg.getIsSuccess()) {
                    countDown(get_valid_sms);
                    changeStatus(true);
                    D.show(this, getString(R.string.operat_voerable_title), getString(R.string.get_sms_ok));
                } else {
                    String code = msg.getCode();
                    // Error 200002 carries a URL to a verification page, which is shown in the web
                    // view dialog. Other failures get no handling here beyond what the base class
                    // does.
                    if ("200002".equals(code)) {
                        SendCodeResponse response = (SendCodeResponse) msg.getErrorResponseObj();
                        if (response != null && !Util.isEmpty(response.getUrl())) {
                            showValidCodeDialog(response.getUrl());
                        }
                    }
                }
                break;
            case REQ_ID_CHECK_LOGIN:
                // A failed login leaves the dialog open so the user can try again.
                if (msg.getIsSuccess()) {
                    WeikeLogin weikeLogin = (WeikeLogin) msg.getObj();
                    saveLogin(weikeLogin);
                    QuickLogin quickLogin = new QuickLogin();
                    quickLogin.setRegister(weikeLogin.getIs_register_and_login());
                    // With the session saved, a quick-login request follows, passing whether the
                    // account was just registered. Its reply returns as REQ_ID_QUICK_LOGIN below.
                    CouponSoaRestUsage.quickLogin(REQ_ID_QUICK_LOGIN, getIdentification(), this, quickLogin);
                    GlobalSimpleDB.store(this, "isReLogin", true);
                    ThirdSDKManager.getInstance().retryUploadClientId();
                }
                break;
            case REQ_ID_QUICK_LOGIN:
                // Every outcome of the quick-login reply closes the dialog. A segue without tips
                // is followed. A segue whose tips hold a toast shows that toast and sets
                // isShowIcon to false. Tips without a toast simply close.
                if (msg.getIsSuccess()) {
                    QuickLoginResp resp = (QuickLoginResp) msg.getObj();
                    GlobalPageSegue segue = resp.getSegue();
                    if (segue != null) {
                        if (segue.getTips() == null) {
                            IStatistics.getInstance(this).pageStatisticWithGlobalPageSegue(pageName,"receive", "tap", segue);
                            WebViewNativeMethodController segueSchema = new WebViewNativeMethodController(this, null);
                            segueSchema.segueAppSpecifiedPages(segue);
                        } else if (!Util.isEmpty(segue.getTips().getToast())) {
                            ToastUtil.showCenterForBusiness(this, segue.getTips().getToast());
                            GlobalSimpleDB.store(this, "isShowIcon", false);
                        }
                        backNoAnim();
                    } else {
                        backNoAnim();
                    }
                } else {
                    backNoAnim();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only leaving the code stage through the edit link logs a modify tap. The flag must be set
     * before checkStatus, because its clearing of the field writes "" into the variable for the
     * new stage.
     */
    private void changeStatus(boolean getCode) {
        if(!getCode){
            IStatistics.getInstance(this).pageStatistic(pageName,"modify", "tap");
        }
        isGetCode = getCode;
        checkStatus();
    }

    /**
     * Redraws the form for the current stage. The code stage shows the entered number with the
     * edit and resend links. The phone stage restores the bottom title, if there is one, and hides
     * both links. In both stages the field is emptied through the text watcher.
     */
    private void checkStatus(){
        if(isGetCode){
            phone_content.setText(phoneNumber);
            phone_edit.setVisibility(View.VISIBLE);
            get_valid_sms.setVisibility(View.VISIBLE);
            valid_number.setText("");
            valid_number.setHint(R.string.hint_Input_validCode);
        }else{
            if(bottom != null){
                phone_content.setText(bottom.getTitle());
            }
            phone_edit.setVisibility(View.GONE);
            get_valid_sms.setVisibility(View.GONE);
            valid_number.setText("");
            valid_number.setHint(R.string.phone_title);
        }
    }

    /**
     * The flag only picks the statistic label: true, from the commit button, logs obtain; false,
     * from the resend link, logs code. When canCount() is false, the phone_error text is reported
     * and no request is sent.
     */
    private void getValidSms(boolean s) {
        if (canCount()) {
            if (Util.isEmpty(phoneNumber)) {
                D.showError(this, getString(R.string.phone_title));
            } else if (!Util.isValidPhone(phoneNumber)) {
                D.showError(this, phoneNumber, getString(R.string.invalid_mobile));
            } else {
                SendCode sendCode = new SendCode();
                sendCode.setMobile(phoneNumber);
                // The code request and the login request both use the "newLogin" mode.
                sendCode.setMode("newLogin");
                UserRestUsage.sendCode(REQ_ID_SEND_CODE, getIdentification(), this, sendCode);
                String state = "code" ;
                if(s){
                    state = "obtain" ;
                }
                IStatistics.getInstance(this).pageStatistic(pageName,state,"tap");
            }
        } else {
            D.showError(this, this.getString(R.string.phone_error));
        }
    }

    /**
     * 快速登录
     */
    private void checkLogin() {
        // With an empty phone number, this method does nothing and shows no message.
        if (!Util.isEmpty(phoneNumber)) {
            if (!Util.isValidPhone(phoneNumber)) {
                D.showError(this, phoneNumber, getString(R.string.invalid_mobile));
            } else if (Util.isEmpty(phoneCode)) {
                D.showError(this, getString(R.string.hint_Input_validCode));
            } else {
                NewLogin login = new NewLogin();
                login.setMobile(phoneNumber);
                login.setCode(phoneCode);
                login.setMode("newLogin");
                login.setDevice_uuid(Util.getDeviceUniqueID(this));
                UserRestUsage.newLogin(REQ_ID_CHECK_LOGIN, getIdentification(), this, login);
            }
        }
    }

    /**
     * 系统消息验证码弹框
     */
    private void showValidCodeDialog(String url) {
        // The web dialog is built once and reused. Each call loads the new URL into it before
        // showing it.
        if (webViewDialog == null) {
            webViewDialog = new WebViewDialog(this);
            webViewDialog.getWebView().setOnWebListener(new WebViewDialog.OnWebListener() {
                @Override
                public void onReload(View view) {
                    webViewDialog.getWebView().reload();
                }

                @Override
                public void onOPen(View view) {
                }
            });
        }
        webViewDialog.getWebView().loadUrl(url);
        webViewDialog.show();
    }

    @Override
    protected String getValidBtTxt() {
        return getString(R.string.get_valid_number);
    }


    private void showZoomInAnim() {
        // Fades the backdrop in to 0.6 alpha over 500 ms while the card scales in. The home icon
        // flag is turned off while the dialog is on screen.
        AlphaAnimation alphaup = new AlphaAnimation(0, 0.6f);
        alphaup.setDuration(500);
        scaleUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_in);
        bgView.startAnimation(alphaup);
        roundView.startAnimation(scaleUpAnim);
        GlobalSimpleDB.store(SpeedyRegisterDialog.this, "isShowIcon", false);
    }

    private void showZoomOutAnim() {
        // The home icon flag is restored first, before the backdrop fades out from 0.6 and the
        // card scales down. ScaleDownAnimationListener receives the scale-down's events.
        changeHomeGif();
        AlphaAnimation alphadown = new AlphaAnimation(0.6f, 0);
        alphadown.setDuration(500);
        scaleDownAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_out);
        scaleDownAnim.setAnimationListener(new ScaleDownAnimationListener(this));
        bgView.startAnimation(alphadown);
        roundView.startAnimation(scaleDownAnim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the home icon flag however the activity ends, including paths that skip the
        // zoom-out.
        changeHomeGif();
    }

    /**
     * isShowIcon is set to true exactly when a home icon URL is stored, and to false otherwise.
     */
    public void changeHomeGif() {
        String homeLBIconUrl = GlobalSimpleDB.getHomeLBIconUrl(this);
        if (!Util.isEmpty(homeLBIconUrl)) {
            GlobalSimpleDB.store(this, "isShowIcon", true);
        } else {
            GlobalSimpleDB.store(this, "isShowIcon", false);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back-key press runs the zoom-out animation instead of the default back handling and
        // returns false. Every other event, including the back key's release, goes to the default
        // dispatch.
        boolean returnV = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                showZoomOutAnim();
            } else {
                returnV = super.dispatchKeyEvent(event);
            }
        } else {
            returnV = super.dispatchKeyEvent(event);
        }
        return returnV;
    }
}
