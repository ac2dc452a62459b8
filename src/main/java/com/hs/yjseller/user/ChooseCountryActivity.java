/*
 * Lets the user pick a country or region from a list with a letter side bar. A touched letter on
 * the side bar goes to refreshListViewPosition. The back button returns RESULT_OK with an empty
 * countryInfo extra and closes the screen. A reply under REQ_ID_GET_AREA only dismisses the
 * progress dialog.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.view.SideBar;

public class ChooseCountryActivity extends AccountBaseActivity {

    /**
     * Key of the extra that setActivityResult puts into the result intent.
     */
    private static final String EXTRA_COUNTRY_INFO = "countryInfo";

    private ListView countryListView;
    private SideBar sidebar;
    private TextView dialog;

    private final int REQ_ID_GET_AREA = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecountry);
        requestCountryList();

        initTitleBar();
        initView();
    }

    private void requestCountryList() {

    }

    private void initTitleBar() {
        TextView titleTxtView = (TextView) findViewById(R.id.title_bar_text);
        titleTxtView.setText("选择国家和地区");
        Button backBtn = (Button) findViewById(R.id.tv_title_back);
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setActivityResult();
            }
        });
    }

    private void initView() {
        initListView();
        initSideBar();
    }

    private void initListView() {
        countryListView = (ListView) findViewById(R.id.list_view);
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    private void initSideBar() {
        sidebar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The side bar is given the dialog TextView, and each letter change is forwarded to
        // refreshListViewPosition.
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                refreshListViewPosition(s);
            }
        });
    }

    /**
     * Only a non-empty letter reaches the inner block; null or empty input is skipped.
     */
    final void refreshListViewPosition(String s) {
        if (!TextUtils.isEmpty(s)) {

        }
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        switch (requestCode) {
            case REQ_ID_GET_AREA:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Launch helper that needs only a Context and adds no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChooseCountryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets RESULT_OK with EXTRA_COUNTRY_INFO holding an empty string, then finishes the activity.
     */
    final void setActivityResult() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_COUNTRY_INFO, "");
        setResult(RESULT_OK, intent);

        ChooseCountryActivity.this.finish();
    }
}
