// Stand-in for com.google.firebase:firebase-database (Firebase Realtime Database), which Maven
// Central does not serve: a path into the in-memory FirebaseDatabase stand-in.
package com.google.firebase.database;

public class DatabaseReference {
  private final FirebaseDatabase database;
  private final String path;

  DatabaseReference(FirebaseDatabase database, String path) {
    this.database = database;
    this.path = path;
  }

  public DatabaseReference child(String pathString) {
    return new DatabaseReference(database, path + "/" + pathString);
  }

  /** Stores value here; a ServerValue.increment adds to the number already stored (0 if none). */
  public void setValue(Object value) {
    if (value instanceof ServerValue.Increment) {
      long delta = ((ServerValue.Increment) value).delta;
      database.values.merge(path, delta, (old, d) -> ((Number) old).longValue() + (Long) d);
    } else if (value == null) {
      database.values.remove(path);
    } else {
      database.values.put(path, value);
    }
  }
}
