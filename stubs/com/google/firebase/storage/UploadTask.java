// Stand-in for Firebase Storage's UploadTask: copies a local file into the storage folder on the main thread.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies the whole file in one step posted to the main thread and reports progress once, after the
 * copy, where Firebase uploads in the background with repeated progress reports.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(File from, File to) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                to.getParentFile().mkdirs();
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                TaskSnapshot snapshot = new TaskSnapshot(to.length(), from.length());
                progress(snapshot);
                source.setResult(snapshot);
            } catch (IOException e) {
                source.setException(e);
            }
        });
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
