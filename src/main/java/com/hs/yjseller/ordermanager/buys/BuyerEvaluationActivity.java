/*
 * Builds a review screen for a buyer's order: one row per order item with a star rating, text box
 * and up to five photos, plus shop-wide service and shipping ratings. Setting the content view
 * fires onContentChanged, which finds the views and reads the intent extras before initUI asks for
 * the default review texts and inflates the rows. Saving runs a chain: check validates and fills
 * empty texts, then requestImageQueue queues every item with local photos. Each upload result in
 * refreshUI stores the returned paths and calls requestUploadImage for the next one. Once the
 * queue is empty, requestAddAppraise posts the whole review.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.DefaultReview;
import com.hs.yjseller.entities.GoodsComment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.OrderBizDetail;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.home.popmanager.dialog.OrderRedPacketDialog;
import com.hs.yjseller.httpclient.AppraiseRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.AlbumsActivity;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.DragLinearView.ImageTagElement;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 买家评价
 */
public class BuyerEvaluationActivity extends BaseActivity{

	public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
	public static final String EXTRA_FROM_TYPE_KEY = "isFromConfirmReceive";
	public static final String EXTRA_IS_SHOW_DETAIL = "isShowInDetail";
	protected LinearLayout goodsEvalLinLay; // 动态增加评论内容
	protected LinearLayout rootLinLay;
	protected RatingBar serverGradeRatingBar,freightGradeRatingBar; 
	protected TextView titleTxtView,evalShop;
	
	protected OrderInfo orderInfo;
	
	String isFromConfirmReceive;
	String isShowInDetail;

	/**
	 * The two short launchers send no confirm-receive or detail flag, so isFromConfirmReceive
	 * stays null and the red-packet steps after saving and on key press are skipped.
	 */
	public static void startActivityForResult(Activity activity,int requestCode,OrderInfo info){
		activity.startActivityForResult(new Intent(activity, BuyerEvaluationActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, info), requestCode);
	}

	public static void startActivityForResult(Fragment fragment,int requestCode,OrderInfo info){
		fragment.startActivityForResult(new Intent(fragment.getActivity(), BuyerEvaluationActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, info), requestCode);
	}
	
	public static void startActivityForResult(Activity activity,int requestCode,String isFromConfirmReceive,OrderInfo info,String isShowInDetail){
		activity.startActivityForResult(new Intent(activity, BuyerEvaluationActivity.class).putExtra(EXTRA_FROM_TYPE_KEY, isFromConfirmReceive).putExtra(EXTRA_ORDER_INFO_KEY, info)
				.putExtra(EXTRA_IS_SHOW_DETAIL,isShowInDetail), requestCode);
	}
	
	public static void startActivityForResult(Fragment fragment,int requestCode,String isFromConfirmReceive,OrderInfo info,String isShowInDetail){
		fragment.startActivityForResult(new Intent(fragment.getActivity(), BuyerEvaluationActivity.class).putExtra(EXTRA_FROM_TYPE_KEY, isFromConfirmReceive).putExtra(EXTRA_ORDER_INFO_KEY, info)
				.putExtra(EXTRA_IS_SHOW_DETAIL,isShowInDetail), requestCode);
	}
	
	private final int PHOTO_MAX_COUNT = 5; // 最多上传图片的个数 
	private final int SELECTED_PHOTO_REQUEST_CODE = 101;
	
	/**
	 * Task ids tell refreshUI which request a callback belongs to; each must differ from the
	 * others and from any id BaseActivity uses.
	 */
	private final int SAVE_APPRAISE_TASK_ID = 1001;
	private final int HANDL_PHOTO_TASK_ID = 1002;
	private final int UPLOAD_IMG_TASK_ID = 1003;
	private final int GET_DEFAULT_TASK_ID = 1004;
	
	
	/**
	 * Holds one comment per inflated row, in the same order as the children of goodsEvalLinLay,
	 * and is rebuilt by addEvalView.
	 */
	private List<GoodsComment> goodsCommentList = new ArrayList<>();
	/**
	 * Holds the comments whose photos still wait to be uploaded; requestUploadImage takes one at a
	 * time, so uploads run one after another.
	 */
	private Queue<GoodsComment> imgQueue = new LinkedBlockingQueue<>();
	/**
	 * Default review texts from the server, where index grade-1 holds the text for that star
	 * count; it stays empty until GET_DEFAULT_TASK_ID succeeds.
	 */
	List<String> evaluationLists = new ArrayList<>();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SELECTED_PHOTO_REQUEST_CODE: // 选中图片返回
			// The album returns the chosen local paths under "selectedPathList". HandlPhotoTask
			// processes them and reports back in refreshUI under HANDL_PHOTO_TASK_ID, which
			// dismisses the dialog shown here.
			if (resultCode == RESULT_OK && data != null) { // 选中图片返回
				ArrayList<String> selectedPathList = (ArrayList<String>) data.getSerializableExtra("selectedPathList");
				if (selectedPathList != null) {
					showProgressDialog();
					execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, selectedPathList));
				} else {
					dismissProgressDialog();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyer_evaluation);
		initUI();
	}

	/** The views are found again after each content view is set (FillBaskActivity_ sets its own and runs initUI on it). */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		initViewAndData();
	}
	
	private void initViewAndData() {
		titleTxtView = (TextView) findViewById(R.id.title_text_view);
		evalShop = (TextView) findViewById(R.id.eval_shop);
		goodsEvalLinLay = (LinearLayout) findViewById(R.id.goods_eval_linlay);
		rootLinLay = (LinearLayout) findViewById(R.id.root_linlay);
		serverGradeRatingBar = (RatingBar) findViewById(R.id.server_grade_rating_bar);
		freightGradeRatingBar = (RatingBar) findViewById(R.id.freight_grade_rating_bar);
		
		// Extras are read here rather than in onCreate because this runs inside setContentView,
		// before initUI checks orderInfo.
		if (getIntent() != null) {
			orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
			isFromConfirmReceive = getIntent().getStringExtra(EXTRA_FROM_TYPE_KEY);
			isShowInDetail = getIntent().getStringExtra(EXTRA_IS_SHOW_DETAIL);
		}
		// 评价保存
		Button saveBtn = (Button) findViewById(R.id.save_btn);
		saveBtn.setOnClickListener(new EvaluationSaveClickListener(this));
		// 头部返回按钮
		Button backBtn = (Button) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(new EvaluationBackClickListener(this));
	}

	@Override
	public void initUI() {
		titleTxtView.setText("评价");
		if (orderInfo == null) {
			ToastUtil.showCenter(this, "订单数据为空");
			finish();
		} else {
			// Requests the default texts before the rows exist; refreshHint later applies them to
			// rows already built by addEvalView.
			CouponSoaRestUsage.defaultReview(GET_DEFAULT_TASK_ID, getIdentification(), this, new DefaultReview());
			addEvalView();
		}
	}

	
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case SAVE_APPRAISE_TASK_ID:// 评价保存
			dismissProgressDialog();
			// On success the order is returned to the caller. When the screen came from confirming
			// receipt, the red-packet dialog also opens with the order and flags.
			if (msg.getIsSuccess()) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent.putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
				finish();
				if (! TextUtils.isEmpty(isFromConfirmReceive)) {
					OrderRedPacketDialog.startActivity(this, orderInfo, isShowInDetail, isFromConfirmReceive, null, "1");
					setResult(RESULT_OK, intent.putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
				}
			} 
			break;
		case HANDL_PHOTO_TASK_ID:
			if (msg.getIsSuccess()) {
				addImg((List<String>) msg.getObj());
			}
			dismissProgressDialog();
			break;
		case UPLOAD_IMG_TASK_ID:
			// The returned list is serialized to JSON for appraise_voucher; an empty or null list
			// leaves the voucher null. On success the next queued upload starts. On failure the
			// chain stops, the dialog closes and no review is posted.
			List<String> list = (List<String>) msg.getObj();
			GoodsComment goodsComment = (GoodsComment) msg.getTargetObj();
			if (goodsComment == null) {
				dismissProgressDialog();
				ToastUtil.showCenter(this, "上传图片失败：targetObj为空");
			} else {
				if (msg.getIsSuccess()) {
					String jsonImg = null;
					if (list != null && list.size() != 0) {
						try {
							jsonImg = (new Gson()).toJson(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					goodsComment.setAppraise_voucher(jsonImg);
					requestUploadImage();
				} else {
					dismissProgressDialog();
					goodsComment.setAppraise_voucher(null);
					ToastUtil.showCenter(this, "上传图片失败");
				}
			}
			break;
		case GET_DEFAULT_TASK_ID:
			// refreshHint runs even on failure. The list then keeps its earlier value, so the
			// hints may fall back to "".
			if (msg.getIsSuccess()) {
				MaterialInfo info = (MaterialInfo) msg.getObj();
				if (info != null) {
					evaluationLists = info.getExtInfo();
				}
			}
			refreshHint();
			break;
		default:
			break;
		}
	}
	
	private void addImg(List<String> listImg) {
		// Photos go to the row whose camera button opened the album, remembered in
		// currDragLinearView by startSelectImageActivity; the image strip is shown only when at
		// least one path arrived.
		if (listImg != null && currDragLinearView != null) {
			List<ImageTagElement> itemList = new LinkedList<ImageTagElement>();
			for (String localPath : listImg) {
				itemList.add(new ImageTagElement(null, localPath));
			}
			if (itemList.size() != 0) {
				currDragLinearView.setVisibility(View.VISIBLE);
			}
		    currDragLinearView.addMutilItemView(itemList);
		}
	}

	//刷新小提示
	protected void refreshHint() {
		// Sets each row's hint to the default text for its current star count, e.g. a row at 4
		// stars gets evaluationLists[3].
		int childCount = goodsEvalLinLay.getChildCount();
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				View child = goodsEvalLinLay.getChildAt(i);
				RatingBar ratingBar = (RatingBar) child.findViewById(R.id.grade_rating_bar);
				EditText edText = (EditText) child.findViewById(R.id.grade_edit);
				int rating = (int) ratingBar.getRating();
				edText.setHint(getEvaluateText(rating));
			}
		}
	}

	//创建评论列表
	protected void addEvalView() {
		goodsEvalLinLay.removeAllViews();
		goodsCommentList.clear();
		if (orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() != 0) {
			final int SIZE = orderInfo.getOrder_details().size();
			for (int i = 0; i < SIZE; i++) {
				final OrderDetail orderGoods = orderInfo.getOrder_details().get(i);
				final GoodsComment goodsComment = new GoodsComment();
				// Distribution and indiana orders are reviewed under the wp goods and sku ids;
				// other orders use the plain ids.
				boolean isWpTypeOrder = orderInfo.isWpDisOrderType() || orderInfo.isIndianaOrderType();
				if (isWpTypeOrder) {
					goodsComment.setGoods_id(orderGoods.getWp_goods_id());
					goodsComment.setSku_id(orderGoods.getWp_sku_id());
				} else {
					goodsComment.setGoods_id(orderGoods.getGoods_id());
					goodsComment.setSku_id(orderGoods.getSku_id());
				}
				goodsCommentList.add(goodsComment);
				// Inflated with a null parent, so the explicit layout params passed to addView set
				// the row to full width and wrap-content height.
				final View child = inflater.inflate(R.layout.item_eval_orderdetail, null);
				goodsEvalLinLay.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				final ImageView goodsImgView = (ImageView) child.findViewById(R.id.goods_img); // 商品图片
				final LinearLayout overseasTagLayout = (LinearLayout) child.findViewById(R.id.search_item_img_type_overseas_layout);
				TextView tvCountry = (TextView) child.findViewById(R.id.order_detail_item_country);// 国家名字
				CircleImageView ivCountryFlag = (CircleImageView) child.findViewById(R.id.order_detail_item_country_flag);// 国旗
				final TextView goodsTitleView = (TextView) child.findViewById(R.id.goods_title);
				final TextView goodsPriceView = (TextView) child.findViewById(R.id.goods_price);
				final RatingBar goodsGradeRatingBar = (RatingBar) child.findViewById(R.id.grade_rating_bar); // 商品评价星
				final EditText gradeEditText = (EditText) child.findViewById(R.id.grade_edit); // 内容
				final ImageView photoView = (ImageView) child.findViewById(R.id.photo); // 照相button
				final DragLinearView photoDragLinearView = (DragLinearView) child.findViewById(R.id.images_linear_lay);
				//显示图片
				ImageLoaderUtil.display(this, orderGoods.getGoods_index_image(), goodsImgView);
				//显示商品信息
				goodsTitleView.setText(orderGoods.getGoods_title());
				ImageLoaderUtil.displayGoodsForeignLay(this, orderGoods.isShowOverseasTag(), overseasTagLayout , tvCountry, ivCountryFlag,orderGoods.getOverseasTagName(), orderGoods.getOverseasTagUrl(),
						getDisplayImageOptions());
				goodsPriceView.setText("¥" + orderGoods.getFormatUnitPrice());
				
				// The strip has no add tile and no dragging; photos come only through the camera
				// button, and the delete icon removes them.
				photoDragLinearView.setShowAddImg(false);
				photoDragLinearView.setDelImgResId(R.drawable.del_img);
				photoDragLinearView.setDisableDrag(true);
				photoDragLinearView.setOnItemViewListener(new EvaluationImageItemListener(this));
				// Records the bar's starting rating now, so an untouched bar still leaves a grade
				// for check and the upload.
				goodsComment.setGrade(((int)goodsGradeRatingBar.getRating()) + "");
				// The listeners share goodsComment with this row, so rating, text and photo
				// changes are written straight into the object that is later posted.
				goodsGradeRatingBar.setOnRatingBarChangeListener(new EvaluationRatingChangeListener(this,goodsComment,gradeEditText));
				photoView.setOnClickListener(new EvaluationAddImageClickListener(this,photoDragLinearView));
				photoDragLinearView.setOnItemChangeListener(new EvaluationImageChangeListener(this,goodsComment,photoDragLinearView,photoView));
				gradeEditText.addTextChangedListener(new EvaluationTextWatcher(this,goodsComment));
			}
		}
	}

	protected String getEvaluateText(int grade) {
		// Returns "" when the list is null, the grade is below 1, the grade exceeds the list size
		// or the entry is empty. With five texts, grade 3 gives entry 2, while grade 0 or 6 gives
		// "".
		return evaluationLists == null || grade < 1 || evaluationLists.size() < grade || Util.isEmpty(evaluationLists.get(grade - 1)) ? "" : evaluationLists.get(grade - 1);
	}
	
	protected String getEvaluateText() {
		return getString(R.string.evaluate_for_shop);
	}
	
	protected void setEvalShop(String string) {
		evalShop.setText(string);
	}
	
	/**获取可见(未删除)的图标路径*/
	final List<String> getImgPathList(DragLinearView mDragLinearView) {
		List<View> itemViewList = mDragLinearView.getItemViewList();
		List<String> pathList = new ArrayList<>();
		for (View child : itemViewList) {
			if (! Util.isEmpty(child.getTag())) {
				pathList.add(child.getTag().toString());
			}
		}
		return pathList;
	}
	
	private DragLinearView currDragLinearView; 
	/**选择拍摄照片*/
	final void startSelectImageActivity(DragLinearView mDragLinearView) {
		// Stored before the limit check so the album result lands in this row. With 3 photos
		// already shown, the album is opened with count 3 and limit 5.
		this.currDragLinearView = mDragLinearView;
		int curCount = mDragLinearView.getItemCount();
		if (curCount >= PHOTO_MAX_COUNT) {
			ToastUtil.showCenterForBusiness(this, "最多选择 "+PHOTO_MAX_COUNT+" 张");
		} else {
			AlbumsActivity.startActivityForResult(this, SELECTED_PHOTO_REQUEST_CODE, curCount, PHOTO_MAX_COUNT);
		}
	}
	
	private void requestAddAppraise() {
		String shopId = orderInfo.getShop_id();
		OrderBizDetail bizDetail = orderInfo.getOrder_biz_detail();
		// The indiana period id is sent only when the order has a biz detail; otherwise null is
		// passed.
		String perioId = Util.isEmpty(bizDetail) ? null : bizDetail.getIndiana_periods_id();
		// Star values are cut to int, so a half star counts down; the goods list carries each
		// row's grade, text and uploaded voucher JSON.
		AppraiseRestUsage.add(SAVE_APPRAISE_TASK_ID, getIdentification(), this, shopId, orderInfo.getOrder_no(), goodsCommentList, (int)serverGradeRatingBar.getRating(), (int)freightGradeRatingBar.getRating(), orderInfo.isWpDisOrderType(),perioId);
	}

	private void requestUploadImage() {
		// Both an empty queue and a null poll lead to the final save, so the review is posted only
		// after every queued upload has reported success.
		if (imgQueue.size() != 0) {
			GoodsComment goodsComment = imgQueue.poll();
			if (goodsComment == null) {
				requestAddAppraise();
			} else {
				GoodsRestUsage.uploadProductImg(UPLOAD_IMG_TASK_ID, getIdentification(), this, goodsComment.getLocalPathList(), goodsComment);
			}
		} else {
			requestAddAppraise();
		}
	}
	
	private void requestImageQueue() {
		// Cleared first so a second save press does not queue the same comments twice; items
		// without local photos are skipped.
		imgQueue.clear();
		for (GoodsComment goodsComment : goodsCommentList) {
			if (goodsComment.getLocalPathList() != null && goodsComment.getLocalPathList().size() != 0) {
				imgQueue.add(goodsComment);
			}
		}
		requestUploadImage();
	}
	
	private boolean check() {
		for (GoodsComment goodsComment : goodsCommentList) {
			// Any item with fewer than one star fails the check before the shop ratings are looked
			// at.
			if (goodsComment.getGradeInt() <= 0) {
				return false;
			}
			// An item left without text gets the default text for its grade, e.g. grade "4" with
			// empty content takes evaluationLists[3], or "" if none was loaded.
			if (Util.isEmpty(goodsComment.getContent()) && ! Util.isEmpty(goodsComment.getGrade())) {
				goodsComment.setContent(getEvaluateText(Integer.parseInt(goodsComment.getGrade())));
			}
		}
		if (serverGradeRatingBar.getRating() <= 0 || freightGradeRatingBar.getRating() <= 0) {
			return false;
		}
		return true;
	}
	
	public void saveClick() {// 评价保存事件
		if (check()) {
			showProgressDialog();
			// The dialog shown here is dismissed by refreshUI after an upload fails or after the
			// save result arrives.
			requestImageQueue();
		} else {
			String message = "";
			// The shipping rating is reported before the service rating when both are missing.
			if (freightGradeRatingBar.getRating() <= 0) {
				message = "请给发货速度打分";
			} else if (serverGradeRatingBar.getRating() <= 0) {
				message = "请给服务态度打分";
			}
			D.showCustomHorizontal(this, "提示", message, "知道了", null, null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When opened from confirming receipt, a key press opens the red-packet dialog with the
		// same arguments used after a save and closes this screen; the key still goes on to the
		// superclass.
		if (! TextUtils.isEmpty(isFromConfirmReceive)) {
			OrderRedPacketDialog.startActivity(this, orderInfo, isShowInDetail, isFromConfirmReceive, null, "1");
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
