/*
 * Keeps the right compound drawable set at construction and shows it only while the text is not
 * empty, re-applying the drawables after each of its own text changes. A touch released over that
 * drawable's width at the right edge clears the text, which then hides the drawable.
 * setSearchActionListener wires one object as text watcher and focus listener, and calls its
 * onClick on the keyboard's search action.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An EditText whose right-hand drawable, shown while it holds text, clears it when tapped. A
 * SearchActionListener hears the text changes, the focus changes and the keyboard's search action (onClick).
 */
public class ClearEditTextView extends EditText implements TextWatcher {

    public interface SearchActionListener extends OnClickListener, OnFocusChangeListener, TextWatcher {
    }

    private Drawable clearDrawable;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        // Passes editTextStyle as the default style, so the view keeps EditText's look.
        super(context, attrs, android.R.attr.editTextStyle);
        // Index 2 is the right drawable; when none is set it is null and no clear icon ever shows.
        clearDrawable = getCompoundDrawables()[2];
        addTextChangedListener(this);
        // Applied once so that a view starting empty hides the icon.
        updateClearDrawable();
    }

    public void setSearchActionListener(final SearchActionListener listener) {
        addTextChangedListener(listener);
        // Replaces any earlier focus listener, while text watchers add up.
        setOnFocusChangeListener(listener);
        setOnEditorActionListener(new OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key reaches listener.onClick with this view; returning true
                    // consumes the action.
                    listener.onClick(ClearEditTextView.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void updateClearDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables; setCompoundDrawables uses each drawable's current
        // bounds.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test only on ACTION_UP and only along x: with width 400, right padding 10 and a 40
        // px drawable, x must pass 350. y is not checked.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width()) {
            // setText triggers afterTextChanged, which hides the icon; returning true keeps this
            // release from also reaching EditText.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        updateClearDrawable();
    }
}
