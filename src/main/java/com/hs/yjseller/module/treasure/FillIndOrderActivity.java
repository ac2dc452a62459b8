/*
 * Order-filling screen. onCreate inflates the layout and looks up the address, product, count,
 * freight, message, total and confirm views. It then attaches click handlers to the back button,
 * the address row and the confirm button. findViews must run before setListener, since the
 * listeners are set on the fields it fills.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

public class FillIndOrderActivity extends BaseActivity {
    private ImageButton btnLeft;
    private LinearLayout laySelAddress;
    private TextView tvNickName;
    private TextView tvPhone;
    private TextView tvAddress;
    private ImageView imgInGoodsCover;
    private TextView tvTitle;
    private TextView tvBuyCount;
    private TextView tvFreight;
    private EditText etMessage;
    private TextView tvSum;
    private Button btnConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_fill_order);

        initVariable();
        findViews();
        loadData();
        setListener();
    }

    /**
     * Starts the screen with no extras, so no order data is passed in.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FillIndOrderActivity.class);
        context.startActivity(intent);
    }

    private void initVariable() {

    }

    private void findViews() {
        // Each cast must match the view type in activity_calculate_fill_order; a mismatch throws
        // ClassCastException, and a missing id leaves the field null.
        btnLeft = (ImageButton) findViewById(R.id.btn_left);
        laySelAddress = (LinearLayout) findViewById(R.id.lay_sel_ll);
        tvNickName = (TextView) findViewById(R.id.tv_nickname);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        imgInGoodsCover = (ImageView) findViewById(R.id.img_in_prd_cover);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvBuyCount = (TextView) findViewById(R.id.tv_buy_count);
        tvFreight = (TextView) findViewById(R.id.tv_freight);
        etMessage = (EditText) findViewById(R.id.et_message);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    private void loadData() {

    }

    private void setListener() {
        // Each handler receives this activity; a null view from findViews would throw
        // NullPointerException here.
        btnLeft.setOnClickListener(new BackClickListener(this));
        laySelAddress.setOnClickListener(new SelectAddressClickListener(this));
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));
    }
}
