package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

/**
 * Lets the user change either the shipping fee or the buyer-paid price of one order, chosen by the
 * isModifyShipping extra. The screen is started for a result with the OrderInfo, the mode flag and
 * a list position. onCreate binds the views and reads the extras, then initUI fills in the labels
 * and the current value. saveClick validates the input, then either finishes at once when the
 * value is unchanged or records it in sentValue and sends it through OrderRestUsage.editFreight.
 * refreshUI handles the success response: it applies sentValue to orderInfo and returns the order
 * and its position to the caller.
 */
public class OrderModifyActivity extends BaseFragmentActivity {

    public static final String EXTRA_ORDERINFO_KEY = "orderInfo";
    public static final String EXTRA_POSITION_KEY = "position";
    /**
     * This key is private, so the mode can only be set through the two startActivityForResult
     * helpers; without it getBooleanExtra falls back to price mode.
     */
    private static final String EXTRA_ISMODIFYSHIPPING_KEY = "isModifyShipping";

    Button backBtn;
    TextView titleTxtView;
    TextView valueLabelTxtView;
    TextView valueTxtView;
    EditText valueEditTxt;

    OrderInfo orderInfo;
    int position;
    boolean isModifyShipping;
    /**
     * Holds the value that was sent, so refreshUI can apply it to orderInfo once the request
     * succeeds; the response message itself is not read for the value.
     */
    float sentValue;

    /**
     * Passed to editFreight as the task flag and matched again in refreshUI to recognise the
     * response.
     */
    private final int EDIT_TASK_ID = 1001;

    public static void startActivityForResult(Fragment fragment, int requestCode, OrderInfo orderInfo,
            boolean isModifyShipping, int position) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), OrderModifyActivity.class)
                .putExtra(EXTRA_ORDERINFO_KEY, orderInfo).putExtra(EXTRA_ISMODIFYSHIPPING_KEY, isModifyShipping)
                .putExtra(EXTRA_POSITION_KEY, position), requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, OrderInfo orderInfo,
            boolean isModifyShipping, int position) {
        activity.startActivityForResult(new Intent(activity, OrderModifyActivity.class).putExtra(EXTRA_ORDERINFO_KEY,
                orderInfo).putExtra(EXTRA_ISMODIFYSHIPPING_KEY, isModifyShipping).putExtra(EXTRA_POSITION_KEY,
                position), requestCode);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordermodify);
        initViewAndData();
        initUI();
    }

    private void initViewAndData() {
        backBtn = (Button) findViewById(R.id.title_back_btn);
        titleTxtView = (TextView) findViewById(R.id.title_text);
        valueLabelTxtView = (TextView) findViewById(R.id.order_modify_value_label_textview);
        valueTxtView = (TextView) findViewById(R.id.order_modify_value_textview);
        valueEditTxt = (EditText) findViewById(R.id.order_modify_value_edittext);
        isModifyShipping = getIntent().getBooleanExtra(EXTRA_ISMODIFYSHIPPING_KEY, false);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDERINFO_KEY);
        // Defaults to 0; the position is only echoed back in the result so the caller can locate
        // the edited row.
        position = getIntent().getIntExtra(EXTRA_POSITION_KEY, 0);
        findViewById(R.id.title_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClick();
            }
        });
    }

    @Override
    public void initUI() {
        backBtn.setText("取消");
        titleTxtView.setText(isModifyShipping ? "修改运费" : "修改价格");
        valueLabelTxtView.setText(isModifyShipping ? "当前运费：" : "买家实付：");
        valueTxtView.setText(isModifyShipping ? orderInfo.getOrder_freight_balance() : orderInfo.getOrder_pay_balance());
    }

    @Override
    public void refreshUI(int taskFlag, MSG msg) {
        super.refreshUI(taskFlag, msg);
        switch (taskFlag) {
            case EDIT_TASK_ID:
                // When the request fails, nothing is changed and the screen stays open for another
                // try.
                if (msg.getIsSuccess()) {
                    ToastUtil.show(this, "修改成功");
                    if(isModifyShipping){
                        float orderFreightBalance = sentValue;
                        orderInfo.setOrder_freight_balance((orderFreightBalance + ""));

                        // When the details list is null, only the freight field is updated and the
                        // income and order balances keep their old values.
                        if(orderInfo.getOrder_details() != null){
                            float orderIncomeBalance = 0f;
                            float orderBalance = 0f;
                            // Derives the totals from the order lines plus the new freight,
                            // skipping non-numeric fields. For example, income_total "10" and
                            // "20.5", unit_price "12" and "25", and freight 5 give 35.5 and 42
                            // before with2DEC; unit_price is added as-is, without any quantity.
                            for(OrderDetail orderDetail : orderInfo.getOrder_details()) {
                                if(MathUtil.isNumber(orderDetail.getIncome_total())) {
                                    orderIncomeBalance += Float.parseFloat(orderDetail.getIncome_total());
                                }
                                if(MathUtil.isNumber(orderDetail.getUnit_price())) {
                                    orderBalance += Float.parseFloat(orderDetail.getUnit_price());
                                }
                            }
                            orderInfo.setOrder_income_balance((""+MathUtil.with2DEC(orderIncomeBalance+orderFreightBalance)));
                            orderInfo.setOrder_balance((""+MathUtil.with2DEC(orderBalance+orderFreightBalance)));

                        }

                    } else {
                        orderInfo.setOrder_pay_balance("" + sentValue);
                    }
                    // The updated order and its original position go back to the caller under the
                    // same extra keys used to launch this screen.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDERINFO_KEY, orderInfo).putExtra(EXTRA_POSITION_KEY, position));
                    finish();
                }
                break;

            default:
                break;
        }
    }

    private float getValueTmp(){
        // If the stored value does not parse, it stays at -1, which lets the valueTmp >= 0 check
        // in saveClick send the request instead of treating the edit as unchanged.
        float valueTmp = -1f;
        try{
            valueTmp = isModifyShipping ? Float.parseFloat(orderInfo.getOrder_freight_balance()) : Float.parseFloat(orderInfo.getOrder_pay_balance());
        }catch(NumberFormatException e){
        }
        return MathUtil.with2DEC(valueTmp);
    }

    public void saveClick(){
        // Checks run in order (empty, non-numeric, then negative after with2DEC), and each
        // rejection refocuses the input.
        if(Util.isEmpty(valueEditTxt.getText().toString())){
            valueEditTxt.requestFocus();
            ToastUtil.show(this, "请输入修改的运费");
        }else if(!MathUtil.isNumber(valueEditTxt.getText().toString())){
            valueEditTxt.requestFocus();
            ToastUtil.show(this, "请输入合理的数字");
        }else {

            Float floatValueTmp = MathUtil.with2DEC(Float.parseFloat(valueEditTxt.getText().toString()));
            if(floatValueTmp < 0){
                valueEditTxt.requestFocus();
                ToastUtil.show(this, "请输入大于等于0的数字");
                return;
            }

            float valueTmp = getValueTmp();
            // An unchanged value finishes without calling setResult, so the caller receives
            // RESULT_CANCELED and keeps its existing data.
            if(valueTmp >= 0 && valueTmp == floatValueTmp) {
                ToastUtil.show(this, "修改成功");
                finish();
            }else {
                sentValue = floatValueTmp;
                // The value is sent as the string form of a float, e.g. 5 becomes "5.0"; the
                // outcome arrives later in refreshUI under EDIT_TASK_ID.
                OrderRestUsage.editFreight(EDIT_TASK_ID, getIdentification(), this, orderInfo.getShop_id(), orderInfo.getOrder_no(), floatValueTmp + "");
            }
        }

    }

}
