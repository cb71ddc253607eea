// Stand-in for Firebase Realtime Database's DatabaseReference: a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private static long lastKey;
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** A new child with a unique key; a later key sorts after an earlier one. */
    public DatabaseReference push() {
        // Keys are "-" and 15 zero-padded digits, not Firebase's 20-character push IDs.
        lastKey = Math.max(System.currentTimeMillis(), lastKey + 1);
        return child(String.format("-%015d", lastKey));
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void updateChildren(Map<String, Object> values) {
        node().putAll(values);
    }

    /** Hands the node as it is then to the listener, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(node())));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> node() {
        Map<String, Object> node = database.root;
        for (String name : path.split("/")) {
            node = (Map<String, Object>) node.computeIfAbsent(name, k -> new TreeMap<String, Object>());
        }
        return node;
    }
}
