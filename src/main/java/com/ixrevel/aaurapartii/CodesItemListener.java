package com.ixrevel.aaurapartii;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CodesItemListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;
    
    CodesItemListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    public void onItemClick(final AdapterView<?> _param1, final View _param2, final int _param3, final long _param4) {
        final int _position = _param3;
        this.activity.intent.setClass(this.activity.getApplicationContext(), ProjectViewActivity.class);
        // Each row must hold key and uid, or toString throws.
        this.activity.intent.putExtra("key", this.activity.gridmap2.get(_position).get("key").toString());
        this.activity.intent.putExtra("uid", this.activity.gridmap2.get(_position).get("uid").toString());
        this.activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(this.activity.intent);
    }
}
