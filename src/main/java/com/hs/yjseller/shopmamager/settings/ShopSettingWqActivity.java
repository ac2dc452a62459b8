/*
 * Shows the guarantee-trade settings page: a title bar with a back button and a line of HTML text
 * whose blue underlined part looks like a link. Tapping that text view opens LocalHtmlActivity
 * with the guarantee page type, and tapping back calls iFinish.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

/**
 * 设置-担保交易
 */

public class ShopSettingWqActivity extends BaseActivity {
    /**
     * 标题
     */
    private TextView title;
    /**
     * 返回按钮
     */
    private TextView back;
    /**
     * 担保交易说明文字包括超链接
     * */
    TextView link_tk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopmanager_setting_wq);
        findViewById();
        afterView();
    }

    private void findViewById() {
        link_tk = (TextView) findViewById(R.id.link_tk);
        back = (TextView) findViewById(R.id.common_toplayout_left);
        title = (TextView) findViewById(R.id.common_toplayout_title);
        link_tk.setOnClickListener(this );
        back.setOnClickListener(this );
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, unlike the WithIntrinsicBounds
     * variant, so TOP_LEFT_COMPOUND must already have bounds set.
     */
    void afterView() {
        //标题栏
        back.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        back.setCompoundDrawablePadding(5);
        title.setText(getString(R.string.setting_wq));
        // The anchor has no href. The tags only style the text, and taps reach onClick through the
        // view's own click listener.
        link_tk.setText(Html.fromHtml(
                "*担保交易，让您的买家购物更有保障！<a>" +
                    "<u><hr>" +
                    "<font color='blue'>担保交易服务条款</font>" +
                    "</hr></u>" +
                "</a>"
        ));
        link_tk.setMovementMethod(LinkMovementMethod. getInstance());
    }
    /**
     * 返回按钮
     */
    void close() {
        iFinish();
    }
    /**
     * 担保交易条款链接跳转
     * */
    void link_tk(){
        Intent intent = new Intent(this,LocalHtmlActivity.class);
        // The "type" extra carries TYPE_GUARANTEE's value to choose the page shown.
        intent.putExtra("type", LocalWebViewType.TYPE_GUARANTEE.value);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        // super.onClick runs for every click before the ids are dispatched.
        super .onClick(v);
        switch (v.getId()){
            case R.id.common_toplayout_left:
                close();
                break;
            case R.id.link_tk:
                link_tk();
                break ;
            default :
                break ;
        }
    }
}
