package com.ixrevel.aaurapartii;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

class ProjectNamePrompt implements Runnable {
    private final ArrayList _listmap;
    private final double _position;
    final ProjectSelectListener outer;
    
    ProjectNamePrompt(final ProjectSelectListener o, ArrayList _arr, double _pos) {
    	outer = o;
        this._listmap = _arr;
        this._position = _pos;
    }
    
    public void run() {
        // Deletes the temp folder under PATH_HIDE_SKETCHLIB; the zip that is uploaded later is
        // read from PATH_SKETCHLIB instead.
        FileUtil.deleteFile(outer.activity.PATH_HIDE_SKETCHLIB.concat("temp"));
        outer.activity._ProgresbarDimiss();
        outer.activity.p_publish_dialog.setTitle("Project Name");
        EditText edit = new EditText(outer.activity);
        edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The title is prefilled from my_app_name; a row without that key throws here.
        edit.setText(((HashMap)_listmap.get((int)_position)).get("my_app_name").toString());
        TextInputLayout sub_edit = new TextInputLayout(outer.activity);
        sub_edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Sets 25 pixels of padding on the left and right.
        sub_edit.setPadding(25, 0, 25, 0);
        sub_edit.addView(edit); 
        outer.activity.p_publish_dialog.setView(sub_edit);
        // The shared p_publish_dialog builder is reconfigured on each run, so its title, view and
        // buttons are replaced every time.
        outer.activity.p_publish_dialog.setPositiveButton("PUBLISH", new PublishProjectListener(this, edit, _listmap, _position));
   
        outer.activity.p_publish_dialog.setNegativeButton("CANCEL", new CancelProjectListener(this));
        outer.activity.p_publish_dialog.create().show();
    }
}
