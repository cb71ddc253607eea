package com.ixrevel.aaurapartii;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

class PublishCodeListener implements DialogInterface.OnClickListener {
    private final EditText c_code;
    private final EditText c_title;
    final HomeActivity activity;
    
    PublishCodeListener(final HomeActivity activity, final EditText c_code, final EditText c_title) {
        this.activity = activity;
        this.c_code = c_code;
        this.c_title = c_title;
    }
    
    @Override
    public void onClick(final DialogInterface _dialog, final int _which) {
        this.activity.publish_c = this.c_code.getText().toString();
        this.activity.publish_c_t = this.c_title.getText().toString();
        // The title is checked before the code, so when both are blank only "Title empty" shows.
        if (this.activity.publish_c_t.trim().equals("")) {
            SketchwareUtil.showMessage(this.activity.getApplicationContext(), "Title empty");
        }
        else if (this.activity.publish_c.trim().equals("")) {
            SketchwareUtil.showMessage(this.activity.getApplicationContext(), "Code empty");
        }
        else {
            // push() is used only to get a unique key; the entry is then written under that key by
            // updateChildren.
            this.activity.code_key = this.activity.data2.push().getKey();
            this.activity.data_map = new HashMap<String, Object>();
            this.activity.data_map.put("title", this.activity.publish_c_t.trim());
            this.activity.data_map.put("code", this.activity.publish_c.trim());
            // getCurrentUser() must be non-null here, or this line throws.
            this.activity.data_map.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
            this.activity.data_map.put("key", this.activity.code_key);
            this.activity.data2.child(this.activity.code_key).updateChildren(this.activity.data_map);
            // The map is cleared right after updateChildren is called; fields are reset only after
            // a successful publish.
            this.activity.data_map.clear();
            SketchwareUtil.showMessage(this.activity.getApplicationContext(), "Code Published");
            this.activity.publish_c = "";
            this.activity.publish_c_t = "";
        }
    }
}
