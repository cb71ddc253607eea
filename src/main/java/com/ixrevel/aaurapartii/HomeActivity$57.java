package com.ixrevel.aaurapartii;

import android.content.DialogInterface;

class HomeActivity$57 implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    
    HomeActivity$57(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface _dialog, final int _which) {

    }
}
