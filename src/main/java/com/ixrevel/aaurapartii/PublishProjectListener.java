package com.ixrevel.aaurapartii;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class PublishProjectListener implements DialogInterface.OnClickListener {
    private final EditText edit;
    private final ArrayList _listmap; 
    private final double _position;
    final ProjectNamePrompt outer;
    
    PublishProjectListener(final ProjectNamePrompt o, final EditText edit, ArrayList _arr, double _pos) {
    	outer = o;
        this.edit = edit;
    	this._listmap = _arr;
    	this._position = _pos;
    }
    
    public void onClick(DialogInterface _dialog, int _which) {
        outer.outer.activity.up_edit = edit.getText().toString();
        // up_icon is reset to "" on every path below, so a value left over from an earlier publish
        // is never reused.
        if (((HashMap)_listmap.get((int)_position)).containsKey("custom_icon")) {
        	if (((HashMap)_listmap.get((int)_position)).get("custom_icon").toString().equals("true")) {
        		// The icon path is built from sc_id and must name an existing file before it is
        		// decoded.
        		if (FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat("/.sketchware/resources/icons/".concat(((HashMap)_listmap.get((int)_position)).get("sc_id").toString().concat("/icon.png"))))) {
        			outer.outer.activity.icon_path = FileUtil.getExternalStorageDir().concat("/.sketchware/resources/icons/".concat(((HashMap)_listmap.get((int)_position)).get("sc_id").toString().concat("/icon.png")));
			        // A file that exists but does not decode as a bitmap is treated as having no
			        // icon.
			        if (BitmapFactory.decodeFile(outer.outer.activity.icon_path) != null) {
				           outer.outer.activity.up_icon = outer.outer.activity.icon_path;
			        } else {
				           outer.outer.activity.up_icon = "";
			        }
        		} else {
        			outer.outer.activity.up_icon = "";
        		}
        	} else {
        		outer.outer.activity.up_icon = "";
        	}
        } else {
        	outer.outer.activity.up_icon = "";
        }  
        // The title is checked only after the icon is chosen; an empty or blank title stops the
        // upload before any key is created.
        if (outer.outer.activity.up_edit.trim().equals("")) {
           SketchwareUtil.showMessage(outer.outer.activity.getApplicationContext(), "Title empty");
        } else {
           // A fresh push key names both the zip and the icon, so the two uploads share the same
           // key.
           outer.outer.activity.project_key = outer.outer.activity.data1.push().getKey();
           if (outer.outer.activity.up_icon.equals("")) {
		       // With no icon, only the zip is uploaded, from PATH_SKETCHLIB temp/temp.zip; the
		       // success listener receives the task built from the download URL.
		       outer.outer.activity.project.child("project/".concat(outer.outer.activity.project_key.concat(".zip"))).putFile(Uri.fromFile(new File(outer.outer.activity.PATH_SKETCHLIB.concat("temp/temp.zip")))).addOnFailureListener(outer.outer.activity._project_failure_listener).addOnProgressListener(outer.outer.activity._project_upload_progress_listener).continueWithTask(new ZipUrlContinuation(this)).addOnCompleteListener(outer.outer.activity._project_upload_success_listener);
               outer.outer.activity._ProgresbarShow("Uploading Project...");
		   }
		   else{
			   // With an icon, only the icon is uploaded here; the zip upload is not started in
			   // this branch.
			   outer.outer.activity.icon.child("icon/".concat(outer.outer.activity.project_key.concat(".png"))).putFile(Uri.fromFile(new File(outer.outer.activity.up_icon))).addOnFailureListener(outer.outer.activity._icon_failure_listener).addOnProgressListener(outer.outer.activity._icon_upload_progress_listener).continueWithTask(new IconUrlContinuation(this)).addOnCompleteListener(outer.outer.activity._icon_upload_success_listener);
		       outer.outer.activity._ProgresbarShow("Uploading Icon...");
		   }
        }
    }
}
