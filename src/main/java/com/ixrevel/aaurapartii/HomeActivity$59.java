package com.ixrevel.aaurapartii;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class HomeActivity$59 implements AdapterView.OnItemClickListener {
    final HomeActivity activity;
    
    HomeActivity$59(final HomeActivity activity) {
        this.activity = activity;
    }
    
    public void onItemClick(final AdapterView<?> _param1, final View _param2, final int _param3, final long _param4) {
        final int _position = _param3;
        this.activity.intent.setClass(this.activity.getApplicationContext(), ProjectViewActivity.class);
        // Each row must hold key and uid, or toString throws.
        this.activity.intent.putExtra("key", ((HashMap)this.activity.gridmap2.get(_position)).get("key").toString());
        this.activity.intent.putExtra("uid", ((HashMap)this.activity.gridmap2.get(_position)).get("uid").toString());
        // FLAG_ACTIVITY_CLEAR_TOP
        this.activity.intent.setFlags(67108864);
        this.activity.startActivity(this.activity.intent);
    }
}
