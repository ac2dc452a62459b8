package com.hs.yjseller.view;

/**
 * Key presses of CustomKeyBoardView: a digit key, or the delete key.
 */
public interface IKeyBoardTouchListener {
    void onNumberClick(String text);

    void onDeleteClick();
}
