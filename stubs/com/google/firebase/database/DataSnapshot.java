// Stand-in for Firebase Realtime Database's DataSnapshot: the value of a node, its children in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** A map node comes as a HashMap copy, as the real client gives it. */
    @SuppressWarnings("unchecked")
    public Object getValue() {
        return value instanceof Map ? new HashMap<>((Map<String, Object>) value) : value;
    }
}
