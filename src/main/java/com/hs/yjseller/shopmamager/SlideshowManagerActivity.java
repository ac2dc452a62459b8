package com.hs.yjseller.shopmamager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SlideShowAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SlideshowManagerActivity extends BaseFragmentActivity {
	@Extra
	Shop shop;
	public static final String EXTRA_SHOP_KEY = "shop";
	@ViewById
	TextView titleTxtView;
	@ViewById
	RelativeLayout topReLay;
	@ViewById
	TextView numSheetsTxtView;
	@ViewById
	GridView slideShowGridView;
	private final int UPLOAD_IMAGE_TASK_ID = 1001;
	private final int SHOP_EDIT_SIGN_TASK_ID = 1002;
	private final int HANDL_PHOTO_TASK_ID = 1003;
	private final int SELECT_RECOM_REQUEST_CODE = 101;
	public static final int MAX_MITO_SIZE = 5;
	/**
	 * Name of the photo file that is read from the cache image directory when the camera result
	 * arrives.
	 */
	String cameraImageFileName;
	public static void startActivityForResult(Context cxt, Shop shop, int requestCode) {
		SlideshowManagerActivity_.intent(cxt).extra(EXTRA_SHOP_KEY, shop).startForResult(requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SELECT_RECOM_REQUEST_CODE:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Adds only picks not already in the grid, keeping the picker's order.
				List<String> selectList = (List<String>) data.getSerializableExtra("selectedList");
				if (selectList != null && selectList.size() != 0) {
					SlideShowAdapter adapter = (SlideShowAdapter) slideShowGridView.getAdapter();
					List<String> ll = new ArrayList<String>();
					for (String s : selectList) {
						if (!adapter.getDataList().contains(s)) {
							ll.add(s);
						}
					}
					adapter.getDataList().addAll(ll);
					adapter.notifyDataSetChanged();
				}
			}
			break;
		case 5002:
			// Result carrying a content URI: the URI is resolved to a file path, and only an
			// existing file goes to HandlPhotoTask. Otherwise a toast shows and the dialog closes.
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				D.showProgress(this, "处理中...");
				String path = ImageUtils.getImagePathByUri(this, data.getData(), false);
				if (!Util.isEmpty(path) && new File(path).exists()) {
					HandlPhotoTask task = new HandlPhotoTask(HANDL_PHOTO_TASK_ID, Arrays.asList(new String[] { path }));
					execuTask(task);
				} else {
					ToastUtil.show(this, getString(R.string.photo_no_exist));
					D.dismissProgress();
				}
			}
			break;
		case 5001:
			if (resultCode == Activity.RESULT_OK) {
				D.showProgress(this, "处理中...");
				// The camera photo is read from cameraImageFileName in the cache directory rather
				// than from the intent, and a missing file just closes the dialog.
				String path = FileUtil.getDirectory(VKConstants.CACHE_IMG).getAbsolutePath() + "/" + cameraImageFileName;
				File file = new File(path);
				if (file.exists()) {
					HandlPhotoTask task = new HandlPhotoTask(HANDL_PHOTO_TASK_ID, Arrays.asList(new String[] { path }));
					execuTask(task);
				} else {
					D.dismissProgress();
				}
			}
			break;
		}
	}

	@Override
	public void initUI() {
		titleTxtView.setText("管理幻灯片");
		topReLay.setBackgroundColor(Color.TRANSPARENT);
		SlideShowAdapter adapter = new SlideShowAdapter(this);
		slideShowGridView.setAdapter(adapter);
		// The observer is registered before the fill, so the fill's change notice reaches it.
		DataSetObserver observer = new SlideShowDataObserver(this);
		adapter.registerDataSetObserver(observer);
		fillSlideGridView();
	}

	@Override
	public void refreshUI(int id, MSG msg) {
		super.refreshUI(id, msg);
		switch (id) {
		case UPLOAD_IMAGE_TASK_ID:
			if (msg.getIsSuccess()) {
				List<String> l = (List<String>) msg.getObj();
				List<String> sl = new ArrayList<String>();
				SlideShowAdapter adapter = (SlideShowAdapter) slideShowGridView.getAdapter();
				for (String s : adapter.getDataList()) {
					if (!s.startsWith("file:///")) {
						sl.add(s);
					}
				}
				sl.addAll(l);
				requestShopEditSign(sl);
				// keep the progress dialog up while the edit request runs
				return;
			} else {
				showBackErrorDialog();
			}
			break;
		case SHOP_EDIT_SIGN_TASK_ID:
			if (msg.getIsSuccess()) {
				ToastUtil.show(this, "修改成功");
				// back copies the JSON that was sent into the shop and returns the shop to the
				// caller.
				back();
			} else {
				showBackErrorDialog();
			}
			break;
		case HANDL_PHOTO_TASK_ID:
			if (msg.getIsSuccess()) {
				List<String> paths = (List<String>) msg.getObj();
				if (paths != null) {
					SlideShowAdapter adapter = (SlideShowAdapter) slideShowGridView.getAdapter();
					for (String p : paths) {
						if (p.startsWith("/")) {
							p = p.replaceFirst("/", "");
						}
						adapter.getDataList().add("file:///" + p);
					}
					adapter.notifyDataSetChanged();
				}
			}
			D.dismissProgress();
			break;
		}
		// Every path except a successful upload, which returns early, ends here with the dialog
		// closed.
		D.dismissProgress();
	}

	private void fillSlideGridView() {
		// Shop signs from the extra are the starting content; a null shop or an empty list leaves
		// the grid empty.
		if (shop != null) {
			List<String> shopSigns = shop.getShopSigns();
			if (shopSigns != null && shopSigns.size() != 0) {
				SlideShowAdapter adapter = (SlideShowAdapter) slideShowGridView.getAdapter();
				adapter.getDataList().addAll(shopSigns);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void showBackErrorDialog() {
		// Confirming finishes the screen without setting a result, so the edits are dropped.
		D.show(this, "", "修改失败,是否直接返回", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
	}

	private String shopSignJson;

	private void requestShopEditSign(List<String> signs) {
		// Sends a new Shop with just the id and the JSON array of signs; the JSON is kept in
		// shopSignJson for back.
		Shop shop = new Shop();
		shop.setShop_id(this.shop.getShop_id());
		shopSignJson = new Gson().toJson(signs);
		shop.setShop_signs(shopSignJson);
		ShopRestUsage.edit(SHOP_EDIT_SIGN_TASK_ID, getIdentification(), this, shop);
	}

	private void saveShopSign() {
		SlideShowAdapter adapter = (SlideShowAdapter) slideShowGridView.getAdapter();
		// An empty grid blocks leaving and shows a toast instead.
		if (adapter.getCount() == 0) {
			ToastUtil.show(this, "至少保留一张");
		} else {
			List<String> odlData = shop.getShopSigns();
			// local images (file:///) still have to be uploaded
			List<String> needUpload = new ArrayList<String>();
			for (String s : adapter.getDataList()) {
				if (s.startsWith("file:///")) {
					String path = s.replaceFirst("file:///", "");
					needUpload.add(path);
				}
			}
			// Any local image means the upload runs first, and the edit request follows in
			// refreshUI once the URLs come back.
			if (needUpload.size() != 0) {
				showUploadImgProgress();
				GoodsRestUsage.uploadProductImg(UPLOAD_IMAGE_TASK_ID, getIdentification(), this, needUpload);
			} else {
				if (odlData != null) {
					// With no local images, a list of the same size whose items are all in the old
					// list counts as unchanged. The screen then finishes with no request and no
					// result, so [a,b] after [b,a] sends nothing. Any other list is sent as it is.
					if (odlData.size() == adapter.getCount()) {
						boolean isChange = true;
						for (String s : adapter.getDataList()) {
							if (!odlData.contains(s)) {
								isChange = false;
								break;
							}
						}
						if (isChange) {
							finish();
						} else {
							showUploadImgProgress();
							requestShopEditSign(adapter.getDataList());
						}
					} else {
						showUploadImgProgress();
						requestShopEditSign(adapter.getDataList());
					}
				} else {
					showUploadImgProgress();
					requestShopEditSign(adapter.getDataList());
				}
			}
		}
	}

	private void showUploadImgProgress() {
		D.showProgress(SlideshowManagerActivity.this, "正在修改图片...");
	}

	private void showSelectImgDialog() {
		D.show(this, "", new String[] { getString(R.string.from_recom_img), getString(R.string.photo_photos),
				getString(R.string.take_photo), getString(R.string.phtot_camera) }, addImgListener);
	}

	/**
	 * The four options built in showSelectImgDialog are handled by this listener.
	 */
	private DialogInterface.OnClickListener addImgListener = new AddImageDialogListener(this);

	@Click
	public void goAddImgClick() {
		SlideShowAdapter adapter = (SlideShowAdapter) slideShowGridView.getAdapter();
		// Blocks the dialog once the grid holds MAX_MITO_SIZE images, which is 5.
		if (adapter.getCount() >= MAX_MITO_SIZE) {
			ToastUtil.show(this, "最多选择" + MAX_MITO_SIZE + "张");
		} else {
			showSelectImgDialog();
		}
	}

	private void back() {
		Intent intent = new Intent();
		shop.setShop_signs(shopSignJson);
		intent.putExtra(EXTRA_SHOP_KEY, shop);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void backClick(View view) {
		// The title bar back button saves instead of simply finishing.
		saveShopSign();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isFinish = false;
		// Only the back key press is taken over and reported as handled; its release and all other
		// keys go to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			saveShopSign();
			isFinish = true;
		}else{
			isFinish = super.dispatchKeyEvent(event);
		}
		return isFinish;
	}
}
