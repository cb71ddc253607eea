package com.ixrevel.aaurapartii;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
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
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends Activity {
    Timer _timer = new Timer();
    FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
    FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();

    String PATH_SKETCHLIB = FileUtil.getExternalStorageDir().concat("/Sketchlib/");
    String PATH_HIDE_SKETCHLIB = FileUtil.getExternalStorageDir().concat("/.Sketchlib/");
    boolean data1_loaded;
    boolean data2_loaded;
    boolean data3_loaded;
    String up_edit;
    String up_icon;
    String icon_path;
    String icon_url;
    String project_key;
    String publish_c;
    String publish_c_t;
    String code_key;
    HashMap<String, Object> data_map = new HashMap<>();

    ArrayList<HashMap<String, Object>> gridmap1 = new ArrayList<>();
    ArrayList<HashMap<String, Object>> gridmap2 = new ArrayList<>();
    ArrayList<HashMap<String, Object>> gridmap3 = new ArrayList<>();
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    GridView gridview1;
    GridView gridview2;
    GridView gridview3;
    TextView p_message;
    AlertDialog p_dialog;
    HideListener p_hide;
    ProjectSelectListener m_listener;
    AlertDialog.Builder p_publish_dialog;
    Intent intent = new Intent();
    TimerTask data_load;
    DatabaseReference data1 = _firebase.getReference("projects");
    DatabaseReference data2 = _firebase.getReference("codes");
    DatabaseReference data3 = _firebase.getReference("featured");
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

        _icon_upload_progress_listener = _project_upload_progress_listener = _param1 -> p_message.setText(String.valueOf(100 * _param1.getBytesTransferred() / _param1.getTotalByteCount()).concat("%"));
        _icon_failure_listener = _project_failure_listener = _param1 -> {
            _ProgresbarDimiss();
            SketchwareUtil.showMessage(getApplicationContext(), _param1.getMessage());
        };
        _icon_upload_success_listener = _param1 -> {
            if (_param1.isSuccessful()) {
                icon_url = _param1.getResult().toString();
                StorageReference _zip = project.child("project/".concat(project_key.concat(".zip")));
                _zip.putFile(Uri.fromFile(new File(PATH_SKETCHLIB.concat("temp/temp.zip")))).addOnFailureListener(_project_failure_listener).addOnProgressListener(_project_upload_progress_listener).continueWithTask(_task -> _zip.getDownloadUrl()).addOnCompleteListener(_project_upload_success_listener);
                _ProgresbarShow("Uploading Project...");
            }
        };
        _project_upload_success_listener = _param1 -> {
            if (_param1.isSuccessful()) {
                data_map.put("title", up_edit);
                data_map.put("project", _param1.getResult().toString());
                data_map.put("icon", up_icon.equals("") ? "" : icon_url);
                data_map.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                data_map.put("key", project_key);
                data1.child(project_key).updateChildren(data_map);
                data_map.clear();
                _ProgresbarDimiss();
                SketchwareUtil.showMessage(getApplicationContext(), "Project Published");
            }
        };

        _load(data1, gridmap1, gridview1, () -> data1_loaded = true);
        _load(data2, gridmap2, gridview2, () -> data2_loaded = true);
        _load(data3, gridmap3, gridview3, () -> data3_loaded = true);
        data_load = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new DataLoadCheck(p_hide));
            }
        };
        _timer.scheduleAtFixedRate(data_load, 0, 100);
    }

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

    void _publishCode() {
        View _view = getLayoutInflater().inflate(R.layout.publish_code, null);
        new AlertDialog.Builder(this).setTitle("Publish Code").setView(_view)
                .setPositiveButton("PUBLISH", new PublishCodeListener(this, _view.findViewById(R.id.c_code), _view.findViewById(R.id.c_title)))
                .setNegativeButton("CANCEL", new CancelCodeListener(this)).create().show();
    }

    void _publishProject() {
        listmap.clear();
        ArrayList<String> _dirs = new ArrayList<>();
        FileUtil.listDir(FileUtil.getExternalStorageDir().concat("/.sketchware/mysc/list/"), _dirs);
        for (String _dir : _dirs) {
            if (FileUtil.isExistFile(_dir.concat("/project"))) {
                listmap.add(new Gson().fromJson(FileUtil.readFile(_dir.concat("/project")), HashMap.class));
            }
        }
        ListView _list = new ListView(this);
        _list.setAdapter(new SimpleAdapter(this, listmap, android.R.layout.simple_list_item_1, new String[] {"my_app_name"}, new int[] {android.R.id.text1}));
        AlertDialog m_dialog = new AlertDialog.Builder(this).setTitle("Select Project").setView(_list).setNegativeButton("CANCEL", new CancelSelectListener(this)).create();
        m_listener = new ProjectSelectListener(this, m_dialog);
        _list.setOnItemClickListener(m_listener);
        m_dialog.show();
    }

    public void _moreblock(final double _position) {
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

    public void _SortListMap(final ArrayList<HashMap<String, Object>> _listMap, final String _key, final boolean _isNumber, final boolean _Ascending) {
        Collections.sort(_listMap, new ListMapComparator(this, _isNumber, _key, _Ascending));
    }
}
