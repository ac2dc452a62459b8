/*
 * Collects a complaint against a merchant for an order: up to five photos and a text, then sends
 * them as a refund-info update. Photos come from AlbumsActivity, are processed by HandlPhotoTask
 * and are added to the drag view that opened the picker. On submit, photos are uploaded first and
 * the returned list is stored as JSON in vocherJson. The upload callback in refreshUI then calls
 * requestRefund, and a successful commit ends the screen with RESULT_OK. The complaint type ids
 * come from the intent; the text sent is the package-visible complaintContent field, not a fresh
 * read of the EditText.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GoodsComment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.AlbumsActivity;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ComplainCommitActivity extends BaseActivity {
  /**
   * Cap on attached photos, checked in startSelectImageActivity and also passed to the album
   * picker as its limit.
   */
  private final int      PHOTO_MAX_COUNT            = 5;
  private final int      SELECTED_PHOTO_REQUEST_CODE = 101;
  private Button          backBtn;
  private TextView        titleTxtView;
  ImageView       cameraImgView;
  DragLinearView          evalDragLinearView;
  private Button complaintSubmit;
  private EditText complaintDetails;
  private DragLinearView  currDragLinearView;
  private ArrayList<String> complaintType;
  private OrderInfo orderInfo;// 订单数据
  private final int UPLOAD_IMG_TASK_ID = 101;
  private final int HANDL_PHOTO_TASK_ID = 1002;
  private final int COMMIT_COMPAINT_TASK_ID = 1003;
  /**
   * Package-visible complaint text that requestRefund sends; submitComplaint only checks the
   * EditText for emptiness and does not copy it here.
   */
  private Queue<GoodsComment> imgQueue = new LinkedBlockingQueue<GoodsComment>();
  public static final String EXTRA_COMPLAINT_TYPE_KEY ="complaintType";

  private String vocherJson;
  String complaintContent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_commit_complaints);
    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    initTitle();
    initView();
  }

  private void initTitle(){
    titleTxtView = (TextView)findViewById(R.id.titlebar_title);
    backBtn = (Button)findViewById(R.id.titlebar_back_btn);
    titleTxtView.setText("投诉商家");
    complaintType = this.getIntent().getStringArrayListExtra(EXTRA_COMPLAINT_TYPE_KEY);
    orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
  }

  private void initView() {
    complaintSubmit = (Button) findViewById(R.id.complaint_submit);
    complaintDetails = (EditText)findViewById(R.id.complaint_details);
    complaintSubmit.setOnClickListener(new ComplainSubmitClickListener(this));
    evalDragLinearView = (DragLinearView) findViewById(R.id.eval_upload_img_layout);
    evalDragLinearView.setShowAddImg(false);
    evalDragLinearView.setDelImgResId(R.drawable.btn_photo_delete);
    evalDragLinearView.setDisableDrag(true);
    evalDragLinearView.setOnItemViewListener(new ComplainImageItemListener(this));
    cameraImgView = (ImageView) findViewById(R.id.camera_img);
    cameraImgView.setOnClickListener(new ComplainSelectImageClickListener(this));
    evalDragLinearView.setOnItemChangeListener(new ComplainImageCountListener(this));
    complaintDetails.addTextChangedListener(new ComplainCommitTextWatcher(this));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case SELECTED_PHOTO_REQUEST_CODE:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            // The picker returns its chosen files as a serializable ArrayList under
            // "selectedPathList"; a cancelled pick or missing data is ignored.
            ArrayList<String> pathList = (ArrayList<String>) data.getSerializableExtra("selectedPathList");
            if (pathList != null) {
              showProgressDialog();
              // The progress dialog stays up until the HANDL_PHOTO_TASK_ID branch of refreshUI
              // dismisses it.
              execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, pathList));
            }
            else {
              dismissProgressDialog();
            }
          }
        }
        break;
    }
  }

  @Override public void refreshUI(int taskId, MSG msg) {
    super.refreshUI(taskId, msg);
    switch (taskId) {
      case HANDL_PHOTO_TASK_ID:
        // The dialog is dismissed whether or not processing worked; on failure no images are
        // added.
        if (msg.getIsSuccess()) {
          addImg((List<String>)msg.getObj());
        }
        dismissProgressDialog();
        break;
      case UPLOAD_IMG_TASK_ID:
        if (msg.getIsSuccess()) {
          List<String> list = (List<String>)msg.getObj();
          if (list != null && list.size() > 0) {
            try {
              // Stores the upload result as a JSON array string, for example two entries become
              // ["a","b"].
              vocherJson = new Gson().toJson(list);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        // vocherJson is reset to null before each upload, so a failed or empty upload leaves it
        // empty here and the commit is not sent.
        if (!TextUtils.isEmpty(vocherJson)) {
          requestRefund();
        }
        else {
          ToastUtil.show(this, "图片上传失败");
          dismissProgressDialog();
        }

        break;

      case COMMIT_COMPAINT_TASK_ID:
        // On failure the dialog is dismissed and the user stays on the form to retry.
        if (msg.getIsSuccess()) {
          ToastUtil.show(this, "投诉已提交，我们会在一个工作日内与您取得联系");
          setResult(Activity.RESULT_OK);
          finish();
        }
        dismissProgressDialog();
        break;
    }
  }

  /**
   * Remembers which view opened the picker so addImg knows where to put the photos. Example: with
   * 3 photos attached the picker opens with 3 already counted and a limit of 5; with 5 attached
   * only a toast is shown.
   */
  final void startSelectImageActivity(DragLinearView dragLinearView) {
    this.currDragLinearView = dragLinearView;
    int itemCount = dragLinearView.getItemCount();
    if (itemCount >= PHOTO_MAX_COUNT) {
      ToastUtil.showCenterForBusiness(this, "最多选择 " + PHOTO_MAX_COUNT + " 张");
    } else {
      AlbumsActivity.startActivityForResult(this, SELECTED_PHOTO_REQUEST_CODE, itemCount, PHOTO_MAX_COUNT);
    }
  }

  private void addImg(List<String> imgPathList) {
    // Without a remembered view, processed photos are dropped.
    if(imgPathList != null && currDragLinearView != null) {
      LinkedList<DragLinearView.ImageTagElement> viewList = new LinkedList<DragLinearView.ImageTagElement>();
      for (String path : imgPathList) {
        // Each new element gets a null first argument and the processed path.
        viewList.add(new DragLinearView.ImageTagElement(null,path));
      }
      if (viewList.size() != 0) {
        currDragLinearView.setVisibility(View.VISIBLE);
      }
      currDragLinearView.addMutilItemView(viewList);
    }
  }

  public void submitComplaint() {
    // Only a zero-length text is rejected; text made only of spaces passes.
    if(TextUtils.isEmpty(complaintDetails.getText().toString())) {
      Toast.makeText(ComplainCommitActivity.this, "请填写投诉内容", Toast.LENGTH_SHORT).show();
      return;
    }
    IStatistics.getInstance(ComplainCommitActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "commit",
        "tap");
    showProgressDialog();
    List<String> path = getImgPathList();
    if(path != null && path.size() > 0) {
      // Cleared so the upload callback sees only the result of this upload.
      vocherJson = null;
      GoodsRestUsage.uploadProductImg(UPLOAD_IMG_TASK_ID, getIdentification(), ComplainCommitActivity.this, path);
    }
    else {
      // With no photos, vocherJson keeps its current value: null at first, or the JSON from an
      // earlier upload.
      requestRefund();
    }
  }

  private List<String> getImgPathList() {
    List<View> viewList = evalDragLinearView.getItemViewList();
    List<String> pathList = new ArrayList<String>();
    for (View view : viewList) {
      // Each item view's tag holds its image path; views with an empty tag are skipped.
      if (!Util.isEmpty(view.getTag())) {
        pathList.add(view.getTag().toString());
      }
    }
    return pathList;
  }

  private void requestRefund() {
    // The refund number, order number and platform refund number all come from refund info, so
    // without it nothing is sent and the dialog is closed here.
    if (orderInfo.getRefund_info() != null) {
      OrderRestUsage.updateRefundInfo(COMMIT_COMPAINT_TASK_ID, getIdentification(), this, complaintType,
          orderInfo.getRefund_info().getRefund_no(), complaintContent, orderInfo.getRefund_info().getOrder_no(), vocherJson, orderInfo.getShop_id(), orderInfo.getRefund_info().getWp_refund_no());
    }
    else {
      ToastUtil.show(this, "投诉提交失败");
      dismissProgressDialog();
    }
  }
}
