package com.ixrevel.aaurapartii;

import android.content.DialogInterface;

class CancelCodeListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    
    CancelCodeListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface _dialog, final int _which) {

    }
}
