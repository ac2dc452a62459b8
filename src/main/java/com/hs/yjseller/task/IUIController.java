/*
 * Contract for a UI part that names itself, initializes, and refreshes from MSG updates.
 */
package com.hs.yjseller.task;

import com.hs.yjseller.entities.MSG;

public interface IUIController {
    String getIdentification();

    void refreshUI(int type, MSG msg);

    void initUI();
}
