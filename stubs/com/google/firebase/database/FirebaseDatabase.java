// Stand-in for com.google.firebase:firebase-database (Firebase Realtime Database), which Maven
// Central does not serve. It keeps the database in memory for the life of the process, so what
// the app writes really is stored and can be read back.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  /** Stored values keyed by their full path, e.g. "feedback/Like/Like". */
  final Map<String, Object> values = new ConcurrentHashMap<>();

  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference(String path) {
    return new DatabaseReference(this, path);
  }

  /** Stand-in only (no such member in the real SDK): the value stored at path, or null. */
  public static Object storedValue(String path) {
    return INSTANCE.values.get(path);
  }
}
