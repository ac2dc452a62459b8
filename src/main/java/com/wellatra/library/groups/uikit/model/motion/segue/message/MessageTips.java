/*
 * Pairs an optional toast text with an optional MessageDialog; both start null, and nothing here
 * decides which one is shown.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.message;

import com.wellatra.library.groups.uikit.base.BaseObject;

public class MessageTips extends BaseObject {
    private String toast;
    private MessageDialog dialog;

    public String getToast() {
        return toast;
    }

    public MessageDialog getDialog() {
        return dialog;
    }
}
