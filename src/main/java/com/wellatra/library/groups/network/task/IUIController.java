package com.wellatra.library.groups.network.task;

import com.wellatra.library.groups.network.enity.MSG;

/**
 * A receiver of request results, registered with TaskManager under its identification.
 */
public interface IUIController {
    String getIdentification();

    void refreshUI(int reqId, MSG msg);

    void initUI();
}
