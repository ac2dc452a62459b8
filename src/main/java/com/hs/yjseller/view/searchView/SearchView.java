/*
 * Compound search bar that inflates a title-bar layout holding a SearchEditText and one
 * cancel/confirm button. It keeps the state its listener classes read and write: button mode,
 * whether the field has its focused look, and the colours and drawables for each look. Focus and
 * button events pass through SearchEditFocusListener and CancelClickListener, which update this
 * view and report to one OnSearchChangeListener. The SEARCHVIEW_ACTION constants serve as both
 * button modes and callback codes.
 */
package com.hs.yjseller.view.searchView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public class SearchView extends RelativeLayout{

    /**
     * 当用户按下取消键时的回调
     */
    public static final int SEARCHVIEW_ACTION_CANCEL = 0;
    /**
     * 当用户点击搜索键时回调
     */
    public static final int SEARCHVIEW_ACTION_SEARCH = 1;
    /**
     * 当搜索框获取到焦点的时候的回调
     */
    public static final int SEARCHVIEW_ACTION_FOCUS = 2;

    private Context mContext = null;
    SearchEditText et_search = null;
    TextView tv_button = null;
    OnSearchChangeListener mListener = null;
    View mRootView = null;
    boolean bSearchEditTextFocusable = false;

    /**
     * CANCEL shows the cancel text and any other value shows confirm; the same value is sent as
     * the action when the button is pressed.
     */
    int iBtnStatus = SEARCHVIEW_ACTION_CANCEL;

    /**
     * Zero until init loads the white and grey colours from resources.
     */
    int mRootViewFocusableBgColor = 0;
    int mRootViewUnFocusableBgColor = 0;

    private String mSearchEditTextHint = "";

    int mSearchEditTextFocusableResId = R.drawable.sear_bt_bg;
    int mSearchEditTextUnfocusableResId = R.drawable.search_bg;

    public SearchView(Context context) {
        this(context,null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init()
    {
        // Inflated without a parent, then added explicitly at full width.
        mRootView = inflate(mContext,R.layout.view_search_title_bar,null);
        addView(mRootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // A focusable root that requests focus keeps the search field from holding focus when the
        // view appears; CancelClickListener returns focus here the same way.
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootViewFocusableBgColor = mContext.getResources().getColor(R.color.white);
        mRootViewUnFocusableBgColor = mContext.getResources().getColor(R.color.holo_grey);
        initView();
    }

    private void initView()
    {
        // Runs after mRootView is added, because both steps look up children inside it.
        initSearchEditText();
        initCancelButton();
    }

    final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    private void initSearchEditText()
    {
        et_search = (SearchEditText) mRootView.findViewById(R.id.et_search);
        setSearchEditTextHint();
        et_search.setOnFocusChangeListener(new SearchEditFocusListener(this));
        et_search.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initCancelButton()
    {
        // Found through this view rather than mRootView, which works because mRootView is already
        // a child.
        tv_button = (TextView) findViewById(R.id.tv_cancel_confirm);
        tv_button.setOnClickListener(new CancelClickListener(this));
    }

    final void setButtonStatusAndText(int action) {
        iBtnStatus = action;
        if(iBtnStatus == SEARCHVIEW_ACTION_CANCEL){
            tv_button.setText(R.string.cancel);
        }else{
            tv_button.setText(R.string.confirm);
        }
    }

    /**
     * Stores both colours and repaints at once with the one matching the current focus state, so
     * the change shows without waiting for a focus event.
     */
    public void setSearchViewFocusAndUnfocusBgColor(int focusableColor,int unFocusableColor){
        mRootViewFocusableBgColor = focusableColor;
        mRootViewUnFocusableBgColor = unFocusableColor;
        if(bSearchEditTextFocusable){
            mRootView.setBackgroundColor(mRootViewFocusableBgColor);
        }else{
            mRootView.setBackgroundColor(mRootViewUnFocusableBgColor);
        }
    }

    public void setSearchEditFocusAndUnfocusBgDrawableResId(int focusResId,int unfocusResId){
        mSearchEditTextFocusableResId = focusResId;
        mSearchEditTextUnfocusableResId = unfocusResId;
        if(bSearchEditTextFocusable){
            et_search.setBackgroundResource(mSearchEditTextFocusableResId);
        }else{
            et_search.setBackgroundResource(mSearchEditTextUnfocusableResId);
        }
    }

    private void setSearchEditTextHint()
    {
        if(mSearchEditTextHint!=null) {
            et_search.setHint(mSearchEditTextHint);
        }
    }

    public void setSearchEditHint(int resId){
        // A resource id of 0 is ignored, leaving the current hint.
        if(resId != 0){
            setSearchEditHint(mContext.getResources().getString(resId));
        }
    }

    public void setSearchEditHint(String hint){
        mSearchEditTextHint = hint;
        setSearchEditTextHint();
    }

    public String getSearchText()
    {
        return et_search.getText().toString();
    }

    public void setSearchText(String text){
        et_search.setText(text);
    }

    /**
     * Simulates a button press, so the listener receives iBtnStatus and CancelClickListener runs
     * its cancel or confirm handling.
     */
    public void triggerSearch(){
        tv_button.performClick();
    }

    public void setOnSearchChangeListener(OnSearchChangeListener listener)
    {
        mListener = listener;
    }

    public interface OnSearchChangeListener
    {
        void onTextChanged(String text);
        void onAction(int action);
    }
}
