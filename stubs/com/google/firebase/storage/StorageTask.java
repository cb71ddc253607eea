// Stand-in for Firebase Storage's StorageTask: hands on to a TaskCompletionSource's task and reports progress.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Firebase's StorageTask, this is not itself a Task and offers only progress, failure and
 * continuation hooks, with no pause or cancel.
 */
public abstract class StorageTask<ResultT> {
    final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();

    void progress(ResultT snapshot) {
        for (OnProgressListener<? super ResultT> listener : progressListeners) {
            listener.onProgress(snapshot);
        }
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    public <ContinuationResultT> Task<ContinuationResultT> continueWithTask(Continuation<ResultT, Task<ContinuationResultT>> continuation) {
        return source.getTask().continueWithTask(continuation);
    }
}
