/*
 * First step of a merchant complaint: it loads the complaint types for the order in the intent and
 * shows each type as a checkbox, two per row. The type list request starts in onCreate after the
 * views exist, because its callback fills the complaintList layout. The next-step button and the
 * checkbox listeners get this activity. When the commit screen returns RESULT_OK under
 * COMPLAIN_COMMIT_REQUEST_CODE, this screen also finishes with RESULT_OK, passing success back to
 * its own caller.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ComplaintAttr;
import com.hs.yjseller.entities.ComplaintType;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplainMerchantsActivity extends BaseActivity {
  public static final int COMPLAIN_COMMIT_REQUEST_CODE = 201;
  public static final  String ORDER_INFO = "orderInfo";
  private final int    REQUEST_COMPALINT_TASK_ID = 1002;
  private Button          backBtn;
  private TextView        titleTxtView;
  private LinearLayout  complaintList;
  private LinearLayout  firstStep;
  private Button complaintNextStep;
  OrderInfo orderInfo;
  public static final String COMPLAIN_MERCHANT = "complainMerchants";
  /**
   * Package-visible list that starts empty; nothing in this class adds to it.
   */
  ArrayList<String>  checkedType = new ArrayList<String>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_complain_merchants);
    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    initExtra();
    initTitle();
    initView();
    requestComplaintList();
  }

  private void initExtra() {
    orderInfo = (OrderInfo) getIntent().getSerializableExtra(ORDER_INFO);
  }

  private void requestComplaintList() {
    // Without an order in the intent no request is made, and the list stays blank.
    if(orderInfo != null) {
      OrderRestUsage.complaintSellerTypeList(REQUEST_COMPALINT_TASK_ID, getIdentification(), this, orderInfo.getOrderNo(), orderInfo.getRefundNo());
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Forwards a successful commit to this screen's caller and closes it; a cancelled commit
      // leaves the user here to change the choice.
      case COMPLAIN_COMMIT_REQUEST_CODE://投诉结果
        if(resultCode == Activity.RESULT_OK) {
          setResult(Activity.RESULT_OK);
          finish();
        }
        break;
    }
  }

  @Override public void refreshUI(int taskId, MSG msg) {
    super.refreshUI(taskId, msg);
    switch (taskId) {
      case REQUEST_COMPALINT_TASK_ID:
        // The dialog is dismissed in every case; a failed request, a null result or an empty type
        // list leaves no checkboxes.
        if(msg.getIsSuccess()) {
          ComplaintAttr complaintAttr = (ComplaintAttr) msg.getObj();
          if (complaintAttr != null) {
            List<ComplaintType> complaintTypeList = complaintAttr.getTypeList();
            if (complaintTypeList != null && complaintTypeList.size() > 0) {
              initData(complaintTypeList);
            }
          }
        }
        dismissProgressDialog();
        break;
    }
  }

  private void initTitle(){
    titleTxtView = (TextView)findViewById(R.id.titlebar_title);
    backBtn = (Button)findViewById(R.id.titlebar_back_btn);
    titleTxtView.setText("投诉商家");
  }

  private void initView() {
    firstStep = (LinearLayout) findViewById(R.id.first_step);
    complaintNextStep = (Button) findViewById(R.id.complaint_next_step);
    complaintList = (LinearLayout) findViewById(R.id.complaint_list);
    complaintNextStep.setOnClickListener(new ComplainNextClickListener(this));
  }

  private void initData(List<ComplaintType> complaintTypeList) {
    int countPerRow = 2;
    // Rows needed for two per row, rounded up: 5 types give ceil(2.5) = 3 rows.
    int rowCount = (int)Math.ceil(complaintTypeList.size()/(countPerRow* 1.0));
    for(int i = 0; i < rowCount; i++) {
      int start = i*countPerRow;
      int end = start + countPerRow;
      //判断后面是否没有数据产生 数组越界
      if(start < complaintTypeList.size() && end >= complaintTypeList.size()) {
        end = complaintTypeList.size();
      }
      LinearLayout linearLayout = new LinearLayout(this);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      // Every row except the last gets 40dp of bottom padding as spacing between rows.
      if(i < rowCount - 1) {
        linearLayout.setPadding(0, 0, 0, DensityUtil.dp2px(this, 40));
      }
      linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      complaintList.addView(linearLayout);
      for(int j = start; j < end; j++) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(complaintTypeList.get(j).getTitle());
        // The checkbox tag holds the type id, while the visible text is its title.
        checkBox.setTag(complaintTypeList.get(j).getId());
        checkBox.setTextSize(14);
        checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.complain_checkbox));
        checkBox.setPadding(DensityUtil.dp2px(this, 10), 0, 0, 0);
        // Zero width with weight 1 splits each row equally, so a row with one box lets that box
        // fill the whole width.
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        checkBox.setOnClickListener(new ComplainTypeCheckListener(this));
        linearLayout.addView(checkBox);
      }
    }
  }

}
