/*
 * Lets the user view, reorder, delete and add frequent chat sentences in a drag-sort list that
 * ends with an "add" footer row. The screen is entered in two modes: startActivity fetches the
 * list from the server, while startActivityForResult passes a list in and skips the fetch. The
 * right button toggles between viewing and editing. Entering edit mode snapshots the adapter data
 * into list, so the back button (relabelled 还原) can restore it. Finishing an edit sends deletions
 * and the new order in one batch request. Leaving in view mode returns the current list as the
 * result.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CyySettingAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.FrequentSentencesObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CyySettingActivity extends BaseActivity {

    public final static int BATCH_FREQUENT_SENTENCES_TASK_ID = 1003;
    public final static int GET_FREQUENT_SENTENCES_TASK_ID = 1002;
    public final static String NEW_FREQUENT_SENTENCES_KEY = "newFrequent";
    DragSortListView dragSortListView;
    CyySettingAdapter adapter;
    TextView titleTxtView;
    Button backBtn;
    Button rightBtn;
    ImageView arrowImgView;
    View single_cyy_foot_layout;
    /**
     * Static and set by the launcher just before the activity starts, so every instance sees the
     * mode of the latest launch; true skips the server fetch.
     */
    private static boolean isSingleChat;
    /**
     * True means view mode, with the button reading 编辑; each tap of the right button, and back
     * while in edit mode, flips it.
     */
    boolean isEdited = true;   //判断是编辑还是保存,默认为编辑

    /**
     * Starts with the passed-in sentences, and is later reused as the snapshot taken when editing
     * starts.
     */
    List<FrequentSentencesObject> list = new ArrayList<>();

    public static void startActivity(Context context) {
        isSingleChat = false;
        Intent intent = new Intent(context, CyySettingActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Context context, List<FrequentSentencesObject> list, int requestCode) {
        isSingleChat = true;
        Intent intent = new Intent(context, CyySettingActivity.class);
        // The list must be Serializable at runtime, for example an ArrayList, for this cast to
        // succeed.
        intent.putExtra("list", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyy);
        initVariable();
        findViewById();
        initUI();
    }

    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without a "list" extra the empty list stays, so the adapter starts empty until the
            // fetch answers.
            if (intent.getSerializableExtra("list") != null) {
                list = (List<FrequentSentencesObject>) intent.getSerializableExtra("list");
            }
        }
    }

    private void findViewById() {
        dragSortListView = (DragSortListView) findViewById(R.id.listView);
        titleTxtView = (TextView) this.findViewById(R.id.title);
        backBtn = (Button) this.findViewById(R.id.btn_back);
        rightBtn = (Button) this.findViewById(R.id.btn_send);
        arrowImgView = (ImageView) this.findViewById(R.id.iv_right);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        arrowImgView.setVisibility(View.GONE);
        rightBtn.setVisibility(View.VISIBLE);  //使编辑按钮显示
        titleTxtView.setText(getString(R.string.cyy_setting));
        rightBtn.setText("编辑");
        adapter = new CyySettingAdapter(CyySettingActivity.this);

        // The footer reuses the list item layout, relabelled as an add entry with its own icon.
        single_cyy_foot_layout = LayoutInflater.from(CyySettingActivity.this).inflate(R.layout.cyy_list_item, null);
        TextView single_cyy_txtview = (TextView) single_cyy_foot_layout.findViewById(R.id.cyy_item_upgrade);
        single_cyy_txtview.setText("添加常用语");
        ImageView single_cyy_imgview = (ImageView) single_cyy_foot_layout.findViewById(R.id.cyy_item_select);
        single_cyy_imgview.setBackgroundResource(R.drawable.add_cyy_selector);

        dragSortListView.addFooterView(single_cyy_foot_layout);
        dragSortListView.setAdapter(adapter);
        dragSortListView.setVisibility(View.VISIBLE);
        // The passed-in or empty list shows at once; in server-fetch mode a non-empty reply
        // replaces it.
        adapter.getDataList().addAll(list);
        adapter.notifyDataSetChanged();
        if (!isSingleChat) {
            requestFrequentSentences();
        }
        dragSortListView.setOnItemClickListener(new CyySettingItemClickListener(this));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GET_FREQUENT_SENTENCES_TASK_ID:
                if (msg.getIsSuccess()) {
                    List<FrequentSentencesObject> list = (List<FrequentSentencesObject>) msg.getObj();
                    // An empty or null reply keeps whatever the adapter already shows; the footer
                    // reappears in both cases.
                    if (list != null && list.size() > 0) {
                        adapter.getDataList().clear();
                        adapter.getDataList().addAll(list);
                        adapter.notifyDataSetChanged();
                        single_cyy_foot_layout.setVisibility(View.VISIBLE);
                    } else {
                        single_cyy_foot_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure only a toast shows, and the footer hidden by
                    // requestFrequentSentences stays hidden.
                    ToastUtil.showCenter(this, "获取常用语失败");
                }
                dismissProgressDialog();
                break;
            case BATCH_FREQUENT_SENTENCES_TASK_ID:
                if (msg.getIsSuccess()) {
                    single_cyy_foot_layout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showCenter(this, "更新常用语失败");
                }
                dismissProgressDialog();
                break;
        }
    }

    private void requestFrequentSentences() {
        showProgressDialog();
        // The footer stays hidden while a request is in flight and comes back when refreshUI gets
        // a successful reply.
        single_cyy_foot_layout.setVisibility(View.GONE);
        EasemobRestUsage.get_frequent_sentences(this, GET_FREQUENT_SENTENCES_TASK_ID, getIdentification(), EasemobHolder.getInstance().getImucUid());
    }

    private void updateBatchFrequentSentence() {
        showProgressDialog();
        single_cyy_foot_layout.setVisibility(View.GONE);
        // Collects the ids of removed sentences and, in display order, the ids of the remaining
        // ones; for example, removing B from A, B, C after dragging C to the top sends [B] and [C,
        // A].
        List<String> deleteList = new ArrayList<String>();
        List<String> sortedList = new ArrayList<String>();
        List<FrequentSentencesObject> listdelete = adapter.getRemoveList();
        for (FrequentSentencesObject data : listdelete) {
            deleteList.add(data.getId());
        }
        List<FrequentSentencesObject> listdata = adapter.getDataList();
        for (FrequentSentencesObject data : listdata) {
            sortedList.add(data.getId());
        }
        // rightBtn calls this before adapter.save(), so both id lists reflect the adapter at the
        // moment 完成 is pressed.
        EasemobRestUsage.batch_frequent_sentences(this, BATCH_FREQUENT_SENTENCES_TASK_ID, getIdentification(), EasemobHolder.getInstance().getImucUid(), deleteList, sortedList);
    }

    @Override
    public void backClick(View v) {
        back();
    }

    private void back() {
        // In view mode, back returns the adapter list as the result and finishes; in edit mode, it
        // restores the snapshot taken in rightBtn and leaves edit mode.
        if (isEdited) {
            setResult(RESULT_OK, new Intent().putExtra(NEW_FREQUENT_SENTENCES_KEY, (Serializable) adapter.getDataList()));
            finish();
        } else {
            adapter.getDataList().clear();
            adapter.getDataList().addAll(list);
            adapter.save();
            backBtn.setText("");
            backBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_back), null, null, null);
            rightBtn.setText("编辑");
            single_cyy_foot_layout.setVisibility(View.VISIBLE);
        }
        // In edit mode, this flip returns the screen to view mode.
        isEdited = !isEdited;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Only the key-down of the back key is consumed; every other event, including the back
        // key-up, goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_BACK) {
                back();
                result = true;
            }
        }
        if (!result) {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    void rightBtn() {
        if (isEdited) { // 编辑
            single_cyy_foot_layout.setVisibility(View.GONE);
            adapter.edit();
            // Snapshots the current sentences into list before editing; back() copies this
            // snapshot into the adapter to undo the edit.
            list.clear();
            list.addAll(adapter.getDataList());
            backBtn.setText("还原");
            backBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rightBtn.setText("完成");
        } else {// 保存
            // Saving does not re-show the footer here; refreshUI does that when the batch
            // succeeds.
            updateBatchFrequentSentence();
            adapter.save();
            backBtn.setText("");
            backBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_back), null, null, null);
            rightBtn.setText("编辑");
        }
        isEdited = !isEdited;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_send:
                rightBtn();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // RESULT_OK appends the returned sentence as a new row, while result code 0 is read as
            // an edit of an existing sentence.
            case 101:
                if (resultCode == RESULT_OK && intent != null) {
                    FrequentSentencesObject frequentSentencesObject = (FrequentSentencesObject) intent.getSerializableExtra(NEW_FREQUENT_SENTENCES_KEY);
                    adapter.getDataList().add(frequentSentencesObject);
                    adapter.notifyDataSetChanged();
                }
                if (resultCode == 0 && intent != null) {
                    FrequentSentencesObject newFrequentSentencesObject = (FrequentSentencesObject) intent.getSerializableExtra(NEW_FREQUENT_SENTENCES_KEY);
                    List<FrequentSentencesObject> list = adapter.getDataList();
                    for (FrequentSentencesObject data : list) {
                        // Matches by id and updates only the first match's content and update
                        // time; with no match the list is unchanged but the adapter is still
                        // notified.
                        if (data.getId().equals(newFrequentSentencesObject.getId())) {
                            data.setContent(newFrequentSentencesObject.getContent());
                            data.setUpdateTime(newFrequentSentencesObject.getUpdateTime());
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

}
