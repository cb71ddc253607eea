package com.ixrevel.aaurapartii;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

class IconUrlContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
  final PublishProjectListener outer;
  
  IconUrlContinuation(PublishProjectListener o) {
	  outer = o;
  }
  
  public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
      // Runs after the icon upload; the path must match the one used by putFile for the icon.
      return outer.outer.outer.activity.icon.child("icon/".concat(outer.outer.outer.activity.project_key.concat(".png"))).getDownloadUrl();
  }
}
