/*
 * Lets the user choose a new shop background, or a slideshow image when isSlideshow is set, from
 * server-recommended covers, local photo albums or a fresh camera shot. initUI builds the list
 * adapter and starts two loads at once: one server request for recommended images and the album
 * scan task. Both results come back through refreshUI, keyed by task id. onActivityResult takes
 * the OK result of a preview step, copies its template id and cover URL into this activity's own
 * result and finishes. groupExpandPositon is shared between the group click handler and refreshUI
 * so that only one group is open at a time.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.adapters.RecomitoAlbumsListAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.shopmamager.task.AlbumsImgInfoListTask;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.VKConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 选择推荐封面或相册图片的activity
 */
@EActivity
public class SelectRecomitoV1_2Activity extends BaseFragmentActivity {
	/**
	 * Intent extra keys; they must match the keys that injectExtras_ in
	 * SelectRecomitoV1_2Activity_ reads, and the key for shopDecorationTemplate is
	 * "shopDecoration", not the field name.
	 */
	private final static String EXTRA_SHOP_DECORATION_KEY = "shopDecoration";
	private final static String EXTRA_SHOP_DECORATION_INFO_KEY = "shopDecorationInfo";
	private final static String EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY = "shopDecorationResponseObj";
	private final static String EXTRA_IS_SLIDE_SHOW_KEY = "isSlideshow";
	/**
	 * Task ids passed to the request and the album task; refreshUI switches on them to tell the
	 * results apart.
	 */
	private final int FRONT_COVER_MITO_TASK_ID = 1001;
	private final int ALBUMS_IMG_INFO_TASK_ID = 1002;
	private final int SLIDE_SHOW_TASK_ID = 1003;
	@Extra
	ShopDecorationTemplate shopDecorationTemplate;
	@Extra
	ShopDecorationInfo shopDecorationInfo;
	@ViewById
	TextView titleTxtView;
	@ViewById
	ProgressBar titleProgressBar;
	@ViewById
	ExpandableListView albumsListView;
	@ViewById
	Button backBtn, rightBtn;
	@Extra
	boolean isSlideshow;
	@Extra
	ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;
	private RecomitoAlbumsListAdapter recomitoAlbumsListAdapter;
	/**
	 * Both request codes are handled the same way in onActivityResult: an OK result with data is
	 * passed back to the caller.
	 */
	public static final int PREVIEW_TEMPLATE_REQUEST_CODE = 101;
	public static final int SELECT_ALBUM_PHOTO_REQUEST_CODE = 102;
	/**
	 * Set by cameraClick just before the camera opens, and read back in the 5001 case to rebuild
	 * the photo's path.
	 */
	private String cameraImageFileName;

	/**
	 * Sends no slideshow flag, so isSlideshow keeps its default of false and the cover request is
	 * made.
	 */
	public static void startActivityForResult(Context mAt, int requestCode, ShopDecorationTemplate mShopDecorationTemplate, ShopDecorationInfo mInfo) {
		SelectRecomitoV1_2Activity_.intent(mAt).extra(EXTRA_SHOP_DECORATION_KEY, mShopDecorationTemplate).extra(EXTRA_SHOP_DECORATION_INFO_KEY, mInfo).startForResult(requestCode);
	}
	
	public static void startActivityForResult(Fragment mFragment, int requestCode, ShopDecorationTemplate mShopDecorationTemplate, ShopDecorationInfo mInfo) {
		SelectRecomitoV1_2Activity_.intent(mFragment).extra(EXTRA_SHOP_DECORATION_KEY, mShopDecorationTemplate).extra(EXTRA_SHOP_DECORATION_INFO_KEY, mInfo).startForResult(requestCode);
	}
	
	/**
	 * The only launcher that sets isSlideshow and passes the response object, which switches
	 * initUI to the slideshow request.
	 */
	public static void startActivitySlideshowForResult(Fragment mFragment, int requestCode, ShopDecorationTemplate mShopDecorationTemplate, ShopDecorationInfo mInfo, ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj) {
		SelectRecomitoV1_2Activity_.intent(mFragment).extra(EXTRA_IS_SLIDE_SHOW_KEY, true).extra(EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY, shopDecorationTemplateResponseObj).extra(EXTRA_SHOP_DECORATION_KEY, mShopDecorationTemplate).extra(EXTRA_SHOP_DECORATION_INFO_KEY, mInfo).startForResult(requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case PREVIEW_TEMPLATE_REQUEST_CODE:
			// The two codes fall through to one branch. A cancelled result or null data leaves
			// this screen open so the user can pick again.
			case SELECT_ALBUM_PHOTO_REQUEST_CODE:
				if (resultCode == RESULT_OK && data != null) {
					setResult(RESULT_OK, new Intent().putExtra("saveTemplateId", data.getStringExtra("saveTemplateId")).putExtra("saveImgCoverUrl", data.getStringExtra("saveImgCoverUrl")));
					finish();
				}
				break;
			// Rebuilds the image path as the cache image directory plus cameraImageFileName. If
			// that file exists it opens TempPreviewActivity under PREVIEW_TEMPLATE_REQUEST_CODE,
			// so the preview's OK result is forwarded by the case above.
			case 5001:
				if (resultCode == RESULT_OK) {
					String path = FileUtil.getDirectory(VKConstants.CACHE_IMG).getAbsolutePath() + "/" + cameraImageFileName;
					File file = new File(path);
					if (file.exists()) {
						TempPreviewActivity.startActivityForResult(this, PREVIEW_TEMPLATE_REQUEST_CODE, path, shopDecorationTemplate, shopDecorationInfo, shopDecorationTemplateResponseObj, isSlideshow);
					}
				}
				break;
		}
	}

	@Override
	public void initUI() {
		titleTxtView.setText(isSlideshow ? "更换幻灯片" : "更换背景");
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("拍照");
		backBtn.setText("取消");
		// Removes the default group arrows; opening and closing groups is done only through
		// switchExpandCollapse.
		albumsListView.setGroupIndicator(null);
		albumsListView.setChildDivider(new ColorDrawable(Color.WHITE));
		// Only group 0 responds to taps. Returning true consumes every group click, so the list's
		// own expand and collapse never runs and groupExpandPositon stays in step with what is
		// shown.
		albumsListView.setOnGroupClickListener(new OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				if (groupPosition == 0) {
					switchExpandCollapse(groupPosition);
				}
				return true;
			}
		});
		// The adapter is given the same extras this activity received, so the screens it opens get
		// the same template data.
		recomitoAlbumsListAdapter = new RecomitoAlbumsListAdapter(this, shopDecorationTemplate, shopDecorationInfo, shopDecorationTemplateResponseObj, isSlideshow);
		albumsListView.setAdapter(recomitoAlbumsListAdapter);
		// Exactly one server request is made, chosen by mode, and the album scan runs alongside
		// it; their results may reach refreshUI in either order.
		if (isSlideshow) {
			requestShopSlideShowMito();
		} else {
			requestShopMito();
		}
		searchAlbumsInfo();
	}
	
	@Override
	public void refreshUI(int what, MSG msg) {
		super.refreshUI(what, msg);
		switch (what) {
			case ALBUMS_IMG_INFO_TASK_ID:
				// The photo group is appended at the end while appendRecomito inserts the
				// recommended group at index 0, so the recommended group ends up first whichever
				// result arrives first.
				Albums albums = new Albums();
				List<Albums> albumsList = (List<Albums>) msg.getObj();
				albums.setBucket_display_name("照片");
				albums.setAlbumsList(albumsList);
				recomitoAlbumsListAdapter.getDataList().add(albums);
				recomitoAlbumsListAdapter.notifyDataSetChanged();
				// The title-bar progress shown by searchAlbumsInfo is hidden only here, once the
				// albums arrive.
				titleProgressBar.setVisibility(View.INVISIBLE);
				break;
			case FRONT_COVER_MITO_TASK_ID:
				// On failure no recommended group is added, but the progress dialog is still
				// dismissed below.
				if (msg.getIsSuccess()) {
					ShopDecorationTemplateResponseObj 
					mTemplateResponseObj = (ShopDecorationTemplateResponseObj) msg.getObj();
					// A null response object passes null, which still adds an empty recommended
					// group.
					appendRecomito(mTemplateResponseObj != null ? mTemplateResponseObj.getMitocover() : null);
					// Opens the recommended group, now at index 0, through switchExpandCollapse so
					// that groupExpandPositon records it.
					if (albumsListView.getCount() != 0) {
						switchExpandCollapse(0);
					}
				}
				dismissProgressDialog();
				break;
			case SLIDE_SHOW_TASK_ID:
				if (msg.getIsSuccess()) {
					ShopDecorationTemplateResponseObj 
					mTemplateResponseObj = (ShopDecorationTemplateResponseObj) msg.getObj();
					appendRecomito(mTemplateResponseObj != null ? mTemplateResponseObj.getMitoslide() : null);
					if (albumsListView.getCount() != 0) {
						switchExpandCollapse(0);
					}
				}
				dismissProgressDialog();
				break;
		}
	}
	
	/**
	 * Shows a blocking progress dialog, which refreshUI dismisses for SLIDE_SHOW_TASK_ID whether
	 * or not the request succeeded.
	 */
	private void requestShopSlideShowMito() {
		showProgressDialog();
		InfoRestUsage.slideShowMito(SLIDE_SHOW_TASK_ID, getIdentification(), this);
	}

	/**
	 * Same as the slideshow request, but refreshUI handles it under FRONT_COVER_MITO_TASK_ID and
	 * reads the cover list.
	 */
	private void requestShopMito() {
		showProgressDialog();
		InfoRestUsage.frontCoverMito(FRONT_COVER_MITO_TASK_ID, getIdentification(), this);
	}
	
	/**
	 * -1 means no group is expanded; otherwise it holds the index of the single expanded group.
	 */
	private int groupExpandPositon = -1;
	
	/**
	 * 相册信息
	 */
	private void searchAlbumsInfo() {
		titleProgressBar.setVisibility(View.VISIBLE);
		execuTask(new AlbumsImgInfoListTask(ALBUMS_IMG_INFO_TASK_ID));
	}
	
	/**
	 * Groups the image URLs three to a key, with keys "0", "1" and so on. For example, 7 templates
	 * go to "0" (i=0..2), "1" (i=3..5) and "2" (i=6), because keys only advances at i=3 and i=6. A
	 * null list gives an empty map, but the group is still added.
	 */
	private void appendRecomito(List<ShopDecorationTemplate> mShopDecorationTemplates) {
		Albums albums = new Albums();
		albums.setBucket_display_name("推荐封面");
		Map<String, List<Albums>> albumsMap = new HashMap<String, List<Albums>>();
		int keys = 0;
		if (mShopDecorationTemplates != null) {
			// 每三张图片放在同一个key下
			for (int i=0;i<mShopDecorationTemplates.size();i++) {
				if (i != 0 && i%3==0) {
					++keys;
				}
				String mImageUrl = mShopDecorationTemplates.get(i).getImage_url();
				List<Albums> mAlbumsList = albumsMap.get(keys + "");
				if (mAlbumsList == null) {
					mAlbumsList = new ArrayList<Albums>();
					albumsMap.put(keys + "", mAlbumsList);
				}
				mAlbumsList.add(new Albums(null, mImageUrl));
			}
		}
		albums.setAlbumsMap(albumsMap);
		// Inserted at the front so the recommended group is always group 0, the only group that
		// responds to taps.
		recomitoAlbumsListAdapter.getDataList().add(0, albums);
		recomitoAlbumsListAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Handles three cases. With nothing open, it expands and scrolls to the group. If the same
	 * group is open, it collapses it and resets to -1. If another group is open, it collapses that
	 * one first, so at most one group is ever open.
	 */
	final void switchExpandCollapse(int groupPosition) {
		if (groupExpandPositon == -1) {
			albumsListView.expandGroup(groupPosition);
			albumsListView.setSelectedGroup(groupPosition);
			groupExpandPositon = groupPosition;
		} else if (groupExpandPositon == groupPosition) {
			albumsListView.collapseGroup(groupExpandPositon);
			groupExpandPositon = -1;
		} else {
			albumsListView.collapseGroup(groupExpandPositon);
			albumsListView.expandGroup(groupPosition);
			albumsListView.setSelectedGroup(groupPosition);
			groupExpandPositon = groupPosition;
		}
	}
	
	
	@Click
	public void cameraClick() {
		// A timestamp name gives each capture its own file in the cache directory.
		cameraImageFileName = System.currentTimeMillis() + ".jpg";
		ImageUtils.startActivityCameraImage(this, cameraImageFileName);
	}

}
