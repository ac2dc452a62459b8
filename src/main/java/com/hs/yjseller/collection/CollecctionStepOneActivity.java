/*
 * Runs the first step of a payment-collection flow, where the user gives a name, an amount and a
 * checkbox choice that becomes the flag "1" (checked) or "2" (unchecked). nextStep checks the
 * input and then either opens step two at once or saves the values on the shared AddVirtualHolder
 * and sends an addVirtual request. refreshUI handles a successful reply by storing the buy URL and
 * goods id on the holder and then opening step two. Step two returns a code to onActivityResult:
 * 701 closes this screen, 301 clears it for another entry. The holder is released when the
 * activity is destroyed.
 */
package com.hs.yjseller.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddVirtual;
import com.hs.yjseller.entities.AddVirtualObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.AddVirtualHolder;
import com.hs.yjseller.httpclient.CollectionRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class CollecctionStepOneActivity extends BaseActivity {
    /**
     * Request id passed to CollectionRestUsage.addVirtual; refreshUI matches it against the
     * actionId to pick out the reply.
     */
    private static final int REQUEST_ADD_VIRTUAL = 1001;
    TextView topRight, topTitle, topLeft;
    // Read by NeededTextColorListener, so not private
    TextView collection_stepone_needed_text;
    private Button collection_stepone_nextstep;
    EditText nameEdit, moneyEdit;
    CheckBox collection_stepone_needed_checkbox;
    private AddVirtualHolder holder;
    /**
     * Built when the field is initialised so it is ready when init attaches it to the checkbox; it
     * recolours the label whenever the checked state changes.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new NeededTextColorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecction_stepone);
        init();
        IStatistics.getInstance(this).pageStatistic("shoukuan", "pv", "view");
    }

    /**
     * Binds views and sets up the title bar, then wires the listeners. reSetName runs last, so the
     * name field is already filled and focus moves to the amount field.
     */
    void init() {
        topRight = (TextView) findViewById(R.id.fm_right);
        topTitle = (TextView) findViewById(R.id.fm_title);
        topLeft = (TextView) findViewById(R.id.fm_left);
        collection_stepone_nextstep = (Button) findViewById(R.id.collection_stepone_nextstep);
        nameEdit = (EditText) findViewById(R.id.collection_stepone_name_edit);
        moneyEdit = (EditText) findViewById(R.id.collection_stepone_money_edit);
        collection_stepone_needed_checkbox = (CheckBox) findViewById(R.id.collection_stepone_needed_checkbox);
        collection_stepone_needed_text = (TextView) findViewById(R.id.collection_stepone_needed_text);
        
        
        topLeft.setCompoundDrawablePadding(5);
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.user_back), null, null, null);
        topLeft.setText(R.string.cancel);
        topTitle.setText(R.string.vk_word_add_virtual);
        // Step two reads this same holder through getHolder, and onDestroy releases it.
        holder = AddVirtualHolder.getHolder();
        collection_stepone_needed_checkbox.setOnCheckedChangeListener(onCheckedChangeListener);
        // Tapping the label also toggles the checkbox; onClick routes the tap by view id.
        collection_stepone_needed_text.setOnClickListener(this);
        topLeft.setOnClickListener(this);
        collection_stepone_nextstep.setOnClickListener(this);
        reSetName();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fm_left:
                finish();
                break;
            case R.id.collection_stepone_needed_text:
                collection_stepone_needed_text();
                break;
            case R.id.collection_stepone_nextstep:
                nextStep();
                break;

            default:
                break;
        }
    }

    /**
     * setChecked fires NeededTextColorListener, so toggling from the label updates the colour just
     * as a direct tap on the box does.
     */
    void collection_stepone_needed_text() {
        if (collection_stepone_needed_checkbox.isChecked()) {
            collection_stepone_needed_checkbox.setChecked(false);
        }else{
            collection_stepone_needed_checkbox.setChecked(true);
        }
    }

    /**
     * The checks run in order: empty name, then the exact text "0", then empty amount. Only the
     * literal "0" is caught by the second check, so text such as "0.00" reaches the holder.
     */
    void nextStep() {
        String name = nameEdit.getText().toString();
        String money = moneyEdit.getText().toString();

        if (Util.isEmpty(name)) {
            D.showError(this, "请输入收款名称");
            return;
        }

        if (money.equals("0")) {
            D.showError(this, getString(R.string.plz_input_full_money));
            return;
        }
        
        if (Util.isEmpty(money)) {
            D.showError(this, getString(R.string.plz_input_full_money));
            return;
        }
        // When isCanNext returns true, step two opens with request code 601 and no network call is
        // made.
        if (holder.isCanNext(name, money,collection_stepone_needed_checkbox.isChecked()?"1":"2")) {
            startActivityForResult(new Intent(this, CollecctionStepTwoActivity.class), 601);
        } else {
            // The name, price and flag are stored before the request is sent so step two can show
            // them; the reply then adds the buy URL and goods id.
            holder.setName(name);
            holder.setPrice(money);
            holder.setIs_delivery(collection_stepone_needed_checkbox.isChecked()?"1":"2");
            AddVirtualObject object = new AddVirtualObject();
            object.setShop_id(user.shop_id);
            object.setTitle(name);
            object.setSale_price(money);
            object.setIs_delivery(collection_stepone_needed_checkbox.isChecked()?"1":"2");
            object.setNecessary(user);
            // The reply comes back through refreshUI with REQUEST_ADD_VIRTUAL as its actionId.
            CollectionRestUsage.addVirtual(REQUEST_ADD_VIRTUAL, getIdentification(), this, object);
        }
    }

    /**
     * Step two opens only when the reply reports success and carries a non-null AddVirtual. A
     * failure or a null object leaves the user on this screen.
     */
    @Override
    public void refreshUI(int actionId, MSG msg) {
        super.refreshUI(actionId, msg);
        switch (actionId) {
            case REQUEST_ADD_VIRTUAL:
                if (msg.getIsSuccess()) {
                    AddVirtual addVirtual = (AddVirtual) msg.getObj();
                    if (addVirtual != null) {
                        holder.setAddSuccess(true);
                        holder.setBuy_url(addVirtual.getBuy_url());
                        holder.setGoods_id(addVirtual.getGoods_id());
                        startActivityForResult(new Intent(this, CollecctionStepTwoActivity.class), 601);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 701 is set by the finish button in step two, so this screen closes with it.
        if (requestCode == 601 && resultCode == 701) {
            finish();
        }
        // 301 comes from the continue button: the amount is cleared and the name refilled so
        // another collection can be entered.
        if (requestCode == 601 && resultCode == 301) {
            moneyEdit.setText("");
            reSetName();
        }

    }
    /**
     * Fills the name with the shop title plus a fixed suffix; with no shop the name is the suffix
     * alone. Focus then moves to the amount field.
     */
    private void reSetName(){
        String shopName = VkerApplication.getInstance().getShop() == null ? "" : VkerApplication.getInstance().getShop().getTitle();
        String name = shopName+"直接收款";
        nameEdit.setText(name);
        moneyEdit.requestFocus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared holder when this screen, the first in the flow, is destroyed.
        holder.release();
    }
}
