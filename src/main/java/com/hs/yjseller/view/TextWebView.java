/*
 * A web view subclass that forwards each scroll change to an optional ScrollInterface callback,
 * after the base class has handled it. Every constructor path installs a touch listener built with
 * this view. The scroll-top listener and the isListener flag have package visibility, so other
 * classes in this package can read them.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hs.yjseller.webview.View.MdAppWebView;

/**
 * 自定义判断WebView是否滑动到顶部
 */
public class TextWebView extends MdAppWebView {


    boolean isListener = true;
    TextWebView$WebScrollTopListener listener;

    /**
     * Chains to the two-argument constructor with null attributes, so initListener runs exactly
     * once.
     */
    public TextWebView(Context context) {
        this(context, null);
    }

    public void setListenerClose() {
        isListener  =false;
    }

    public TextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    public TextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    /**
     * 设置touch事件的监听
     */
    private void initListener() {
        setOnTouchListener(new TextWebViewTouchListener(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first. The callback then gets the current origin (l, t) followed
        // by the previous one (oldl, oldt).
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    /*自定义监听滑动距离的接口*/
    public TextWebView$ScrollInterface mScrollInterface;

    /**
     * Replaces any earlier callback. Passing null stops the forwarding in onScrollChanged.
     */
    public void setOnCustomScroolChangeListener(TextWebView$ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }




    public void setListener(TextWebView$WebScrollTopListener listener){
        this.listener = listener;
    }
}
