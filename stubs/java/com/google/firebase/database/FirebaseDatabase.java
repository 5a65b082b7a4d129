// Stand-in for the Firebase Realtime Database library (com.google.firebase:firebase-database): one in-memory tree per process, seeded from firebase/database.json on the class path;
// like the real client with nothing cached, it delivers no event while the device has no active network.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // Keys that are integers come first in numeric order, then the others by text, as the real database orders them.
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asNumber(a), y = asNumber(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    // Nodes are maps that are never changed once built: a write copies the maps on its path.
    private Object root;
    private final Map<String, List<ValueEventListener>> valueListeners = new HashMap<>();
    private final Map<String, List<ChildEventListener>> childListeners = new HashMap<>();

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("firebase/database.json")) {
            root = normalize(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read firebase/database.json", e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    void set(String path, Object value) {
        Object old = root;
        root = with(root, segments(path), 0, normalize(value));
        for (Map.Entry<String, List<ChildEventListener>> e : childListeners.entrySet()) {
            Object before = get(old, e.getKey()), after = get(root, e.getKey());
            if (!Objects.equals(before, after)) {
                for (ChildEventListener l : e.getValue()) childEvents(l, before, after);
            }
        }
        for (Map.Entry<String, List<ValueEventListener>> e : valueListeners.entrySet()) {
            if (!Objects.equals(get(old, e.getKey()), get(root, e.getKey()))) {
                for (ValueEventListener l : e.getValue()) deliver(l, e.getKey());
            }
        }
    }

    void addValueListener(String path, ValueEventListener listener, boolean keep) {
        if (keep) valueListeners.computeIfAbsent(path, k -> new ArrayList<>()).add(listener);
        deliver(listener, path);
    }

    void addChildListener(String path, ChildEventListener listener) {
        childListeners.computeIfAbsent(path, k -> new ArrayList<>()).add(listener);
        childEvents(listener, null, get(root, path));
    }

    private void deliver(ValueEventListener l, String path) {
        List<String> s = segments(path);
        DataSnapshot snapshot = new DataSnapshot(s.isEmpty() ? null : s.get(s.size() - 1), get(root, path));
        post(() -> l.onDataChange(snapshot));
    }

    private static void childEvents(ChildEventListener l, Object before, Object after) {
        Map<String, Object> a = children(before), b = children(after);
        String previous = null;
        // Additions and changes go out together in key order, with removals last, where the real
        // client raises all removals first, then additions, then changes.
        for (Map.Entry<String, Object> e : b.entrySet()) {
            DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
            Object was = a.get(e.getKey());
            String p = previous;
            if (was == null) post(() -> l.onChildAdded(s, p));
            else if (!was.equals(e.getValue())) post(() -> l.onChildChanged(s, p));
            previous = e.getKey();
        }
        for (Map.Entry<String, Object> e : a.entrySet()) {
            if (!b.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                post(() -> l.onChildRemoved(s));
            }
        }
    }

    // The real client delivers every event on the main thread, and none without a network.
    private static void post(Runnable r) {
        ConnectivityManager cm = ActivityThread.currentApplication().getSystemService(ConnectivityManager.class);
        // An event posted with no network is dropped for good, where the real client still
        // delivers the data once it reconnects.
        if (cm.getActiveNetwork() != null) new Handler(Looper.getMainLooper()).post(r);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    static List<String> segments(String path) {
        List<String> s = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) s.add(part);
        return s;
    }

    private static Object get(Object node, String path) {
        for (String s : segments(path)) node = children(node).get(s);
        return node;
    }

    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> m = new TreeMap<>(KEY_ORDER);
        m.putAll(children(node));
        Object child = with(m.get(path.get(i)), path, i + 1, value);
        if (child == null) m.remove(path.get(i));
        else m.put(path.get(i), child);
        return m.isEmpty() ? null : m;
    }

    // Turns JSON and written values into the tree's form: maps of keys, String, Long, Double, Boolean; null means absent.
    private static Object normalize(Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        Map<String, Object> m = new TreeMap<>(KEY_ORDER);
        if (v instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, normalize(((JSONObject) v).opt(k)));
            }
        } else if (v instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) v).length(); i++) m.put(String.valueOf(i), normalize(((JSONArray) v).opt(i)));
        } else if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
        } else {
            // Any other object, such as a bean, is stored as it is, where the real client turns it
            // into a map of its public fields and getters.
            return v;
        }
        m.values().removeIf(Objects::isNull);
        return m.isEmpty() ? null : m;
    }

    private static Long asNumber(String key) {
        try {
            return Long.valueOf(Integer.parseInt(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
