package com.ixrevel.aaurapartii;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class HomeActivity$44$1$1 implements DialogInterface.OnClickListener {
    private final EditText edit;
    private final ArrayList _listmap; 
    private final double _position;
    final HomeActivity$44$1 outer;
    
    HomeActivity$44$1$1(final HomeActivity$44$1 o, final EditText edit, ArrayList _arr, double _pos) {
    	outer = o;
        this.edit = edit;
    	this._listmap = _arr;
    	this._position = _pos;
    }
    
    public void onClick(DialogInterface _dialog, int _which) {
        HomeActivity$44.access$0(outer.outer).up_edit = edit.getText().toString();
        // up_icon is reset to "" on every path below, so a value left over from an earlier publish
        // is never reused.
        if (((HashMap)_listmap.get((int)_position)).containsKey("custom_icon")) {
        	if (((HashMap)_listmap.get((int)_position)).get("custom_icon").toString().equals("true")) {
        		// The icon path is built from sc_id and must name an existing file before it is
        		// decoded.
        		if (FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat("/.sketchware/resources/icons/".concat(((HashMap)_listmap.get((int)_position)).get("sc_id").toString().concat("/icon.png"))))) {
        			HomeActivity$44.access$0(outer.outer).icon_path = FileUtil.getExternalStorageDir().concat("/.sketchware/resources/icons/".concat(((HashMap)_listmap.get((int)_position)).get("sc_id").toString().concat("/icon.png")));
			        // A file that exists but does not decode as a bitmap is treated as having no
			        // icon.
			        if (BitmapFactory.decodeFile(HomeActivity$44.access$0(outer.outer).icon_path) != null) {
				           HomeActivity$44.access$0(outer.outer).up_icon = HomeActivity$44.access$0(outer.outer).icon_path;
			        } else {
				           HomeActivity$44.access$0(outer.outer).up_icon = "";
			        }
        		} else {
        			HomeActivity$44.access$0(outer.outer).up_icon = "";
        		}
        	} else {
        		HomeActivity$44.access$0(outer.outer).up_icon = "";
        	}
        } else {
        	HomeActivity$44.access$0(outer.outer).up_icon = "";
        }  
        // The title is checked only after the icon is chosen; an empty or blank title stops the
        // upload before any key is created.
        if (HomeActivity$44.access$0(outer.outer).up_edit.trim().equals("")) {
           SketchwareUtil.showMessage(HomeActivity$44.access$0(outer.outer).getApplicationContext(), "Title empty");
        } else {
           // A fresh push key names both the zip and the icon, so the two uploads share the same
           // key.
           HomeActivity$44.access$0(outer.outer).project_key = HomeActivity$44.access$0(outer.outer).data1.push().getKey();
           if (HomeActivity$44.access$0(outer.outer).up_icon.equals("")) {
		       // With no icon, only the zip is uploaded, from PATH_SKETCHLIB temp/temp.zip; the
		       // success listener receives the task built from the download URL.
		       HomeActivity$44.access$0(outer.outer).project.child("project/".concat(HomeActivity$44.access$0(outer.outer).project_key.concat(".zip"))).putFile(Uri.fromFile(new File(HomeActivity$44.access$0(outer.outer).PATH_SKETCHLIB.concat("temp/temp.zip")))).addOnFailureListener(HomeActivity$44.access$0(outer.outer)._project_failure_listener).addOnProgressListener(HomeActivity$44.access$0(outer.outer)._project_upload_progress_listener).continueWithTask(new HomeActivity$44$1$1$1(this)).addOnCompleteListener(HomeActivity$44.access$0(outer.outer)._project_upload_success_listener);
               HomeActivity$44.access$0(outer.outer)._ProgresbarShow("Uploading Project...");
		   }
		   else{
			   // With an icon, only the icon is uploaded here; the zip upload is not started in
			   // this branch.
			   HomeActivity$44.access$0(outer.outer).icon.child("icon/".concat(HomeActivity$44.access$0(outer.outer).project_key.concat(".png"))).putFile(Uri.fromFile(new File(HomeActivity$44.access$0(outer.outer).up_icon))).addOnFailureListener(HomeActivity$44.access$0(outer.outer)._icon_failure_listener).addOnProgressListener(HomeActivity$44.access$0(outer.outer)._icon_upload_progress_listener).continueWithTask(new HomeActivity$44$1$1$2(this)).addOnCompleteListener(HomeActivity$44.access$0(outer.outer)._icon_upload_success_listener);
		       HomeActivity$44.access$0(outer.outer)._ProgresbarShow("Uploading Icon...");
		   }
        }
    }
}
