package com.ixrevel.aaurapartii;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ProjectSelectListener implements AdapterView.OnItemClickListener {
    private final AlertDialog m_dialog;
    final HomeActivity activity;
    
    ProjectSelectListener(final HomeActivity activity, final AlertDialog m_dialog) {
        this.activity = activity;
        this.m_dialog = m_dialog;
    }
    
    public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
        final int _position = _param3;
        // The menu is dismissed before _moreblock runs, so that code can open its own dialog.
        this.m_dialog.dismiss();
        this.activity._moreblock(_position);
    }
}
