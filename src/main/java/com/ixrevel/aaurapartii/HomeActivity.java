/*
 * Home screen that reads three Firebase Realtime Database lists (projects, codes and featured)
 * into grids, newest first, and lets the user publish code snippets or local projects. Publishing
 * code writes one record under codes. Publishing a project reads local project descriptors, copies
 * and zips the chosen one on a worker thread, asks for a title, uploads an optional icon and then
 * the zip to Firebase Storage, and finally writes a record under projects. The nested listener
 * classes reach the activity directly or through their outer chain and hand state to each other
 * through its fields, so each step must set a field before the next listener reads it.
 */
package com.ixrevel.aaurapartii;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends Activity {
    /**
     * Hosts only data_load, the poll that watches the three load flags.
     */
    Timer _timer = new Timer();
    FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
    FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();

    /**
     * The finished zip goes under the visible Sketchlib folder, while the hidden .Sketchlib folder
     * holds the staging copies that are zipped and then deleted.
     */
    String PATH_SKETCHLIB = FileUtil.getExternalStorageDir().concat("/Sketchlib/");
    String PATH_HIDE_SKETCHLIB = FileUtil.getExternalStorageDir().concat("/.Sketchlib/");
    /**
     * Set by the _load callbacks and polled by DataLoadCheck; all three must be true before
     * data_load is cancelled.
     */
    boolean data1_loaded;
    boolean data2_loaded;
    boolean data3_loaded;
    /**
     * Title typed in the project-name dialog, written into the record as its title.
     */
    String up_edit;
    /**
     * Path of the project's icon file, or "" when no usable icon exists. The value "" selects the
     * zip-only upload path and an empty icon field.
     */
    String up_icon;
    String icon_path;
    /**
     * Download URL of the uploaded icon, read by the project upload listener only when up_icon is
     * not "".
     */
    String icon_url;
    /**
     * Database push key made before any upload. It names both storage objects and the record's
     * child node, so all three match.
     */
    String project_key;
    String publish_c;
    String publish_c_t;
    String code_key;
    /**
     * Scratch map for one record: filled, written with updateChildren, then cleared again.
     */
    HashMap<String, Object> data_map = new HashMap<>();

    ArrayList<HashMap<String, Object>> gridmap1 = new ArrayList<>();
    ArrayList<HashMap<String, Object>> gridmap2 = new ArrayList<>();
    ArrayList<HashMap<String, Object>> gridmap3 = new ArrayList<>();
    /**
     * Descriptors parsed from local project folders. Its order matches the rows of the Select
     * Project list, so a row position indexes it directly.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    GridView gridview1;
    GridView gridview2;
    GridView gridview3;
    TextView p_message;
    AlertDialog p_dialog;
    HideListener p_hide;
    ProjectSelectListener m_listener;
    /**
     * One builder is reused for every title prompt, and its view and buttons are replaced before
     * each create.
     */
    AlertDialog.Builder p_publish_dialog;
    /**
     * Shared by the three grid listeners, which overwrite its class and extras before each start.
     */
    Intent intent = new Intent();
    TimerTask data_load;
    DatabaseReference data1 = _firebase.getReference("projects");
    DatabaseReference data2 = _firebase.getReference("codes");
    DatabaseReference data3 = _firebase.getReference("featured");
    /**
     * Both point to the storage root; the upload code adds the project/ or icon/ child path.
     */
    StorageReference project = _firebase_storage.getReference();
    StorageReference icon = _firebase_storage.getReference();
    OnCompleteListener<Uri> _icon_upload_success_listener;
    OnCompleteListener<Uri> _project_upload_success_listener;
    OnFailureListener _icon_failure_listener;
    OnFailureListener _project_failure_listener;
    OnProgressListener<UploadTask.TaskSnapshot> _icon_upload_progress_listener;
    OnProgressListener<UploadTask.TaskSnapshot> _project_upload_progress_listener;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.home);
        gridview1 = findViewById(R.id.gridview1);
        gridview2 = findViewById(R.id.gridview2);
        gridview3 = findViewById(R.id.gridview3);
        gridview1.setOnItemClickListener(new ProjectsItemListener(this));
        gridview2.setOnItemClickListener(new CodesItemListener(this));
        gridview3.setOnItemClickListener(new FeaturedItemListener(this));
        findViewById(R.id.publish_code).setOnClickListener(_view -> _publishCode());
        findViewById(R.id.publish_project).setOnClickListener(_view -> _publishProject());
        View p_view = getLayoutInflater().inflate(R.layout.progress, null);
        p_message = p_view.findViewById(R.id.message);
        p_dialog = new AlertDialog.Builder(this).setView(p_view).setCancelable(false).create();
        p_hide = new HideListener(this, p_dialog);
        p_view.findViewById(R.id.hide).setOnClickListener(p_hide);
        p_publish_dialog = new AlertDialog.Builder(this);

        // Shows the integer percent of bytes sent, multiplying before dividing so whole steps are
        // kept. For example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
        _icon_upload_progress_listener = _project_upload_progress_listener = _param1 -> p_message.setText(String.valueOf(100 * _param1.getBytesTransferred() / _param1.getTotalByteCount()).concat("%"));
        // Any failed icon or zip upload hides the progress dialog and shows the error text.
        _icon_failure_listener = _project_failure_listener = _param1 -> {
            _ProgresbarDimiss();
            SketchwareUtil.showMessage(getApplicationContext(), _param1.getMessage());
        };
        // Runs once the icon's download URL is known and then starts the zip upload under the same
        // key, so the record is written only after both uploads.
        _icon_upload_success_listener = _param1 -> {
            if (_param1.isSuccessful()) {
                icon_url = _param1.getResult().toString();
                StorageReference _zip = project.child("project/".concat(project_key.concat(".zip")));
                // continueWithTask swaps the upload result for a download URL request, so the next
                // listener receives the zip's URL.
                _zip.putFile(Uri.fromFile(new File(PATH_SKETCHLIB.concat("temp/temp.zip")))).addOnFailureListener(_project_failure_listener).addOnProgressListener(_project_upload_progress_listener).continueWithTask(_task -> _zip.getDownloadUrl()).addOnCompleteListener(_project_upload_success_listener);
                _ProgresbarShow("Uploading Project...");
            }
        };
        // Last step of both upload paths: it writes the record under project_key and empties
        // data_map for the next use.
        _project_upload_success_listener = _param1 -> {
            if (_param1.isSuccessful()) {
                data_map.put("title", up_edit);
                data_map.put("project", _param1.getResult().toString());
                // Icon stays empty when no icon was uploaded, so an icon_url left over from an
                // earlier publish is not written.
                data_map.put("icon", up_icon.equals("") ? "" : icon_url);
                data_map.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                data_map.put("key", project_key);
                data1.child(project_key).updateChildren(data_map);
                data_map.clear();
                _ProgresbarDimiss();
                SketchwareUtil.showMessage(getApplicationContext(), "Project Published");
            }
        };

        // The three reads run in parallel, and each flag is set only after its grid has its
        // adapter.
        _load(data1, gridmap1, gridview1, () -> data1_loaded = true);
        _load(data2, gridmap2, gridview2, () -> data2_loaded = true);
        _load(data3, gridmap3, gridview3, () -> data3_loaded = true);
        data_load = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new DataLoadCheck(p_hide));
            }
        };
        // Starts at once and repeats every 100 ms until DataLoadCheck cancels it.
        _timer.scheduleAtFixedRate(data_load, 0, 100);
    }

    /**
     * Reads the node once, replaces the list with one map per child, sorts by key in descending
     * string order and binds each title to the grid. Push keys sort by creation time, so the
     * newest entry shows first. onCancelled does nothing, so after a cancelled read the flag stays
     * false and the poll keeps running.
     */
    void _load(DatabaseReference _data, ArrayList<HashMap<String, Object>> _gridmap, GridView _gridview, Runnable _loaded) {
        _data.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChange(DataSnapshot _dataSnapshot) {
                _gridmap.clear();
                for (DataSnapshot _data : _dataSnapshot.getChildren()) {
                    _gridmap.add((HashMap<String, Object>) _data.getValue());
                }
                _SortListMap(_gridmap, "key", false, false);
                _gridview.setAdapter(new SimpleAdapter(HomeActivity.this, _gridmap, android.R.layout.simple_list_item_1, new String[] {"title"}, new int[] {android.R.id.text1}));
                _loaded.run();
            }

            @Override
            public void onCancelled(DatabaseError _databaseError) {
            }
        });
    }

    /**
     * Shows a dialog with title and code fields; PublishCodeListener validates and writes them on
     * PUBLISH.
     */
    void _publishCode() {
        View _view = getLayoutInflater().inflate(R.layout.publish_code, null);
        new AlertDialog.Builder(this).setTitle("Publish Code").setView(_view)
                .setPositiveButton("PUBLISH", new PublishCodeListener(this, _view.findViewById(R.id.c_code), _view.findViewById(R.id.c_title)))
                .setNegativeButton("CANCEL", new CancelCodeListener(this)).create().show();
    }

    /**
     * Rebuilds listmap from the local project folders and shows each entry by its my_app_name in a
     * picker.
     */
    void _publishProject() {
        listmap.clear();
        ArrayList<String> _dirs = new ArrayList<>();
        FileUtil.listDir(FileUtil.getExternalStorageDir().concat("/.sketchware/mysc/list/"), _dirs);
        for (String _dir : _dirs) {
            // Folders without a project file are skipped, and the rest are parsed from JSON by
            // Gson.
            if (FileUtil.isExistFile(_dir.concat("/project"))) {
                listmap.add(new Gson().fromJson(FileUtil.readFile(_dir.concat("/project")), HashMap.class));
            }
        }
        ListView _list = new ListView(this);
        _list.setAdapter(new SimpleAdapter(this, listmap, android.R.layout.simple_list_item_1, new String[] {"my_app_name"}, new int[] {android.R.id.text1}));
        AlertDialog m_dialog = new AlertDialog.Builder(this).setTitle("Select Project").setView(_list).setNegativeButton("CANCEL", new CancelSelectListener(this)).create();
        // Kept in a field because ProjectNamePrompt reaches the activity through it.
        m_listener = new ProjectSelectListener(this, m_dialog);
        _list.setOnItemClickListener(m_listener);
        m_dialog.show();
    }

    /**
     * Shows progress and reads sc_id on the UI thread, then copies and zips on a worker thread so
     * the file work does not block the UI. The staging tree holds list and data folders, so the
     * zip has entries such as list/project and data/logic. The title prompt is posted back to the
     * UI thread once the zip is written.
     */
    public void _prepareProject(final double _position) {
        _ProgresbarShow("Preparing Project...");
        final String _sc_id = listmap.get((int) _position).get("sc_id").toString();
        new Thread(() -> {
            FileUtil.copyDir(FileUtil.getExternalStorageDir().concat("/.sketchware/mysc/list/").concat(_sc_id), PATH_HIDE_SKETCHLIB.concat("temp/list"));
            FileUtil.copyDir(FileUtil.getExternalStorageDir().concat("/.sketchware/data/").concat(_sc_id), PATH_HIDE_SKETCHLIB.concat("temp/data"));
            FileUtil.zip(PATH_HIDE_SKETCHLIB.concat("temp"), PATH_SKETCHLIB.concat("temp/temp.zip"));
            runOnUiThread(new ProjectNamePrompt(m_listener, listmap, _position));
        }).start();
    }

    public void _ProgresbarShow(final String _title) {
        p_message.setText(_title);
        p_dialog.show();
    }

    public void _ProgresbarDimiss() {
        p_dialog.dismiss();
    }

    /**
     * Sorts in place. _isNumber selects an integer comparison of the key's text; otherwise the
     * text is compared as strings.
     */
    public void _SortListMap(final ArrayList<HashMap<String, Object>> _listMap, final String _key, final boolean _isNumber, final boolean _Ascending) {
        Collections.sort(_listMap, new ListMapComparator(this, _isNumber, _key, _Ascending));
    }

    /**
     * Hides the progress dialog without stopping any upload; the upload listeners still run and
     * can show or dismiss it later.
     */
    static class HideListener implements View.OnClickListener {
        private final AlertDialog p_dialog;
        final HomeActivity activity;
    
        HideListener(final HomeActivity activity, final AlertDialog p_dialog) {
            this.activity = activity;
            this.p_dialog = p_dialog;
        }
    
        public void onClick(View _view) {
            this.p_dialog.dismiss();
        }
    }

    /**
     * Each tick of data_load posts this to the UI thread. Once all three loads have finished it
     * cancels the task, after which later cancel calls return false.
     */
    static class DataLoadCheck implements Runnable {
        final HideListener outer;
    
        DataLoadCheck(final HideListener o) {
            this.outer = o;
        }
    
        @Override
        public void run() {
            if (this.outer.activity.data1_loaded && this.outer.activity.data2_loaded && this.outer.activity.data3_loaded) {
            	this.outer.activity.data_load.cancel();
            }
        }
    }

    /**
     * Handles a row tap in the Select Project dialog, passing the row position on as the listmap
     * index.
     */
    static class ProjectSelectListener implements AdapterView.OnItemClickListener {
        private final AlertDialog m_dialog;
        final HomeActivity activity;
    
        ProjectSelectListener(final HomeActivity activity, final AlertDialog m_dialog) {
            this.activity = activity;
            this.m_dialog = m_dialog;
        }
    
        public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
            final int _position = _param3;
            // The menu is dismissed before _prepareProject runs, so that code can open its own dialog.
            this.m_dialog.dismiss();
            this.activity._prepareProject(_position);
        }
    }

    /**
     * Runs on the UI thread after the zip is written. It deletes the staging copies, closes
     * progress and opens the title prompt prefilled with the project's my_app_name.
     */
    static class ProjectNamePrompt implements Runnable {
        private final ArrayList _listmap;
        private final double _position;
        final ProjectSelectListener outer;
    
        ProjectNamePrompt(final ProjectSelectListener o, ArrayList _arr, double _pos) {
        	outer = o;
            this._listmap = _arr;
            this._position = _pos;
        }
    
        public void run() {
            // Only the hidden staging folder is removed; the zip under PATH_SKETCHLIB stays for
            // the upload.
            FileUtil.deleteFile(outer.activity.PATH_HIDE_SKETCHLIB.concat("temp"));
            outer.activity._ProgresbarDimiss();
            outer.activity.p_publish_dialog.setTitle("Project Name");
            EditText edit = new EditText(outer.activity);
            edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            edit.setText(((HashMap)_listmap.get((int)_position)).get("my_app_name").toString());
            TextInputLayout sub_edit = new TextInputLayout(outer.activity);
            sub_edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Adds 25 pixels of inset on the left and right.
            sub_edit.setPadding(25, 0, 25, 0);
            sub_edit.addView(edit); 
            outer.activity.p_publish_dialog.setView(sub_edit);
            outer.activity.p_publish_dialog.setPositiveButton("PUBLISH", new PublishProjectListener(this, edit, _listmap, _position));
   
            outer.activity.p_publish_dialog.setNegativeButton("CANCEL", new CancelProjectListener(this));
            outer.activity.p_publish_dialog.create().show();
        }
    }

    /**
     * Reads the title, picks an icon, then starts the upload chain under a new push key.
     */
    static class PublishProjectListener implements DialogInterface.OnClickListener {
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
            // An icon is used only when custom_icon exists with text "true", icon.png exists in
            // the folder named by sc_id, and BitmapFactory can decode it. Every other case sets
            // up_icon to "". For example, a descriptor with custom_icon false leaves up_icon empty
            // even when the file exists.
            if (((HashMap)_listmap.get((int)_position)).containsKey("custom_icon")) {
            	if (((HashMap)_listmap.get((int)_position)).get("custom_icon").toString().equals("true")) {
            		if (FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat("/.sketchware/resources/icons/".concat(((HashMap)_listmap.get((int)_position)).get("sc_id").toString().concat("/icon.png"))))) {
            			outer.outer.activity.icon_path = FileUtil.getExternalStorageDir().concat("/.sketchware/resources/icons/".concat(((HashMap)_listmap.get((int)_position)).get("sc_id").toString().concat("/icon.png")));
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
            // A blank or whitespace-only title stops here, before a key is made or anything is
            // uploaded.
            if (outer.outer.activity.up_edit.trim().equals("")) {
               SketchwareUtil.showMessage(outer.outer.activity.getApplicationContext(), "Title empty");
            } else {
               // push only creates the key; nothing is written to the database until the upload
               // listeners finish.
               outer.outer.activity.project_key = outer.outer.activity.data1.push().getKey();
               // Without an icon the zip is uploaded directly. With one, the icon goes first and
               // its success listener starts the zip upload.
               if (outer.outer.activity.up_icon.equals("")) {
    		       outer.outer.activity.project.child("project/".concat(outer.outer.activity.project_key.concat(".zip"))).putFile(Uri.fromFile(new File(outer.outer.activity.PATH_SKETCHLIB.concat("temp/temp.zip")))).addOnFailureListener(outer.outer.activity._project_failure_listener).addOnProgressListener(outer.outer.activity._project_upload_progress_listener).continueWithTask(new ZipUrlContinuation(this)).addOnCompleteListener(outer.outer.activity._project_upload_success_listener);
                   outer.outer.activity._ProgresbarShow("Uploading Project...");
    		   }
    		   else{
    			   outer.outer.activity.icon.child("icon/".concat(outer.outer.activity.project_key.concat(".png"))).putFile(Uri.fromFile(new File(outer.outer.activity.up_icon))).addOnFailureListener(outer.outer.activity._icon_failure_listener).addOnProgressListener(outer.outer.activity._icon_upload_progress_listener).continueWithTask(new IconUrlContinuation(this)).addOnCompleteListener(outer.outer.activity._icon_upload_success_listener);
    		       outer.outer.activity._ProgresbarShow("Uploading Icon...");
    		   }
            }
        }
    }

    /**
     * Builds the storage path the zip was uploaded to from the current project_key and asks for
     * its download URL.
     */
    static class ZipUrlContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
        final PublishProjectListener outer;
	  
    	ZipUrlContinuation(PublishProjectListener o) {
    		outer = o;
    	}
	  
    	public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
    		    return outer.outer.outer.activity.project.child("project/".concat(outer.outer.outer.activity.project_key.concat(".zip"))).getDownloadUrl();
    	}
    }

    /**
     * Builds the icon/<key>.png path from the current project_key and asks for its download URL.
     */
    static class IconUrlContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
      final PublishProjectListener outer;
  
      IconUrlContinuation(PublishProjectListener o) {
    	  outer = o;
      }
  
      public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
          return outer.outer.outer.activity.icon.child("icon/".concat(outer.outer.outer.activity.project_key.concat(".png"))).getDownloadUrl();
      }
    }

    /**
     * Left empty because AlertDialog buttons close the dialog themselves; cancelling leaves the
     * zip file in place.
     */
    static class CancelProjectListener implements DialogInterface.OnClickListener {
        final ProjectNamePrompt outer;
    	  CancelProjectListener(final ProjectNamePrompt o) {
    	      outer = o;
    	  }
    	  public void onClick(DialogInterface _dialog, int _which) {
        }
    }

    /**
     * Left empty because the picker dialog closes itself when the button is pressed.
     */
    static class CancelSelectListener implements DialogInterface.OnClickListener {
        final HomeActivity activity;
    
        CancelSelectListener(final HomeActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onClick(final DialogInterface _dialog, final int _which) {

        }
    }

    /**
     * The title is checked before the code, so with both blank only "Title empty" is shown. Both
     * values are trimmed before saving.
     */
    static class PublishCodeListener implements DialogInterface.OnClickListener {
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
            if (this.activity.publish_c_t.trim().equals("")) {
                SketchwareUtil.showMessage(this.activity.getApplicationContext(), "Title empty");
            }
            else if (this.activity.publish_c.trim().equals("")) {
                SketchwareUtil.showMessage(this.activity.getApplicationContext(), "Code empty");
            }
            else {
                this.activity.code_key = this.activity.data2.push().getKey();
                // A fresh map replaces data_map for the write and is cleared afterwards.
                this.activity.data_map = new HashMap<String, Object>();
                this.activity.data_map.put("title", this.activity.publish_c_t.trim());
                this.activity.data_map.put("code", this.activity.publish_c.trim());
                this.activity.data_map.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                this.activity.data_map.put("key", this.activity.code_key);
                this.activity.data2.child(this.activity.code_key).updateChildren(this.activity.data_map);
                this.activity.data_map.clear();
                SketchwareUtil.showMessage(this.activity.getApplicationContext(), "Code Published");
                this.activity.publish_c = "";
                this.activity.publish_c_t = "";
            }
        }
    }

    /**
     * Left empty because the dialog closes itself when the button is pressed.
     */
    static class CancelCodeListener implements DialogInterface.OnClickListener {
        final HomeActivity activity;
    
        CancelCodeListener(final HomeActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onClick(final DialogInterface _dialog, final int _which) {

        }
    }

    /**
     * Opens ProjectViewActivity with the key and uid of the tapped row. The position indexes
     * gridmap1 directly because the grid's adapter is built over that list, and CLEAR_TOP clears
     * activities above an existing instance.
     */
    static class ProjectsItemListener implements AdapterView.OnItemClickListener {
        final HomeActivity activity;
    
        ProjectsItemListener(final HomeActivity activity) {
            this.activity = activity;
        }
    
        public void onItemClick(final AdapterView<?> _param1, final View _param2, final int _param3, final long _param4) {
            final int _position = _param3;
            this.activity.intent.setClass(this.activity.getApplicationContext(), ProjectViewActivity.class);
            this.activity.intent.putExtra("key", this.activity.gridmap1.get(_position).get("key").toString());
            this.activity.intent.putExtra("uid", this.activity.gridmap1.get(_position).get("uid").toString());
            this.activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(this.activity.intent);
        }
    }

    /**
     * Same as the projects listener but reads gridmap2; code rows also open ProjectViewActivity.
     */
    static class CodesItemListener implements AdapterView.OnItemClickListener {
        final HomeActivity activity;
    
        CodesItemListener(final HomeActivity activity) {
            this.activity = activity;
        }
    
        public void onItemClick(final AdapterView<?> _param1, final View _param2, final int _param3, final long _param4) {
            final int _position = _param3;
            this.activity.intent.setClass(this.activity.getApplicationContext(), ProjectViewActivity.class);
            this.activity.intent.putExtra("key", this.activity.gridmap2.get(_position).get("key").toString());
            this.activity.intent.putExtra("uid", this.activity.gridmap2.get(_position).get("uid").toString());
            this.activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(this.activity.intent);
        }
    }

    /**
     * Same as the projects listener but reads gridmap3.
     */
    static class FeaturedItemListener implements AdapterView.OnItemClickListener {
        final HomeActivity activity;
    
        FeaturedItemListener(final HomeActivity activity) {
            this.activity = activity;
        }
    
        public void onItemClick(final AdapterView<?> _param1, final View _param2, final int _param3, final long _param4) {
            final int _position = _param3;
            this.activity.intent.setClass(this.activity.getApplicationContext(), ProjectViewActivity.class);
            this.activity.intent.putExtra("key", this.activity.gridmap3.get(_position).get("key").toString());
            this.activity.intent.putExtra("uid", this.activity.gridmap3.get(_position).get("uid").toString());
            this.activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(this.activity.intent);
        }
    }

    /**
     * Without _isNumber it compares the key values as strings, with the operands swapped when
     * descending. With _isNumber it parses both as ints and returns -1, 0 or 1, and descending
     * reverses the order. For example, descending keys 3 and 7 give 1, so 3 sorts after 7.
     */
    static class ListMapComparator implements Comparator<HashMap<String, Object>> {
        private final String _key;
        private final boolean _isNumber;
        private final boolean _Ascending;
        final HomeActivity activity;
    
        ListMapComparator(final HomeActivity activity, final boolean _isNumber, final String _key, final boolean _Ascending) {
            this.activity = activity;
            this._isNumber = _isNumber;
            this._key = _key;
            this._Ascending = _Ascending;
        }
    
        @Override
        public int compare(final HashMap<String, Object> _compareMap1, final HashMap<String, Object> _compareMap2) {
            int _result = -1;
            if (this._isNumber) {
                int _compare1 = Integer.valueOf(_compareMap1.get(this._key).toString());
                final int _compare2 = Integer.valueOf(_compareMap2.get(this._key).toString());
                if (this._Ascending) {
                    if (_compare1 >= _compare2) {
                        _result = ((_compare1 == _compare2) ? 0 : 1);
                    }
                    else {
                        _result = -1;
                    }
                }
                else if (_compare1 <= _compare2) {
                    _result = ((_compare1 == _compare2) ? 0 : 1);
                }
                else {
                    _result = -1;
                }
            }
            else if (this._Ascending) {
                _result = _compareMap1.get(this._key).toString().compareTo(_compareMap2.get(this._key).toString());
            }
            else {
                _result = _compareMap2.get(this._key).toString().compareTo(_compareMap1.get(this._key).toString());
            }
            return _result;
        }
    }
}
