/*
 * initUI checks that info is present, wires the save and choose buttons, and fills the form
 * through setData. The province, city and zone wheels form a cascade. Turning one wheel runs
 * onChanged, which rebuilds the adapter of the wheel below from AllCityDataUtil. save validates
 * the form, copies the wheel choices and ID number into info, and sends the edit request. Only a
 * successful reply in refreshUI returns info.
 */
package com.hs.yjseller.icenter.address;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.IDSeparatedTextWatcher;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

/**
 * Edits the region and ID card number of the address passed as "addressInfo" (an address for
 * cross-border orders). choose_btn picks another saved address instead; the saved or chosen address
 * is returned as "addressInfo" with action 2, as EditAddressActivity does.
 */
public class EditAddressWithIdActivity extends BaseActivity implements OnWheelChangedListener {

    /**
     * Task key sent with the edit request and matched in refreshUI to recognise its reply.
     */
    private static final int EDIT_ADDRESS_TASK_ID = 0;
    /**
     * Request code for the address picker. onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;

    /**
     * Address being edited. It must be non-null when initUI runs, or the screen closes. setData
     * replaces it when a picked address has no ID number.
     */
    AddressInfo info;
    WheelView provinceWheelView;
    WheelView cityWheelView;
    WheelView zoneWheelView;
    LinearLayout provincesLinLay;
    Button choose_btn;
    EditText et_personal_id;

    @Override
    public void initUI() {
        if (info == null) {
            showToastMsgAndFinish("收货地址数据为空");
            return;
        }
        topTitle.setText(getString(R.string.text_edit_address));
        topRight.setText("保存");
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(this);
        choose_btn.setOnClickListener(this);
        // The watcher is attached before setData, so the ID number filled in there also passes
        // through it.
        et_personal_id.addTextChangedListener(new IDSeparatedTextWatcher(et_personal_id));
        // Only the province and city wheels are listened to, because only they have a wheel below
        // them to rebuild.
        provinceWheelView.addChangingListener(this);
        cityWheelView.addChangingListener(this);
        setData(info);
    }

    private void setData(AddressInfo addressInfo) {
        info = addressInfo;
        et_personal_id.setText(addressInfo.getCodeIdName());
        et_personal_id.setSelection(et_personal_id.getText().length());
        provinceWheelView.setAdapter(new ProviceCityWhellAdapter(AllCityDataUtil.getProviceList()));
        // Each wheel is turned to the address's name, which reloads the wheel below it.
        selectByName(provinceWheelView, addressInfo.getProvince_name());
        selectByName(cityWheelView, addressInfo.getCity_name());
        selectByName(zoneWheelView, addressInfo.getZone_name());
    }

    /**
     * Selects the first item whose name equals name. A null name, no match or a null adapter all
     * fall back to index 0. The listeners are notified even when the index is unchanged, so the
     * lower wheel is always rebuilt.
     */
    private void selectByName(WheelView wheel, String name) {
        ProviceCityWhellAdapter adapter = (ProviceCityWhellAdapter) wheel.getAdapter();
        int index = 0;
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            if (name != null && name.equals(adapter.getItemObject(i).getName())) {
                index = i;
                break;
            }
        }
        wheel.setCurrentItem(index);
        wheel.notifyChangingListeners(index);
    }

    /**
     * Returns null when the wheel has no adapter yet; otherwise the item under the wheel's current
     * position.
     */
    private ProvinceCity getSelected(WheelView wheel) {
        ProviceCityWhellAdapter adapter = (ProviceCityWhellAdapter) wheel.getAdapter();
        return adapter == null ? null : adapter.getItemObject(wheel.getCurrentItem());
    }

    /**
     * Nothing happens while no province is selected. A province change loads cities for
     * "0,<province key>" and then notifies with 0, which loads zones for the first city. A city
     * change loads zones for "0,<province key>,<city key>", or gives the zone wheel a null list
     * when there is no city.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        ProvinceCity province = getSelected(provinceWheelView);
        if (province == null) {
            return;
        }
        if (wheel == provinceWheelView) {
            cityWheelView.setAdapter(new ProviceCityWhellAdapter(AllCityDataUtil.getCityList("0," + province.getKey())));
            cityWheelView.notifyChangingListeners(0);
        } else if (wheel == cityWheelView) {
            ProvinceCity city = getSelected(cityWheelView);
            zoneWheelView.setAdapter(new ProviceCityWhellAdapter(city == null ? null
                    : AllCityDataUtil.getAreaList("0," + province.getKey() + "," + city.getKey())));
        }
    }

    private void save() {
        ProvinceCity province = getSelected(provinceWheelView);
        ProvinceCity city = getSelected(cityWheelView);
        ProvinceCity zone = getSelected(zoneWheelView);
        // Spaces inserted by the ID watcher are stripped before the empty check and before
        // storing.
        String personalIdStr = et_personal_id.getText().toString().replace(" ", "");
        if (province == null || city == null) {
            DialogUtil.show(this, "提示", "请选择所在地区！");
            return;
        }
        if (Util.isEmpty(personalIdStr)) {
            DialogUtil.show(this, "提示", "请填写身份证号码！");
            return;
        }
        // Province and city are required, but zone is optional: a missing zone is stored as empty
        // key and name. info is changed in place, so it already holds these values when refreshUI
        // returns it.
        info.setProvince(province.getKey());
        info.setProvince_name(province.getName());
        info.setCity(city.getKey());
        info.setCity_name(city.getName());
        info.setZone(zone == null ? "" : zone.getKey());
        info.setZone_name(zone == null ? "" : zone.getName());
        // A masked number shown back unchanged keeps the stored one, as in EditAddressActivity.
        if (!personalIdStr.contains("*")) {
            info.setId_num(personalIdStr);
        } else if (Util.isEmpty(info.getId_num()) || info.getId_num().contains("*")) {
            info.setId_num(null);
        }
        // refreshUI dismisses this dialog for this task key on success and on failure alike.
        showProgressDialog();
        UserRestUsage.editUserAddressNoProgress(EDIT_ADDRESS_TASK_ID, getIdentification(), this, info);
    }

    /**
     * Finishes with RESULT_OK. It is the end of both the save path and the pick path.
     */
    private void returnAddress(AddressInfo addressInfo) {
        Intent intent = new Intent();
        intent.putExtra(EditAddressActivity.EXTRA_ACTION, 2);
        intent.putExtra(EditAddressActivity.EXTRA_ADDRESS_INFO, addressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == topRight) {
            save();
        } else if (v == choose_btn) {
            ChooseAddressActivity.startActivityFromEditAddress(this, info, 1, REQUEST_CODE_CHOOSE);
        } else {
            // Any other view falls through to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void refreshUI(int taskKey, MSG msg) {
        super.refreshUI(taskKey, msg);
        // A failed edit only closes the progress dialog and leaves the form open for another try.
        if (taskKey == EDIT_ADDRESS_TASK_ID) {
            dismissProgressDialog();
            if (msg.getIsSuccess()) {
                returnAddress(info);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked before reading the picked
        // address. A null address in the intent is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra(EditAddressActivity.EXTRA_ADDRESS_INFO);
            // A chosen address that already has an ID number is returned at once; one without
            // refills this form so the number can be entered.
            if (addressInfo != null && Util.isEmpty(addressInfo.getId_num())) {
                setData(addressInfo);
            } else if (addressInfo != null) {
                returnAddress(addressInfo);
            }
        }
    }

    @Override
    public void backClick(View view) {
        // AllCityDataUtil.clear() runs only on this back path; the save and pick paths finish
        // without it.
        AllCityDataUtil.clear();
        super.backClick(view);
    }
}
