package com.ixrevel.aaurapartii;

import android.app.AlertDialog;
import android.view.View;

class HideListener implements View.OnClickListener {
    private final AlertDialog p_dialog;
    final HomeActivity activity;
    
    HideListener(final HomeActivity activity, final AlertDialog p_dialog) {
        this.activity = activity;
        this.p_dialog = p_dialog;
    }
    
    public void onClick(View _view) {
        // Dismisses the dialog only; nothing else on the activity changes.
        this.p_dialog.dismiss();
    }
}
