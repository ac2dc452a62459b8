package com.hs.yjseller;

import android.view.View;

import com.wellatra.library.net.bean.model.Dialog.ButtonStyle;

/**
 * An action button of the command dialog: opens the page its ButtonStyle (the view's tag) leads to,
 * then closes the dialog.
 */
class CommandButtonListener implements View.OnClickListener {

    final CommandDialog dialog;

    CommandButtonListener(CommandDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.segue(((ButtonStyle) v.getTag()).getSegue());
        dialog.finish();
    }
}
