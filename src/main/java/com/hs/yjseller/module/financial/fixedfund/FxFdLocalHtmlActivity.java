/*
 * Shows a local HTML page, started with an integer passed under the type extra. Once the base
 * class finishes its setup, it adds a full-width agreement button, and ProtocolAgreeListener
 * handles a tap on it.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.LocalHtmlActivity;

public class FxFdLocalHtmlActivity extends LocalHtmlActivity {

    private static final String EXTRA_HTML_TYPE = "type";


    public static void startLocalHtmlActivity(Activity ac,int type) {
        Intent i = new Intent(ac, FxFdLocalHtmlActivity.class);
        i.putExtra(EXTRA_HTML_TYPE, type);
        ac.startActivity(i);
    }

    /**
     * Same launch as startLocalHtmlActivity, but the caller receives a result under reqId.
     */
    public static void startLocalHtmlActivityForResult(Activity ac,int type,int reqId) {
        Intent i = new Intent(ac, FxFdLocalHtmlActivity.class);
        i.putExtra(EXTRA_HTML_TYPE, type);
        ac.startActivityForResult(i,reqId);
    }

    @Override
    public void afterInitSetting() {
        super.afterInitSetting();
        initAgreeBtLayouts();
    }

    private TextView allow;
    private void initAgreeBtLayouts(){
        // Makes the web view wrap its content and sit above the view with id allow_layout, so it
        // does not cover that area.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getWebview().getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.ABOVE, R.id.allow_layout);
        getWebview().setLayoutParams(params);
        allow = new TextView(FxFdLocalHtmlActivity.this);
        // The button spans the full width and is 40dp high, converted to pixels with the
        // activity's resources.
        RelativeLayout.LayoutParams relytlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(resources,40));
        allow.setText("我已阅读并同意上述协议");
        allow.setTextSize(17);
        allow.setTextColor(resources.getColor(R.color.color_33aefc));
        allow.setLayoutParams(relytlp);
        allow.setGravity(Gravity.CENTER);
        allow.setBackgroundResource(R.drawable.global_gray_btn_bg);
        getLayoutContainer().addView(allow);
        allow.setOnClickListener(new ProtocolAgreeListener(FxFdLocalHtmlActivity.this));
    }
}
