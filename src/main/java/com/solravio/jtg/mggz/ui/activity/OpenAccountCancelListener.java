/*
 * Reacts to the chooser dialog being cancelled by answering the activity's pending file callback
 * with null and then dropping the reference.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.DialogInterface;

class OpenAccountCancelListener implements DialogInterface.OnCancelListener {
    final OpenAccountActivity.FileChooserChromeClient owner;

    OpenAccountCancelListener(OpenAccountActivity.FileChooserChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.activity.fileCallback.onReceiveValue(null);
        // Cleared only after the call above, so the pending callback is answered before the
        // activity forgets it.
        owner.activity.fileCallback = null;
    }
}
