/*
 * Read-only screen that shows a shop's certification details. startActivity puts the auth response
 * object and the shop name into the intent under two keys. onCreate reads them back, closes the
 * screen with a toast when the response is missing, and otherwise wires the back button and fills
 * the text views through setData.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.resp.AidShopAuthDetailResp;
import com.hs.yjseller.utils.ToastUtil;

public class ShopAuthDetailActivity extends BaseActivity {

    /**
     * Extra keys shared by startActivity and onCreate; changing one side alone breaks the
     * hand-off.
     */
    private final static String EXTRA_AIDSHOP_AUTH_DETAIL = "AidShopAuthDetail";
    private final static String EXTRA_SHOP_NAME = "shopName";


    private TextView titleTxt;

    AidShopAuthDetailResp authDetailResp;
    String shopName;

    TextView companyAddressTxt;
    TextView shopServiceTelTxt;
    TextView companyNameTxt;
    TextView companyTimeTxt;
    TextView supplierShopName;
    TextView qrganizationCodeTxt;
    TextView auth_time_info;
    TextView companyRangTxt;
    TextView companyTypeTxt;

    private Button backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_auth_detail);
        titleTxt = (TextView) findViewById(R.id.title);
        // topTitle, topRight and topLeft are not declared in this class; they are assigned here
        // from the layout.
        topTitle = (TextView) findViewById(R.id.top_title);
        topRight = (TextView) findViewById(R.id.top_right);
        topLeft = (TextView) findViewById(R.id.top_left);

        companyAddressTxt = (TextView) findViewById(R.id.companyAddressTxt);
        shopServiceTelTxt = (TextView) findViewById(R.id.shopServiceTelTxt);
        companyNameTxt = (TextView) findViewById(R.id.companyNameTxt);
        companyTimeTxt = (TextView) findViewById(R.id.companyTimeTxt);
        supplierShopName = (TextView) findViewById(R.id.supplierShopName);
        qrganizationCodeTxt = (TextView) findViewById(R.id.qrganizationCodeTxt);
        auth_time_info = (TextView) findViewById(R.id.auth_time_info);
        companyRangTxt = (TextView) findViewById(R.id.companyRangTxt);
        companyTypeTxt = (TextView) findViewById(R.id.companyTypeTxt);

        Intent intent = getIntent();
        authDetailResp = (AidShopAuthDetailResp) intent.getSerializableExtra(EXTRA_AIDSHOP_AUTH_DETAIL);
        shopName = intent.getStringExtra(EXTRA_SHOP_NAME);
        // The title is set before the null check, so it is written even when the screen then
        // closes.
        titleTxt.setText("萌店认证详情");

        // A missing response shows a toast and returns early, so setData never runs with null and
        // the back button is never wired.
        if (authDetailResp == null) {
            ToastUtil.showCenter(this, "数据异常");
            this.finish();
            return;
        }

        backBtn = (Button) findViewById(R.id.btn_left);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShopAuthDetailActivity.this.finish();
            }
        });

        setData();
    }

    private void setData() {
        companyNameTxt.setText(authDetailResp.getCompany_name());
        qrganizationCodeTxt.setText(authDetailResp.getQrganization_code());
        companyRangTxt.setText(authDetailResp.getCompany_rang());
        companyTypeTxt.setText(authDetailResp.getCompany_type());
        companyTimeTxt.setText(authDetailResp.getCompany_time());
        companyAddressTxt.setText(authDetailResp.getCompany_address());
        shopServiceTelTxt.setText(authDetailResp.getShop_service_tel());
        // The shop name comes from its own extra, not from the auth response.
        supplierShopName.setText(shopName);
    }

    /**
     * The response is stored with putExtra and read back with getSerializableExtra; a null
     * authdetail makes the new screen close as soon as it is created.
     */
    public static void startActivity(Context context, String shopName, AidShopAuthDetailResp authdetail) {
        Intent intent = new Intent(context, ShopAuthDetailActivity.class);
        intent.putExtra(ShopAuthDetailActivity.EXTRA_AIDSHOP_AUTH_DETAIL, authdetail);
        intent.putExtra(ShopAuthDetailActivity.EXTRA_SHOP_NAME, shopName);
        context.startActivity(intent);
    }
}
