/*
 * Lets the user pick photos from the device's albums, shown as an expandable list grouped by
 * bucket, and hands the chosen file paths back to the caller in a RESULT_OK intent. initUI
 * installs an empty AlbumsListAdapter and starts an AlbumsTask. Its result arrives in refreshUI
 * and is appended to the adapter's data list. The adapter's selected list is the shared state that
 * the title, the badge, the preview, the send step and the camera logic all read. The isImStart
 * extra chooses a mode: IM mode hides the camera button, shows a bottom bar with a count badge and
 * confirms through a preview screen, while normal mode shows a draggable camera button and caps
 * hasCount plus the selection at maxCount.
 */
package com.hs.yjseller.market;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.AlbumsListAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.market.task.AlbumsTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MemorySpaceCheckUtil;
import com.hs.yjseller.utils.PermissionUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.BadgeView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AlbumsActivity extends BaseFragmentActivity {

    /**
     * refreshUI matches this id to recognise the result of the AlbumsTask started in initUI.
     */
    private final int ALBUMS_TASK_ID = 1001;
    /**
     * Request code for the preview screen; onActivityResult reads its "selectedList" and
     * "originalImg" extras back under this code.
     */
    public static final int ALBUMS_SHOW_PHOTO_REQUEST_CODE = 101;
    /**
     * The result intent carries the selected paths as a Serializable list under this key.
     */
    public static final String EXTRA_SELECTED_PATH_LIST_KEY = "selectedPathList";
    /**
     * These two keys must equal the strings AlbumsActivity_ reads in injectExtras_, or the counts
     * launched here would never reach the fields.
     */
    private static final String EXTRA_MAX_COUNT_KEY = "maxCount";
    private static final String EXTRA_HAS_COUNT_KEY = "hasCount";
    public static final String EXTRA_IS_IM_START_KEY = "isImStart";
    public static final String EXTRA_IS_ORIGINAL_KEY = "isOriginal";
    /**
     * Display name of the bucket that camera shots are added to; appendCareamData reuses a bucket
     * only if its name equals this exactly, otherwise it creates one.
     */
    public final String CAMERA_TXT = "拍照";

    @ViewById
    ExpandableListView albumsListView;
    @ViewById
    RelativeLayout rootReLay;
    @ViewById
    TextView titleTxtView;
    @ViewById
    RelativeLayout bottomReLay;
    @ViewById
    ImageView cameraImgView;
    @ViewById
    TextView sendTxtView;
    @ViewById
    TextView tipsTxtView;
    @ViewById
    Button rightBtn;
    @ViewById
    RelativeLayout topReLay;
    @ViewById
    Button backBtn;
    @ViewById
    ProgressBar titleProgressBar;
    @ViewById
    CheckBox artworkCheckBox;


    @Extra
    boolean isImStart;
    /**
     * maxCount is the total cap and hasCount the number already chosen elsewhere; the title shows
     * hasCount plus the selection out of maxCount.
     */
    @Extra
    int maxCount;
    @Extra
    int hasCount;

    /**
     * Index of the one expanded group, or -1 when none is open; it starts at 0 because refreshUI
     * expands group 0 after loading.
     */
    private int groupExpandPositon = 0;
    Rect cameraImgViewRect = new Rect();
    FloatRoute touchFloatRoute = new FloatRoute();

    GestureDetector gestureDetector;

    /**
     * Set by cameraClick before the camera opens and read back by appendCareamData, which joins it
     * to the CACHE_IMG directory to find the shot.
     */
    private String cameraImageFileName;
    /**
     * Created lazily by changeBottomView, so it exists only in IM mode.
     */
    private BadgeView badgeView;

    public static void startActivityForResult(Context context, int requestCode,int hasCount, int maxCount) {
        AlbumsActivity_.intent(context).extra(EXTRA_HAS_COUNT_KEY, hasCount)
                .extra(EXTRA_MAX_COUNT_KEY, maxCount).startForResult(requestCode);
    }

    /**
     * IM mode passes hasCount 0 and maxCount Integer.MAX_VALUE; changeTitle returns before its
     * limit check in this mode anyway.
     */
    public static void startActivityForResultByIM(Context context, int requestCode) {
        AlbumsActivity_.intent(context).extra(EXTRA_IS_IM_START_KEY, true).extra(EXTRA_HAS_COUNT_KEY, 0)
                .extra(EXTRA_MAX_COUNT_KEY, Integer.MAX_VALUE).startForResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUMS_SHOW_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The preview screen returns its own copy of the selection, which replaces
                        // the adapter's so that changes made there show up here.
                        List<String> selectedDataList = (List<String>) data.getSerializableExtra("selectedList");
                        if(data.getBooleanExtra("originalImg",false)){
                            artworkCheckBox.setChecked(true);
                        }else {
                            artworkCheckBox.setChecked(false);
                        }
                        L.wd(" artworkCheckBox:"+artworkCheckBox.isChecked());
                        if (selectedDataList != null) {
                            AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
                            albumsListAdapter.setSelectedList(selectedDataList);
                            albumsListAdapter.notifyDataSetChanged();

                            // A confirmed preview in IM mode goes out through sendClick, which
                            // also carries the original-image flag; normal mode returns only the
                            // paths.
                            if (isImStart) {
                                sendClick();
                            } else {
                                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_PATH_LIST_KEY,
                                        (Serializable) albumsListAdapter.getSelectedList()));
                                finish();
                            }
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (data != null) {
                        List<String> selectedDataList = (List<String>) data.getSerializableExtra("selectedList");
                        if(data.getBooleanExtra("originalImg",false)){
                            artworkCheckBox.setChecked(true);
                        }else {
                            artworkCheckBox.setChecked(false);
                        }
                        L.wd(" artworkCheckBox:" + artworkCheckBox.isChecked());
                        if (selectedDataList != null) {
                            AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
                            albumsListAdapter.setSelectedList(selectedDataList);
                            albumsListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs for both outcomes, even when data is null, so the title or badge always
                // matches the current selection.
                changeTitle();
                break;
            case 5001:
                if (resultCode == RESULT_OK) {
                    // appendCareamData does nothing if the expected file was not written.
                    appendCareamData();
                }
                break;

        }
    }

    @Override
    public void initUI() {
        // Only a warning; the albums still load.
        if (!MemorySpaceCheckUtil.checkSDCard()) {
            ToastUtil.show(this, "外设存储卡不可用");
        }
        backBtn.setText("取消");
        rightBtn.setText("确定");
        rightBtn.setVisibility(View.VISIBLE);
        // In IM mode the right button becomes a preview button, which okClick routes to
        // ShowAlbumsPhotoActivity.
        if (isImStart) {
            titleTxtView.setText("选择图片");
            rightBtn.setText("预览");
            cameraImgView.setVisibility(View.GONE);
            bottomReLay.setVisibility(View.VISIBLE);
        }
        albumsListView.setGroupIndicator(null);
        albumsListView.setChildDivider(new ColorDrawable(Color.WHITE));
        AlbumsListAdapter albumsListAdapter = new AlbumsListAdapter(this, hasCount, maxCount, isImStart);
        albumsListView.setAdapter(albumsListAdapter);
        albumsListView.setOnGroupClickListener(new ExpandCollapseGroupClickListener(this));
        changeTitle();
        initCameraDrag();
        // The visible progress bar also acts as a loading flag: okClick refuses to proceed while
        // it is VISIBLE, and refreshUI hides it.
        titleProgressBar.setVisibility(View.VISIBLE);
        execuTask(new AlbumsTask(ALBUMS_TASK_ID));
        rootReLay.getViewTreeObserver().addOnGlobalLayoutListener(new CameraImageLayoutListener(this));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case ALBUMS_TASK_ID:
                // On failure the list stays empty, but the spinner is still hidden below, so
                // okClick stops blocking.
                if (msg.getIsSuccess()) {
                    List<Albums> albumsDataList = (List<Albums>) msg.getObj();
                    AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
                    List<Albums> localDataList = albumsListAdapter.getDataList();
                    // Appends to the list the adapter already holds rather than replacing it.
                    localDataList.addAll(albumsDataList);
                    albumsListAdapter.notifyDataSetChanged();
                }
                // Expands the first group only when the list has rows, which matches
                // groupExpandPositon starting at 0.
                if (albumsListView.getCount() != 0) {
                    albumsListView.expandGroup(0);
                }
                titleProgressBar.setVisibility(View.INVISIBLE);
                // The camera button is shown only in normal mode, and a RestoreLocationRunnable is
                // posted 500 ms later.
                if (!isImStart) {
                    cameraImgView.setVisibility(View.VISIBLE);
                    cameraImgView.postDelayed(new RestoreLocationRunnable(this), 500);
                }
                break;
        }
    }

    private void initCameraDrag() {
        gestureDetector = new GestureDetector(this, new CameraTapGestureListener(this));
        cameraImgView.setOnTouchListener(new AlbumsTouchListener(this));
    }

    /**
     * 还原动画
     */
    final void restoreLocationAnim() {
        // A button already touching either edge has nothing to animate.
        if (cameraImgView.getLeft() == 0 || cameraImgView.getRight() == rootReLay.getMeasuredWidth()) {
            return;
        }
        final int oldLeft = cameraImgView.getLeft();
        int distanceToRightEdge = rootReLay.getMeasuredWidth() - cameraImgView.getRight();
        final int oldRight = cameraImgView.getRight();
        final int newLeft;
        final int newRight;
        // Docks to the nearer edge. With a root width of 1080 and a button 100 wide at left 300,
        // right 400, the gap on the right is 680; since 300 <= 680 it docks left to 0..100. At
        // left 700 the gap is 280, so it docks right to 980..1080.
        if (oldLeft <= distanceToRightEdge) { //向左停靠
            newLeft = 0;
            newRight = cameraImgView.getMeasuredWidth();
        } else { //向右停靠
            newLeft = rootReLay.getMeasuredWidth() - cameraImgView.getMeasuredWidth();
            newRight = rootReLay.getMeasuredWidth();
        }
        // The animator runs a fraction from 0 to 1 over 200 ms, and its update listener is given
        // both the old and new edges.
        com.nineoldandroids.animation.ValueAnimator restoreAnim = com.nineoldandroids.animation.ValueAnimator.ofFloat(0f, 1f);
        restoreAnim.setTarget(cameraImgView);
        restoreAnim.setDuration(200L);
        restoreAnim.addUpdateListener(new CameraLocationAnimListener(this, oldLeft, newLeft, oldRight, newRight));
        restoreAnim.addListener(new CameraRectAnimAdapter(this));
        restoreAnim.start();
    }

    /**
     * 展示与收起Group
     */
    final void switchExpandCollapse(int toPosition) {
        // Keeps at most one group open. With none open, the tapped group expands; tapping the open
        // group collapses it and sets -1; tapping another collapses the old one first, e.g. open
        // 2, tap 3 gives collapse 2, expand 3, position 3.
        if (groupExpandPositon == -1) {
            albumsListView.expandGroup(toPosition);
            albumsListView.setSelectedGroup(toPosition);
            groupExpandPositon = toPosition;
        } else if (groupExpandPositon == toPosition) {
            albumsListView.collapseGroup(groupExpandPositon);
            groupExpandPositon = -1;
        } else {
            albumsListView.collapseGroup(groupExpandPositon);
            albumsListView.expandGroup(toPosition);
            albumsListView.setSelectedGroup(toPosition);
            groupExpandPositon = toPosition;
        }
    }

    /**
     * 追写拍照的结果
     */
    private void appendCareamData() {
        // The path must be built from the same name that cameraClick passed to openCameraImage.
        File cameraImageDir = FileUtil.getDirectory(VKConstants.CACHE_IMG);
        String cameraImagePath = cameraImageDir.getAbsolutePath() + "/" + cameraImageFileName;
        if (new File(cameraImagePath).exists()) {
            //更新图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(cameraImagePath));
            intent.setData(uri);
            sendBroadcast(intent);

            //更新列表数据
            AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
            Albums imageCameraBucket = null;
            for (Albums albums : albumsListAdapter.getDataList()) {
                if (CAMERA_TXT.equals(albums.getBucket_display_name())) {
                    imageCameraBucket = albums;
                    break;
                }
            }
            if (imageCameraBucket == null) {
                imageCameraBucket = new Albums();
                imageCameraBucket.setBucket_display_name(CAMERA_TXT);
                imageCameraBucket.setImgInfoMap(new HashMap<String, List<ImageInfo>>());
                // A new camera bucket goes in at index 0, so it becomes group 0, which
                // switchExpandCollapse(0) opens below.
                albumsListAdapter.getDataList().add(0, imageCameraBucket);
            }
            Map<String, List<ImageInfo>> imgInfoMap = imageCameraBucket.getImgInfoMap();
            // Rows are keyed "0", "1", … in order, so size minus one names the last row; an empty
            // map gives "0", whose lookup returns null and starts the first row.
            int lastKey = 0;
            if (imgInfoMap.size() != 0) {
                lastKey = imgInfoMap.size() - 1;
            }
            //每组最多4张，满了另起一组
            List<ImageInfo> imageInfoList = imgInfoMap.get("" + lastKey);
            if (imageInfoList == null) {
                imageInfoList = new ArrayList<>();
                imageInfoList.add(new ImageInfo(ImageUtils.readPictureDegree(cameraImagePath) + "",
                        cameraImagePath));
                imgInfoMap.put("" + lastKey, imageInfoList);
            } else if (imageInfoList.size() == 4) {
                imageInfoList = new ArrayList<>();
                imageInfoList.add(new ImageInfo(ImageUtils.readPictureDegree(cameraImagePath) + "",
                        cameraImagePath));
                imgInfoMap.put("" + (lastKey + 1), imageInfoList);
            } else {
                imageInfoList.add(new ImageInfo(ImageUtils.readPictureDegree(cameraImagePath) + "",
                        cameraImagePath));
            }
            //更新selectList
            albumsListAdapter.getSelectedList().add(cameraImagePath);
            //刷新ListView
            albumsListAdapter.notifyDataSetChanged();
            // Sets the title without changeTitle's limit check; cameraClick already refused when
            // the total had reached maxCount, so one more cannot exceed it.
            titleTxtView.setText("图片选择(" + (hasCount + albumsListAdapter.getSelectedList().size()) + "/" + maxCount + ")");
            // Resetting to -1 makes switchExpandCollapse(0) always expand group 0 instead of
            // collapsing it when it is already open.
            groupExpandPositon = -1;
            switchExpandCollapse(0);
        }
    }

    private void initBadgeView() {
        badgeView = new BadgeView(this, tipsTxtView);
        badgeView.setBadgePosition(5);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        badgeView.setBackgroundResource(R.drawable.bottom_tips);
        badgeView.setGravity(Gravity.CENTER);
    }

    /**
     * Returns true in IM mode or when within the limit; otherwise it shows a toast, leaves the
     * title alone and returns false. For example, hasCount 3, maxCount 9 and 7 selected give 10 >
     * 9, so the result is false.
     */
    public boolean changeTitle() {
        if (isImStart) {
            changeBottomView();
            return true;
        } else {
            AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
            if ((hasCount + albumsListAdapter.getSelectedList().size()) > maxCount) {
                ToastUtil.show(this, "最多选择 " + maxCount + " 张");
            } else {
                titleTxtView.setText("图片选择(" + (hasCount + albumsListAdapter.getSelectedList().size()) + "/" + maxCount + ")");
                return true;
            }
        }
        return false;
    }

    private void changeBottomView() {
        if (badgeView == null) {
            initBadgeView();
        }
        AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
        // The count text is always updated, but show or hide runs only when the visibility must
        // change, so the animation is not replayed on every call.
        int count = albumsListAdapter.getSelectedList().size();
        badgeView.setText(count + "");
        if (count == 0 && badgeView.isBadgeViewShow()) {
            sendTxtView.setTextColor(Color.BLACK);
            sendTxtView.setBackgroundResource(R.drawable.message_photo_edit_send_btn_normal);
            badgeView.hide(true);
        } else if (count != 0 && !badgeView.isBadgeViewShow()) {
            sendTxtView.setTextColor(getResources().getColor(R.color.white));
            sendTxtView.setBackgroundResource(R.drawable.message_photo_edit_send_btn_send);
            badgeView.show(true);
        }
    }

    @Click
    public void okClick() {
        // Blocks confirmation until refreshUI has hidden the spinner.
        if (titleProgressBar.getVisibility() == View.VISIBLE) {
            ToastUtil.show(this, "正在加载,请稍候...");
        } else {
            AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
            if (albumsListAdapter.getSelectedList().size() == 0) {
                ToastUtil.show(this, "请选择图片");
            } else if (isImStart) {
                ShowAlbumsPhotoActivity.startActivityForResultPreViewSelected(this, ALBUMS_SHOW_PHOTO_REQUEST_CODE,
                        hasCount, maxCount,
                        (ArrayList<String>) albumsListAdapter.getSelectedList(), artworkCheckBox.isChecked());
            } else {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_PATH_LIST_KEY, (Serializable) albumsListAdapter.getSelectedList()));
                finish();
            }
        }
    }

    @Click
    public void sendClick() {
        // Ends the picker with the original-image flag and the paths; onActivityResult calls this
        // after a confirmed IM preview.
        AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
        if (albumsListAdapter.getSelectedList().size() == 0) {
            ToastUtil.show(this, "请选择图片");
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IS_ORIGINAL_KEY, artworkCheckBox.isChecked())
                    .putExtra(EXTRA_SELECTED_PATH_LIST_KEY, (Serializable) albumsListAdapter.getSelectedList()));
            finish();
        }
    }

    public void cameraClick() {
        AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
        // Uses >= because a new shot adds one more. With hasCount 2, maxCount 9 and 7 selected, 9
        // >= 9 refuses the shot.
        if (hasCount + albumsListAdapter.getSelectedList().size() >= maxCount) {
            ToastUtil.show(this, "最多选择 " + maxCount + " 张");
        } else {
            // The timestamp name is set before the permission check, so a denied attempt is simply
            // overwritten on the next one.
            cameraImageFileName = System.currentTimeMillis() + ".jpg";
            // Without camera permission a dialog explains where to grant it instead of opening the
            // camera.
            if (!PermissionUtil.checkPermission(this, Manifest.permission.CAMERA)) {
                displayFrameworkBugMessage();
            } else {
                ImageUtils.openCameraImage(this, cameraImageFileName);
            }
        }
    }

    private void displayFrameworkBugMessage() {
        D.showCustom(this, "示例商城", "打开摄像头失败，请尝试按以下路径打开摄像头权限：\n安全中心→授权管理→应用权限管理→应用管理→示例商城→相机→允许", null, "确定", new DismissDialogListener(this));
    }

    @Click
    public void isCheaked() {
        AlbumsListAdapter albumsListAdapter = (AlbumsListAdapter) albumsListView.getExpandableListAdapter();
        // The adapter is told whether originals were requested each time the checkbox is clicked.
        albumsListAdapter.setOriginal(artworkCheckBox.isChecked());
    }
}
