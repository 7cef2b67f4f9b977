// Stand-in for com.google.firebase:firebase-database (Firebase Realtime Database), which Maven
// Central does not serve: the server-side increment, applied by the DatabaseReference stand-in.
package com.google.firebase.database;

public class ServerValue {
  public static Object increment(long delta) {
    return new Increment(delta);
  }

  static final class Increment {
    final long delta;

    Increment(long delta) {
      this.delta = delta;
    }
  }
}
