/*
 * Shows a non-cancelable, screen-wide confirmation dialog for accepting a buyer's return and
 * refund, optionally listing return addresses supplied through setData. The layout is built in
 * onCreate, which reads data, so setData must be called before the dialog is first shown. The
 * cancel button, the back key and the confirm button each report to the listener as a (which,
 * position) pair and then dismiss the dialog. The position passed is curIndex, which is shared
 * with the dropdown and item click helpers built from this dialog.
 */
package com.hs.yjseller.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SimpleStringAdapter;

import java.util.ArrayList;

public class DropdownDialog extends Dialog implements View.OnClickListener{

    /**
     * Receives which as 0 for cancel or back and 1 for confirm, together with the current
     * curIndex.
     */
    public interface onBtnClick {
        void onClick(int which, int position);
    }

    /**
     * Stays null unless setListener is called, and every call site checks for null before using
     * it.
     */
    private onBtnClick listener = null;

    Context context = null;

    private TextView tvTips = null;
    private TextView tvComment = null;

    private SimpleStringAdapter adapter = null;
    TextView dropDown = null;
    private TextView namePhoneTxtView = null;
    ListView lvDropdown = null;
    ArrayList<String[]> data = null;
    /**
     * Starts at 0, so the first address row is reported when no other value has been set.
     */
    int curIndex = 0;

    private TextView btn_cancel = null;
    private TextView btn_ok = null;

    public DropdownDialog(Context context){
        this(context, R.style.dialog_comm_style);
    }

    /**
     * Turns off both outside-touch and back-key cancelling, so the dialog closes only through
     * onKeyDown or the two buttons.
     */
    public DropdownDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because every findViewById there looks up
        // views in it.
        setContentView(R.layout.dialog_refund_dropdown);
        initView();
        initWindow();
    }

    public DropdownDialog setListener(onBtnClick listener){
        this.listener = listener;
        return this;
    }

    /**
     * Each row is read as at least two strings: index 0 is shown as the address and index 1 as the
     * second line.
     */
    public DropdownDialog setData(ArrayList<String[]> data){
        this.data = data;
        return this;
    }

    /**
     * Sets the window width to the full display width in pixels, so a 1080-pixel-wide screen gives
     * a 1080-pixel dialog, centred.
     */
    private void initWindow(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int w = context.getResources().getDisplayMetrics().widthPixels;
        params.width = w;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
    
    private void initView(){
        tvTips = (TextView) findViewById(R.id.text_tips);
        tvComment = (TextView) findViewById(R.id.text_comment);
        initDropDown();
        initButton();
    }
    
    private void initDropDown(){
        dropDown = (TextView) findViewById(R.id.dropdown);
        namePhoneTxtView = (TextView) findViewById(R.id.namePhoneTxtView);
        lvDropdown = (ListView) findViewById(R.id.lvDropdown);
        // A null or empty list shows the plain prompt with an explanatory text, hides the comment
        // and returns before any adapter is attached.
        if (data == null || data.size() == 0) {//无收货地址(不显示下拉数据)
            tvTips.setText("确认同意买家退货退款吗？");
            tvTips.setTextSize(20);
            dropDown.setBackgroundResource(R.drawable.bg_border_all_normal);
            dropDown.setPadding(0, Util.dpToPx(context.getResources(), 43), 0, Util.dpToPx(context.getResources(), 10));
            dropDown.setSingleLine(false);
            dropDown.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            dropDown.setText("现在通过示例商城网页版(pc.store.example) 即可预设退货的收货地址，操作更方便。");
            tvComment.setVisibility(View.GONE);
            return;
        }
        String[] addr = data.get(0);
        // A single row is shown without the dropdown background or click handler. Its two parts go
        // into separate views.
        if (data.size() == 1) {
            dropDown.setBackgroundResource(R.drawable.bg_border_all_normal);
            dropDown.setPadding(0, Util.dpToPx(context.getResources(), 20), 0, Util.dpToPx(context.getResources(), 10));
            dropDown.setEllipsize(TruncateAt.END);
            dropDown.setSingleLine(true);
            dropDown.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            dropDown.setText(addr[0]);
            namePhoneTxtView.setVisibility(View.VISIBLE);
            namePhoneTxtView.setText(addr[1]);
        } else {
            // Two or more rows get the dropdown background and a click handler, and the field
            // shows the first row, so {"A","B"} displays as "A B".
            dropDown.setSingleLine(true);
            dropDown.setLines(1);
            dropDown.setEllipsize(TruncateAt.END);
            dropDown.setBackgroundResource(R.drawable.ic_dropdown);
            dropDown.setPadding(Util.dpToPx(context.getResources(), 7), Util.dpToPx(context.getResources(), 10), Util.dpToPx(context.getResources(), 16), Util.dpToPx(context.getResources(), 10));
            dropDown.setOnClickListener(new DropdownClickListener(this));
        }
        // With two or more entries, the field shows both parts joined by a space.
        if (data.size() > 1) {
            dropDown.setText(addr[0]+" "+addr[1]);
        }
        tvTips.setText("同意退货后，买家将按以下地址进行退货，请再次确认~");
        tvTips.setTextSize(18);
        tvComment.setVisibility(View.VISIBLE);
        // The adapter receives the same list object that the dialog holds.
        adapter = new SimpleStringAdapter(context);
        adapter.setList(data);
        lvDropdown.setAdapter(adapter);
        lvDropdown.setOnItemClickListener(new DropdownItemClickListener(this));
    }

    private void initButton(){
        btn_cancel = (TextView) findViewById(R.id.btn_neg);
        btn_ok = (TextView) findViewById(R.id.btn_pos);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back as a cancel (which = 0) and returns true so the key is consumed. Without
        // this, setCancelable(false) would make back do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(listener != null){
                listener.onClick(0, curIndex);
            }
            dismissDialog();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the button id. Both buttons dismiss the dialog after notifying the listener,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_neg:
                if(listener != null){
                    listener.onClick(0, curIndex);
                }
                dismissDialog();
                break;
            case R.id.btn_pos:
                if(listener != null){
                    listener.onClick(1, curIndex);
                }
                dismissDialog();
                break;

            default:
                break;
        }
    }

    private void dismissDialog(){
        this.dismiss();
    }

}
