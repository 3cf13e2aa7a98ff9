// Replaces com.campus.progress.CashProgress of a campus client library (not served by any registry
// here): a waiting dialog with a message, shown and closed by the caller.
package com.campus.progress;

import android.app.ProgressDialog;
import android.content.Context;

public class CashProgress {
    private final Context context;
    private ProgressDialog dialog;

    public CashProgress(Context context) {
        this.context = context;
    }

    public void showProgress(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the dialog if it is showing. */
    public void chanelProgress() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
    }
}
