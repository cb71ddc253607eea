package com.ixrevel.aaurapartii;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

class ZipUrlContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    final PublishProjectListener outer;
	  
	ZipUrlContinuation(PublishProjectListener o) {
		outer = o;
	}
	  
	public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
		    // Runs after the zip upload; the download-URL path must match the upload path exactly,
		    // or the URL lookup targets a different object.
		    return outer.outer.outer.activity.project.child("project/".concat(outer.outer.outer.activity.project_key.concat(".zip"))).getDownloadUrl();
	}
}
