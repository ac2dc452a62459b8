/*
 * Quantity stepper: an EditText holding a number, with minus and plus images that step it between
 * minCountNum (default 1) and maxCountNum (default 100). A tap goes through onClick, which logs a
 * statistics event when pageName is set and lets an optional OnAddSubClickListener veto the
 * default step by returning false. It then runs doSub or doAdd. Both read the value through
 * getNumInt, which writes the minimum back when the text does not parse. chooseDialog opens a
 * CustomDialog with its own EditText and buttons handled by listener objects, and
 * onDetachedFromWindow dismisses that dialog.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * 带数量增加减少的自定义view
 */
public class QuantityView extends RelativeLayout implements android.view.View.OnClickListener {

    private final int MIN_COUNT_NUM = 1;
    private final int MAX_COUNT_NUM = 100;
    private ImageView subImgView;
    private ImageView addImgView;
    EditText contentEditTxt;
    /**
     * EditText of the dialog built by chooseDialog; it is replaced on each call.
     */
    EditText editNumber;
    /**
     * The setters change these bounds without touching the current text, so a value already
     * outside a new range stays until the next step.
     */
    int minCountNum = MIN_COUNT_NUM;
    int maxCountNum = MAX_COUNT_NUM;
    private QuantityView$OnAddSubClickListener onAddSubClickListener;
    QuantityView$OnTextWatcherListener onTextWatcherListener;
    private String pageName = null;

    public QuantityView(Context context) {
        super(context);
        init();
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Most recent dialog from chooseDialog, kept so it can be dismissed when the view leaves its
     * window.
     */
    CustomDialog alertDialog;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissing here keeps the dialog from outliving its host view; the field is then
        // cleared.
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_quantity, this);
        subImgView = (ImageView) findViewById(R.id.quantity_sub);
        addImgView = (ImageView) findViewById(R.id.quantity_add);
        contentEditTxt = (EditText) findViewById(R.id.quantity_content);
        setEditClick(true);
        // The watcher is attached before the initial setText, so it also sees the starting value.
        contentEditTxt.addTextChangedListener(new QuantityTextChangedWatcher(this));
        contentEditTxt.setText(minCountNum + "");
        subImgView.setOnClickListener(this);
        addImgView.setOnClickListener(this);
    }

    public String getNumStr() {
        return contentEditTxt.getText().toString();
    }

    public void setNum(int num) {
        contentEditTxt.setText(num + "");
    }

    public void setNumStr(String num) {
        try {
            // Parses only to validate. Empty, non-numeric or beyond-int text falls back to the
            // minimum. Parsable numbers are not checked against min or max, so "500" is kept.
            Integer.parseInt(num);
            contentEditTxt.setText(num);
        } catch (Exception e) {
            contentEditTxt.setText(String.valueOf(minCountNum));
        }
    }

    public int getNumInt() {
        // 解析失败时重置为最小数量
        int ret;
        try {
            ret = Integer.parseInt(getNumStr());
        } catch (Exception e) {
            e.printStackTrace();
            // E.g. empty text returns 1 and the field then shows "1"; this setText also fires the
            // text watcher.
            ret = minCountNum;
            contentEditTxt.setText(String.valueOf(minCountNum));
        }
        return ret;



    }

    /**
     * 数量减一
     */
    private void doSub() {
        int num = getNumInt();
        // Strictly greater, so at or below the minimum the tap does nothing and shows no message;
        // with min 1, "1" stays "1".
        if (num > minCountNum) {
            num--;
            contentEditTxt.setText(num + "");
        }

    }

    /**
     * 数量增一
     */
    private void doAdd() {
        int num = getNumInt();
        // At or above the maximum, a toast is shown and the value is left as is. With max 100,
        // "99" becomes "100", and a further tap only shows the toast.
        if (num >= maxCountNum) {
            ToastUtil.showCenterForBusiness(getContext(), "已超过最大购买数量");
            return;
        }
        num++;
        contentEditTxt.setText(num + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quantity_sub:
                // The statistics event is sent before the listener is asked, so vetoed taps are
                // still counted.
                if (null != pageName) {
                    IStatistics.getInstance(getContext()).pageStatistic(pageName, "subtract", "tap");
                }
                if (onAddSubClickListener != null) {
                    boolean flag = onAddSubClickListener.onAddSubClickListener(false);
                    // A false return skips the default decrement; the plus branch below works the
                    // same way.
                    if (!flag) {
                        return;
                    }
                }
                doSub();
                break;
            case R.id.quantity_add:
                if (null != pageName) {
                    IStatistics.getInstance(getContext()).pageStatistic(pageName, "add", "tap");
                }
                if (onAddSubClickListener != null) {
                    boolean flag = onAddSubClickListener.onAddSubClickListener(true);
                    if (!flag) {
                        return;
                    }

                }
                doAdd();
                break;
        }
    }

    public QuantityView$OnTextWatcherListener getOnTextWatcherListener() {
        return onTextWatcherListener;
    }

    public void setOnTextWatcherListener(QuantityView$OnTextWatcherListener onTextWatcherListener) {
        this.onTextWatcherListener = onTextWatcherListener;
    }

    public QuantityView$OnAddSubClickListener getOnAddSubClickListener() {
        return onAddSubClickListener;
    }

    public void setOnAddSubClickListener(QuantityView$OnAddSubClickListener onAddSubClickListener) {
        this.onAddSubClickListener = onAddSubClickListener;
    }

    public int getMaxCountNum() {
        return maxCountNum;
    }

    public void setMaxCountNum(int maxCountNum) {
        this.maxCountNum = maxCountNum;
    }

    public void setMinCountNum(int mixCountNum) {
        this.minCountNum = mixCountNum;
    }

    /**
     * 统计使用
     *
     * @param pageName
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    private void setEditClick(boolean isClick) {
        // Only true has an effect: it hides the cursor, sets phone-style input and routes taps on
        // the field to a listener holding this view.
        if (isClick) {
            contentEditTxt.setCursorVisible(false);
            contentEditTxt.setInputType(InputType.TYPE_CLASS_PHONE);
            contentEditTxt.setOnClickListener(new QuantityEditClickListener(this));
        }
    }

    public void chooseDialog() {
        if (getContext() == null) {
            return;
        }
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quantity, null);
        // Each call creates a new dialog and overwrites alertDialog, so only the latest dialog is
        // dismissed on detach.
        alertDialog = new CustomDialog(getContext(), R.style.custom_dialog_style);
        alertDialog.setContentView(view1);
        ImageView subImg = (ImageView) view1.findViewById(R.id.quantity_sub);
        ImageView addImg = (ImageView) view1.findViewById(R.id.quantity_add);
        editNumber = (EditText) view1.findViewById(R.id.quantity_content);
        editNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The dialog's field starts from the current text, with the cursor at its end.
        setEditTextAndSection(editNumber, getNumStr());
        subImg.setOnClickListener(new QuantityDecrementClickListener(this));
        addImg.setOnClickListener(new QuantityIncrementClickListener(this));
        TextView cancel_tv = (TextView) view1.findViewById(R.id.quantity_cancel_btn);
        TextView confirm_tv = (TextView) view1.findViewById(R.id.quantity_sure_btn);
        cancel_tv.setOnClickListener(new QuantityDialogDismissClickListener(this));
        confirm_tv.setOnClickListener(new QuantityEditConfirmClickListener(this));
        // The global-layout listener is registered on the dialog content before show, so it sees
        // the content's layout passes.
        view1.getViewTreeObserver().addOnGlobalLayoutListener(new QuantityShowKeyboardListener(this, view1));
        alertDialog.show();
    }

    final void setEditTextAndSection(EditText editText, String value) {
        editText.setText(value);
        // Places the cursor after the last character, so typing appends to the value.
        editText.setSelection(editText.getText().length());
    }

    final void hiddenSoftInput(EditText editText) {
        if (editText != null) {
            // Focus is requested first; the keyboard is hidden only when the context is an
            // Activity, and otherwise nothing more happens.
            editText.requestFocus();
            if (getContext() instanceof Activity)
                InputMethodUtil.hiddenSoftInput((Activity) getContext(), editText);
        }
    }
}
