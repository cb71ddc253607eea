package com.ixrevel.aaurapartii;

import android.content.DialogInterface;

class CancelSelectListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    
    CancelSelectListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface _dialog, final int _which) {

    }
}
