/*
 * Lists a shop's product categories for the aid given in the launching intent. onCreate wires the
 * all-products row, reads aid and the fromSearchResult flag, builds the title bar and adapter,
 * shows a progress dialog and requests the categories. refreshUI closes the dialog on any reply
 * and, on success, gives the category list to the adapter. The title bar's drop-down adds one menu
 * item labelled 联系卖家 (contact seller), which passes the aid to SpecialServiceHelper.ccServiceAuto.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShopClassifyAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopCategory;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.List;

public class ShopClassifyActivity extends BaseActivity {

    public static final String EXTRA_AID = "aid";
    public static final String EXTRA_SEARCHRESULT = "fromSearchResult";
    private ShopClassifyAdapter mAdapter;
    private List<ShopCategory> mData;
    private ListView listView;
    private Button backBtn;
    private TextView titleTxtView;
    private MoreDropDownView rightBtn;
    /**
     * Task id sent with the category request and matched in refreshUI.
     */
    private final int CATEGORY_TASK_ID = 0;
    String aid;
    private boolean isFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classify);
        topRight = (TextView) findViewById(R.id.top_right);
        topLeft = (TextView) findViewById(R.id.top_left);
        topTitle = (TextView) findViewById(R.id.top_title);

        // The listener reads the aid field when clicked, not now, so it picks up the value
        // assigned a few lines below.
        allLayout = (LinearLayout) findViewById(R.id.allLayout);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopClassifyActivity.this,
                        ShopAllProductActivity.class);
                intent.putExtra("aid", aid);
                startActivity(intent);
            }
        });

        aid = getIntent().getStringExtra(EXTRA_AID);
        // Defaults to false when the extra is absent; neither start helper in this class sets it.
        isFrom = getIntent().getBooleanExtra(EXTRA_SEARCHRESULT, false);
        // The adapter must exist before the request goes out, because the reply is handed to
        // mAdapter in setListView; it also needs aid and isFrom, which are read just above.
        initView();
        initData();
        showProgressDialog();
        FoundRestUsage.getShopCategory(CATEGORY_TASK_ID, getIdentification(), this, aid);
    }

    private LinearLayout allLayout;

    private void initView() {

        initTitleBar();

        initListView();
    }

    private void initTitleBar() {
        backBtn = (Button) findViewById(R.id.btn_left);
        titleTxtView = (TextView) findViewById(R.id.title);
        rightBtn = (MoreDropDownView) findViewById(R.id.btn_right);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listview);
        mAdapter = new ShopClassifyAdapter(this, isFrom, aid);
        listView.setAdapter(mAdapter);
    }

    private void setListView() {
        mAdapter.setList(mData);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshUI(int transthisionId, MSG msg) {
        super.refreshUI(transthisionId, msg);
        dismissProgressDialog();
        // The dialog closes for every reply, but only a successful reply with CATEGORY_TASK_ID
        // updates the list; a failure leaves the adapter empty.
        if (msg.getIsSuccess()) {
            switch (transthisionId) {
                case CATEGORY_TASK_ID:
                    // Unchecked cast; the reply object is taken to be a List of ShopCategory.
                    mData = (List<ShopCategory>) msg.getObj();
                    setListView();
                    break;
            }
        }
    }

    private void initData() {
        setTitlebar();
    }

    private void setTitlebar() {
        titleTxtView.setText("店铺分类");
        rightBtn.addMenu(R.drawable.btn_more_negative_bg, "联系卖家");
        rightBtn.setOnItemClickListener(new MoreDropDownView.OnItemClickListener() {

            @Override
            public void onItemClick(MoreDropDownView.MoreDropDownMenu entity, int index) {
                // Reads aid from the intent again rather than the field; both hold the same extra.
                String aid = getIntent().getStringExtra(EXTRA_AID);
                SpecialServiceHelper.ccServiceAuto(aid,ShopClassifyActivity.this,SpecialServiceHelper.CHAT_TYPE_DEFAULT,null,true,null);
            }
        });
    }

    /**
     * Same intent as startActivity, but the caller gets a callback under requestCode.
     */
    public static void startActivityForResult(Activity context, int requestCode, String aid) {
        Intent intent = new Intent(context, ShopClassifyActivity.class);
        intent.putExtra(EXTRA_AID, aid);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity context, String aid) {
        Intent intent = new Intent(context, ShopClassifyActivity.class);
        intent.putExtra(EXTRA_AID, aid);
        context.startActivity(intent);
    }
}
