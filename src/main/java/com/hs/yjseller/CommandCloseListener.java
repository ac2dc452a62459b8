/*
 * Closes the command dialog when its close view is tapped, without following any segue.
 */
package com.hs.yjseller;

import android.view.View;

class CommandCloseListener implements View.OnClickListener {

    final CommandDialog dialog;

    CommandCloseListener(CommandDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
