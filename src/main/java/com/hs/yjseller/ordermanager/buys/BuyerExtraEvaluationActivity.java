/*
 * Shows an order's existing goods reviews and lets the buyer post a follow-up review with new
 * photos for each goods item. onCreate reads the OrderInfo, fills in missing ids, and requests the
 * existing appraisals. The GET_SINGLE_APPRAISE result builds one row per goods item, each backed
 * by a GoodsComment in goodsCommentList that the row's listeners are handed. On save, comments
 * with local photos are queued in imgQueue and uploaded one at a time, each upload callback
 * starting the next, and then the extra appraise request is sent with the whole list.
 * currDragLinearView is shared state that decides which image strip receives processed photos.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ExtraComment;
import com.hs.yjseller.entities.GoodsComment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.AppraiseRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.AlbumsActivity;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.DragLinearView.ImageTagElement;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 追加评论
 *
 */
public class BuyerExtraEvaluationActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Limit passed to the album picker and shown in the toast when a strip is full.
	 */
	private final int PHOTO_MAX_COUNT = 5; //可选择的图片数量
	private final int SELECTED_PHOTO_REQUEST_CODE = 101;// 选择图片
	/**
	 * Task ids route asynchronous results to the matching case in refreshUI, so they must stay
	 * distinct from one another.
	 */
	private final int GET_SINGLE_APPRAISE=1004;
	private final int SAVE_APPRAISE_TASK_ID = 1001;
	private final int HANDL_PHOTO_TASK_ID = 1002;
	private final int UPLOAD_IMG_TASK_ID = 1003; //上传图片
	private TextView titleTxtView = null;
	private LinearLayout goodsEvalLinLay = null;//显示添加评论数据
	private Button saveEvalBtn = null;//发布
	/**
	 * Target strip for addImg; it is set while rows with existing vouchers are built and again
	 * just before the picker opens.
	 */
	private DragLinearView currDragLinearView; // 当前图片布局
	private int windowWidth = 0;
	/**
	 * One entry per goods row, in the same order as the server's data_lists; this list is what
	 * addExtra sends.
	 */
	private List<GoodsComment> goodsCommentList = new ArrayList<GoodsComment>();
	/**
	 * Comments still waiting for their photos to upload, drained one per upload callback.
	 */
	private Queue<GoodsComment> imgQueue = new LinkedBlockingQueue<GoodsComment>();
	public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
	protected OrderInfo orderInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		windowWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		setContentView(R.layout.activity_buyer_evaluation_extra);
		// getExtras() must not be null here, so the screen is expected to be opened through one of
		// the static starters below, each of which puts this bundle.
		orderInfo = (OrderInfo) getIntent().getExtras().getSerializable(EXTRA_ORDER_INFO_KEY);
		if (orderInfo!=null){
			// Falls back to the order number and shop id so getComments can still run when only
			// those fields are set.
			if (orderInfo.getOrder_id() == null){
				orderInfo.setOrder_id(orderInfo.getOrder_no());
			}
			if (orderInfo.getSell_shop_id() == null){
				orderInfo.setSell_shop_id(orderInfo.getShop_id());
			}
		}
		// initUI must run first so goodsEvalLinLay exists when the appraisal result arrives.
		initUI();
		getComments();
	}

	@Override
	public void initUI() {
		super.initUI();
		titleTxtView = (TextView) findViewById(R.id.id_header_title_txtview);
		titleTxtView.setText("追加评论");
		goodsEvalLinLay = (LinearLayout)findViewById(R.id.evaluation_goods_comment_lin);
		saveEvalBtn = (Button) findViewById(R.id.id_save_evaluation_btn);
		saveEvalBtn.setOnClickListener(this);
	}

	private void getComments(){
		// Without both ids no request is sent and the screen stays empty.
		if (orderInfo.getOrder_id() ==null || orderInfo.getSell_shop_id()==null){
			ToastUtil.show(this,"缺少参数");
			return;
		}
		// The response comes back through refreshUI under GET_SINGLE_APPRAISE.
		AppraiseRestUsage.getSingleAppraise(this,GET_SINGLE_APPRAISE, getIdentification(),orderInfo.getOrder_id(),orderInfo.getSell_shop_id());
	}

	/**
	 * Collects the voucher URLs of every item in row order; it is recreated on each addEvalView
	 * call.
	 */
	List<String> firstImageUrlList;
	/**
	 * Removes the old rows and clears goodsCommentList before rebuilding, so a repeated result
	 * does not duplicate rows; a null or empty list leaves the screen blank.
	 */
	private void addEvalView(List<ExtraComment.GoodsDetailExtraComment> data_lists){
		firstImageUrlList = new ArrayList<String>();
		goodsEvalLinLay.removeAllViews();
		goodsCommentList.clear();
		int n = 0;
		if(data_lists == null || data_lists.size() == 0){
			return;
		}
		n = data_lists.size();
		for (int i=0;i<n;i++){
			ExtraComment.GoodsDetailExtraComment appraise = data_lists.get(i);
			// Starts with only goods_id and sku_id; content and photos come later through the
			// listeners attached at the end of this row.
			GoodsComment goodsComment = new GoodsComment();
			goodsComment.setGoods_id(appraise.getGoods_id());
			goodsComment.setSku_id(appraise.getSku_id());
			goodsCommentList.add(goodsComment);

			View parentView = inflater.inflate(R.layout.layout_buyer_evaluation_extra_item, null);
			goodsEvalLinLay.addView(parentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			if (appraise.getAppraise_voucher()!=null &&appraise.getAppraise_voucher().size() > 0) {
				for (Object obj : appraise.getAppraise_voucher()) {
					firstImageUrlList.add(obj.toString());
				}
			}
			ImageView goodsImageView =(ImageView) parentView.findViewById(R.id.iv_evaluation_goods_img);//商品图片
			TextView goodsTitleView =(TextView) parentView.findViewById(R.id.tv_evaluation_goods_title);//商品标题
			TextView goodsPriceView =(TextView) parentView.findViewById(R.id.tv_evaluation_goods_price);//商品单价
			TextView gradeTypeView=(TextView)parentView.findViewById(R.id.txt_evaluation_result);//评价结果
			// A grade of 1, 2 or 3 maps to bad, neutral or good. Any other number leaves the label
			// unchanged, and a null or non-numeric grade throws, is caught, and has the same
			// effect.
			try {
				int num=Integer.parseInt(appraise.getGrade_type());
				switch(num){
					case 1:
						gradeTypeView.setText("已差评");
						break;
					case 2:
						gradeTypeView.setText("已中评");
						break;
					case 3:
						gradeTypeView.setText("已好评");
						break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			TextView txtContent=(TextView)parentView.findViewById(R.id.txt_evaluation_content);
			txtContent.setText(appraise.getAppraise_content());
			final EditText contentEdit = (EditText)parentView.findViewById(R.id.et_evaluation_comment);//输入评论
			ImageView dragImg=	(ImageView) parentView.findViewById(R.id.id_drag_linear_add_image);
			final DragLinearView  dragLinearView=	(DragLinearView)parentView.findViewById(R.id.evaluation_extra_add_imagelayout);//图片
			// This first strip shows the earlier review's images read-only, with no add tile, no
			// dragging and no delete button.
			dragLinearView.setShowAddImg(false);
			dragLinearView.setDelImgResId(R.drawable.ic_launcher);
			dragLinearView.setDisableDrag(true);
			dragLinearView.setShowDelBtn(false);
			dragLinearView.setOnItemViewListener(new ExtraEvaluationImageItemListener(this));
			// A freshly inflated strip normally has no items, so when vouchers exist it becomes
			// the addImg target and is filled with them.
			if(dragLinearView.getItemCount()==0){
				if (appraise.getAppraise_voucher()!=null && appraise.getAppraise_voucher().size()>0){
					currDragLinearView = dragLinearView;
					addImg(appraise.getAppraise_voucher());
					currDragLinearView.setVisibility(View.VISIBLE);
				}

			}else{
				currDragLinearView.setVisibility(View.VISIBLE);
			}
			TextView addTime=  (TextView)findViewById(R.id.evaluation_addtime);
			addTime.setText(appraise.getAppraise_time());
			ImageLoaderUtil.display(BuyerExtraEvaluationActivity.this, appraise.getGoods_detail().getGoods_index_image(), goodsImageView);//		商品主图
			goodsTitleView.setText(appraise.getGoods_detail().getGoods_title());
			// The unit price is shown with a yuan sign prefix.
			goodsPriceView.setText("¥"+appraise.getGoods_detail().getUnit_price());

			//拖拽插件增加图片
			DragLinearView dragLinearView2 =	(DragLinearView)parentView.findViewById(R.id.id_drag_linear_layout);
			dragLinearView2.setShowAddImg(false);
			dragLinearView2.setDelImgResId(R.drawable.ic_launcher);
			dragLinearView2.setDisableDrag(true);
			dragLinearView2.setOnItemViewListener(new ExtraEvaluationImageLoadListener(this));
			dragImg.setOnClickListener(new ExtraEvaluationAddImageClickListener(this,dragLinearView2));
			dragLinearView2.setOnItemChangeListener(new ExtraEvaluationImageChangeListener(this,goodsComment,dragLinearView2,dragImg));
			contentEdit.addTextChangedListener(new CommentTextWatcher(this,goodsComment));
		}
	}


	/**
	 * Records the strip before launching, because onActivityResult has no other way to know which
	 * row asked. The current count and the maximum are passed so the picker can limit further
	 * selection.
	 */
	final void startSelectImageActivity(DragLinearView dragLinearView) {
		currDragLinearView = dragLinearView;
		int selectedCount = currDragLinearView.getItemCount();
		if (selectedCount >= 5) {
			ToastUtil.showCenterForBusiness(this, "最多选择 " + PHOTO_MAX_COUNT + " 张");
		} else {
			AlbumsActivity.startActivityForResult(this, SELECTED_PHOTO_REQUEST_CODE, selectedCount,
					PHOTO_MAX_COUNT);
		}
	}

	/**
	 * Returns each item view's tag as a string, skipping views whose tag Util.isEmpty reports as
	 * empty.
	 */
	final List<String> getImgPathList(DragLinearView gridLayout) {
		List<String> imgPathList = new ArrayList<String>();
		List<View> viewList = gridLayout.getItemViewList();
		for (View v : viewList) {
			if (!Util.isEmpty(v.getTag())) {
				imgPathList.add(v.getTag().toString());
			}
		}
		return imgPathList;
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
			case GET_SINGLE_APPRAISE:{
				// On failure no rows are built and only the dialog is closed.
				if (msg.getIsSuccess()){
					ExtraComment extraComment = (ExtraComment)msg.getObj();
					if (extraComment != null && extraComment.getData_lists()!=null){
						addEvalView(extraComment.getData_lists());
					}
				}
				dismissProgressDialog();
				break;
			}
			// Processed photos go to currDragLinearView, which is the strip that opened the
			// picker.
			case HANDL_PHOTO_TASK_ID: {// 展示处理好的图片
				if (msg.getIsSuccess()) {
					List<String> urlNewlList = (List<String>) msg.getObj();
					addImg(urlNewlList);
				}
				dismissProgressDialog();
				break;
			}
			case UPLOAD_IMG_TASK_ID: {
				List<String> obj = (List<String>) msg.getObj();
				// targetObj is the GoodsComment passed to uploadProductImg, which ties each upload
				// result back to its row.
				GoodsComment targetObj = (GoodsComment)msg.getTargetObj();
				if (targetObj==null) {
					dismissProgressDialog();
					ToastUtil.showCenter(this,"上传图片失败：targetObj为空");
					return ;
				}
				if (msg.getIsSuccess()) {
					String json = null;
					// A returned list of two URLs becomes a JSON array string of two elements; an
					// empty or null list leaves json null, which clears the voucher.
					if (obj != null && obj.size() != 0) {
						try {
							json = new Gson().toJson(obj);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					targetObj.setAppraise_voucher(json);
					// Continues the chain with either the next queued upload or the final save.
					requestUploadImage();
				} else {
					// On failure the chain stops and no save is sent; tapping save again rebuilds
					// the queue from scratch.
					dismissProgressDialog();
					targetObj.setAppraise_voucher(null);
					ToastUtil.showCenter(BuyerExtraEvaluationActivity.this,"上传图片失败");
				}
				break;
			}
			case SAVE_APPRAISE_TASK_ID: {// 保存评论的服务器回调
				// The dialog is closed whatever the outcome; on failure the screen simply stays
				// open.
				dismissProgressDialog();
				if (msg.getIsSuccess()) {// 成功后返回成功信息
					ToastUtil.showCenterForBusiness(BuyerExtraEvaluationActivity.this, "发表成功!");
					Intent i = new Intent();
					// Hands the order back so the caller can refresh it.
					i.putExtra(EXTRA_ORDER_INFO_KEY,orderInfo);
					setResult(RESULT_OK, i);
					finish();
				}
				break;
			}
		}
	}

	/**
	 * Wraps each URL in an ImageTagElement with a null first argument and adds them all at once;
	 * nothing happens if either the list or the target strip is null.
	 */
	private void addImg(List<String> urlNewlList) {
		if (urlNewlList != null && currDragLinearView != null) {
			List<ImageTagElement> list = new LinkedList<DragLinearView.ImageTagElement>();
			for (String url : urlNewlList) {
				ImageTagElement imageTagElement = new ImageTagElement(null, url);
				list.add(imageTagElement);
			}
			currDragLinearView.setVisibility(View.VISIBLE);
			currDragLinearView.addMutilItemView(list);
		}
	}
	//上传服务器
	private void requestUploadImage() {
		// Takes one comment per call. Because its upload callback calls back here, uploads run
		// strictly one after another, and addExtra is sent only once the queue is empty.
		if (imgQueue.size() != 0) {
			GoodsComment goodsComment = imgQueue.poll();
			if (goodsComment ==null) {
				requestAddExtraAppraise();
			} else {
				GoodsRestUsage.uploadProductImg(UPLOAD_IMG_TASK_ID, getIdentification(), this,
						goodsComment.getLocalPathList(), goodsComment);
			}
		} else {
			requestAddExtraAppraise();
		}
	}

	private void requestAddExtraAppraise() {
		showProgressDialog();
		String shopId = orderInfo.getSell_shop_id();
		String orderId = orderInfo.getOrder_id();
		// Fills empty contents before sending, so every item carries text.
		checkDefaultEvaluation();
		AppraiseRestUsage.addExtra(SAVE_APPRAISE_TASK_ID, getIdentification(), this,
				shopId, orderId, goodsCommentList);
	}

	private void checkDefaultEvaluation() {
		for (GoodsComment comment : goodsCommentList) {
			// A comment whose content is null or empty gets the default evaluation string.
			if (Util.isEmpty(comment.getContent())) {
				comment.setContent(getString(R.string.default_evaluation_content));
			}
		}
	}

	private void requestImageQueue() {
		// Clearing first keeps leftovers from an earlier failed attempt from being uploaded twice.
		imgQueue.clear();
		for (GoodsComment goodsComment : goodsCommentList) {
			// Only comments with local photos need uploading; if there are none, the save goes
			// straight to addExtra.
			if (goodsComment.getLocalPathList() != null && goodsComment.getLocalPathList().size() != 0) {
				imgQueue.add(goodsComment);
			}
		}
		requestUploadImage();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.id_save_evaluation_btn:// 点击保存按钮
				// The dialog stays up until the save result arrives or an upload fails.
				showProgressDialog();
				requestImageQueue();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case SELECTED_PHOTO_REQUEST_CODE: {// 选择图片的回调
				// A cancelled pick leaves the dialog untouched.
				if (resultCode == RESULT_OK && data != null) {
					ArrayList<String> selectedPathList = (ArrayList<String>) data
							.getSerializableExtra("selectedPathList");
					if (selectedPathList != null) {
						showProgressDialog();
						// The processed paths come back in refreshUI under HANDL_PHOTO_TASK_ID.
						execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, selectedPathList));
					} else {
						dismissProgressDialog();
					}
				}
				break;
			}
		}
	}

	/**
	 * Each starter puts orderInfo in a bundle under EXTRA_ORDER_INFO_KEY, which onCreate reads.
	 */
	public static void startForResult(final Activity context, final int requestCode,OrderInfo orderInfo) {
		Intent i = new Intent(context, BuyerExtraEvaluationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_ORDER_INFO_KEY,orderInfo);
		i.putExtras(bundle);
		context.startActivityForResult(i, requestCode);
	}

	/**
	 * In this variant the result goes to the fragment's onActivityResult instead of the
	 * activity's.
	 */
	public static void startForResult(Fragment fragment, final int requestCode,OrderInfo orderInfo) {
		Intent i = new Intent(fragment.getActivity(), BuyerExtraEvaluationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_ORDER_INFO_KEY,orderInfo);
		i.putExtras(bundle);
		fragment.startActivityForResult(i, requestCode);
	}

	/**
	 * Opens the screen without asking for a result, so the RESULT_OK set after saving reaches no
	 * caller.
	 */
	public static void startActivity(Activity context,OrderInfo orderInfo) {
		Intent i = new Intent(context, BuyerExtraEvaluationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_ORDER_INFO_KEY,orderInfo);
		i.putExtras(bundle);
		context.startActivity(i);
	}
}
