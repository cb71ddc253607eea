package com.ixrevel.aaurapartii;

import android.content.DialogInterface;

class HomeActivity$55 implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    
    HomeActivity$55(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface _dialog, final int _which) {

    }
}
