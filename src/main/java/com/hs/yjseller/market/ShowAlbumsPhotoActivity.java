/*
 * Full-screen pager for browsing album images and toggling which ones are selected, returning the
 * selected paths to the caller. Callers start it through the two static helpers, which pack
 * counts, the album and the current selection into intent extras; the generated subclass injects
 * those into the annotated fields and then calls initUI. initUI flattens the album into the pager
 * adapter, whose selected list is what the screen edits; selectedClick changes it within the limit
 * and refreshes the right-button marker and the badge. Send finishes with RESULT_OK only when
 * something is selected, while back finishes with RESULT_CANCELED but still returns the list and
 * the original-image flag.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.AlbumsPhotoPagerAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.photoview.HackyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ShowAlbumsPhotoActivity extends BaseFragmentActivity {
    @ViewById
    HackyViewPager hackyViewPager;
    @ViewById
    TextView titleTxtView;
    @ViewById
    TextView tipsTxtView;
    @ViewById
    Button rightBtn;
    @ViewById
    TextView sendTxtView;

    @ViewById
    TextView originalTxtView;
    @ViewById
    CheckBox artworkCheckBox;

    @ViewById
    RelativeLayout topReLay;

    /**
     * Paths selected when the screen opens; it is handed to the pager adapter, and the adapter's
     * selected list is what this screen edits and returns.
     */
    @Extra
    List<String> selectedList;
    /**
     * Pager index shown first; the preview helper always passes 0.
     */
    @Extra
    int position;
    /**
     * Upper limit on images overall; selectedClick refuses additions once the selection plus
     * hasCount reaches it.
     */
    @Extra
    int maxCount;
    @Extra
    String selectedUrl;
    /**
     * When false, the original-image text and checkbox are hidden and the send button reads as a
     * confirm button.
     */
    @Extra
    boolean isImStart;
    /**
     * Original-image choice; flipped by checkboxView and returned with either result.
     */
    @Extra
    boolean isOriginal;
    @Extra
    Albums albums;
    /**
     * Images the caller already holds, counted against maxCount together with the current
     * selection.
     */
    @Extra
    int hasCount;

    private BadgeView badgeView;

    public static final String EXTRA_SELECTED_LIST_KEY = "selectedList";
    private static final String EXTRA_POSITION_KEY     = "position";
    private static final String EXTRA_MAX_COUNT_KEY    = "maxCount";
    private static final String EXTRA_HAS_COUNT_KEY    = "hasCount";
    private static final String EXTRA_SELECTED_URL_KEY = "selectedUrl";
    /**
     * Key of the result extra only; the incoming flag uses the separate isOriginal key.
     */
    public static final String EXTRA_ORIGINAL_IMAGE_KEY = "originalImg";
    public static final String EXTRA_IS_IM_START_KEY = "isImStart";
    public static final String EXTRA_IS_ORIGINAL_KEY = "isOriginal";
    private static final String EXTRA_ALBUMS_KEY  = "albums";

    /**
     * Browses a whole album starting at the given index, with selectedList marking the paths
     * already chosen.
     */
    public static void startActivityForResult(Context from, int requestCode, int hasCount, int maxCount, Albums albums, int position, ArrayList<String> selectedList, boolean isImStart, boolean isOriginal) {
        ShowAlbumsPhotoActivity_.intent(from).extra(EXTRA_IS_ORIGINAL_KEY, isOriginal).extra(EXTRA_IS_IM_START_KEY, isImStart)
                .extra(EXTRA_HAS_COUNT_KEY, hasCount)
                .extra(EXTRA_MAX_COUNT_KEY, maxCount).extra(EXTRA_ALBUMS_KEY, albums).extra(EXTRA_POSITION_KEY, position).extra(EXTRA_SELECTED_LIST_KEY, selectedList).startForResult(requestCode);
    }

    /**
     * Previews only the selected paths: they are wrapped as a one-group album and shown from index
     * 0, with isImStart forced to true so the original-image controls appear.
     */
    public static void startActivityForResultPreViewSelected(Context from, int requestCode, int hasCount, int maxCount, ArrayList<String> selectedList, boolean isOriginal) {
        List<ImageInfo> infos = new ArrayList<ImageInfo>();
        for (String path : selectedList) {
            infos.add(new ImageInfo(path));
        }
        Map<String, List<ImageInfo>> imgInfoMap = new HashMap<String, List<ImageInfo>>();
        // Group keys must be consecutive index strings starting at "0", because initUI reads the
        // groups back by exactly those keys.
        imgInfoMap.put(0 + "", infos);
        Albums albums = new Albums();
        albums.setImgInfoMap(imgInfoMap);
        ShowAlbumsPhotoActivity_.intent(from).extra(EXTRA_IS_ORIGINAL_KEY, isOriginal).extra(EXTRA_IS_IM_START_KEY, true)
                .extra(EXTRA_HAS_COUNT_KEY, hasCount)
                .extra(EXTRA_MAX_COUNT_KEY, maxCount).extra(EXTRA_ALBUMS_KEY, albums)
                .extra(EXTRA_POSITION_KEY, 0)
                .extra(EXTRA_SELECTED_LIST_KEY, selectedList).startForResult(requestCode);
    }

    @Override
    public void initUI() {
        if (!isImStart) {
            originalTxtView.setVisibility(View.GONE);
            artworkCheckBox.setVisibility(View.GONE);
            sendTxtView.setText("确定");
        } else {
            artworkCheckBox.setChecked(isOriginal);
        }
        initBadgeView();
        titleTxtView.setText("");
        topReLay.setBackgroundResource(R.drawable.show_albums_photo_activity_top_re_lay);
        rightBtn.setVisibility(View.VISIBLE);

        // Groups are read by keys "0" through size-1 in order; e.g. keys "0" and "1" give group
        // 0's images followed by group 1's in the pager.
        Map<String, List<ImageInfo>> imgInfoMap = albums.getImgInfoMap();
        List<ImageInfo> list = new ArrayList<ImageInfo>();
        if (imgInfoMap != null) {
            for (int i = 0; i < imgInfoMap.size(); i++) {
                list.addAll(imgInfoMap.get(i + ""));
            }
        }

        AlbumsPhotoPagerAdapter adapter = new AlbumsPhotoPagerAdapter(this);
        adapter.setSelectedList(selectedList);
        adapter.getDataList().addAll(list);
        hackyViewPager.setAdapter(adapter);
        hackyViewPager.setOnPageChangeListener(new ViewPagerPageChangeListener(this));
        // The current item is set after the adapter, and both status refreshes come after it,
        // because they read the adapter and the current page.
        hackyViewPager.setCurrentItem(position);
        switchSelectedStatus();
        changeBottomView();
    }

    /**
     * Creates the count badge anchored to tipsTxtView; changeBottomView rebuilds it if it is still
     * null.
     */
    private void initBadgeView() {
        badgeView = new BadgeView(this, tipsTxtView);
        badgeView.setBadgePosition(5);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        badgeView.setBackgroundResource(R.drawable.home_fragment_badge2);
        badgeView.setGravity(Gravity.CENTER);
    }

    /**
     * Sets the badge text to the selection size on every call, but switches the send button's
     * colours and shows or hides the badge only when visibility disagrees with the count: e.g.
     * going from 0 to 1 selected shows the badge with the enabled colour, while going from 2 to 1
     * changes only the text.
     */
    private void changeBottomView() {
        if (badgeView == null) {
            initBadgeView();
        }
        AlbumsPhotoPagerAdapter adapter = (AlbumsPhotoPagerAdapter) hackyViewPager.getAdapter();
        int selected_size = adapter.getSelectedList().size();
        badgeView.setText("" + selected_size);
        if (selected_size == 0 && badgeView.isShown()) {
            sendTxtView.setTextColor(Color.WHITE);
            sendTxtView.setBackgroundResource(R.drawable.show_albums_photo_activity_send_txt_view);
            badgeView.hide(true);
        } else if (selected_size != 0 && !badgeView.isShown()) {
            sendTxtView.setTextColor(getResources().getColor(com.hs.yjseller.R.color.supplier_right_text_enabled));
            sendTxtView.setBackgroundResource(R.drawable.show_albums_photo_activity_send_txt_view_2);
            badgeView.show(true);
        }
    }

    /**
     * Picks one of two right-button drawables by whether the current page's path is in the
     * selection; it must run after any change of page or selection.
     */
    final void switchSelectedStatus() {
        AlbumsPhotoPagerAdapter adapter = (AlbumsPhotoPagerAdapter) hackyViewPager.getAdapter();
        String selected_key = adapter.getItem(hackyViewPager.getCurrentItem()).getPath();
        if (adapter.getSelectedList().contains(selected_key)) {
            rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.show_albums_photo_activity_right_btn), null);
        } else {
            rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.show_albums_photo_activity_right_btn_2), null);
        }
    }

    /**
     * Flips isOriginal itself rather than reading the checkbox state, then recolours the checkbox
     * text to match.
     */
    @Click
    public void checkboxView() {
        isOriginal = !isOriginal;
        if (isOriginal) {
            artworkCheckBox.setTextColor(getResources().getColor(com.hs.yjseller.R.color.supplier_right_text_enabled));
        } else {
            artworkCheckBox.setTextColor(getResources().getColor(com.hs.yjseller.R.color.group_buying_time_bg));
        }
    }

    @Click
    public void sendTxtView() {
        btn_ok();
    }

    @Click
    public void selectedClick() {
        AlbumsPhotoPagerAdapter adapter = (AlbumsPhotoPagerAdapter) hackyViewPager.getAdapter();
        String selected_key = adapter.getItem(hackyViewPager.getCurrentItem()).getPath();
        // the limit only blocks adding, an already selected image can always be removed
        if (!adapter.getSelectedList().contains(selected_key) && adapter.getSelectedList().size() + hasCount >= maxCount) {
            // Example: maxCount 9, hasCount 3 and 6 selected give 6 + 3 >= 9, so adding a seventh
            // only shows a toast naming the limit.
            ToastUtil.show(ShowAlbumsPhotoActivity.this, "最多选择 " + maxCount + " 张");
        } else {
            if (adapter.getSelectedList().contains(selected_key)) {
                adapter.getSelectedList().remove(selected_key);
            } else {
                adapter.getSelectedList().add(selected_key);
            }
            // The adapter is notified first so the pages redraw with the new selection, then the
            // button marker and badge follow.
            adapter.notifyDataSetChanged();
            switchSelectedStatus();
            changeBottomView();
        }
    }

    /**
     * An empty selection only shows a toast and keeps the screen open. Otherwise the selected
     * list, which must be an ArrayList for the cast, and the original flag go back with RESULT_OK.
     */
    private void btn_ok() {
        AlbumsPhotoPagerAdapter adapter = (AlbumsPhotoPagerAdapter) hackyViewPager.getAdapter();
        if (adapter.getSelectedList().size() == 0)
            ToastUtil.show(ShowAlbumsPhotoActivity.this, "请选择图片");
        else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_LIST_KEY, (ArrayList<String>) adapter.getSelectedList()).putExtra(EXTRA_ORIGINAL_IMAGE_KEY, isOriginal));
            finish();
        }
    }

    /**
     * Unlike btn_ok, this returns the selection even when it is empty, with RESULT_CANCELED, so
     * the caller still receives changes made here.
     */
    private void back() {
        AlbumsPhotoPagerAdapter adapter = (AlbumsPhotoPagerAdapter) hackyViewPager.getAdapter();
        setResult(Activity.RESULT_CANCELED, new Intent().putExtra(EXTRA_SELECTED_LIST_KEY, (ArrayList<String>) adapter.getSelectedList()).putExtra(EXTRA_ORIGINAL_IMAGE_KEY, isOriginal));

        finish();
    }

    @Override
    public void backClick(View v) {
        back();
    }

    /**
     * The back key is caught on its down event and routed through back(), and returning true keeps
     * it from the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            result = true;
        } else
            result = super.dispatchKeyEvent(event);
        return result;
    }
}
