package com.hs.yjseller.view.TipsView;

/**
 * Told which part of a tips view was clicked: '\u0001' close, '\u0002' the highlighted item.
 */
public interface ShowTipsViewInterface {
    void onShowTipsClicked(char clickType);
}
