// Stand-in for Cloud Firestore's FieldValue: serverTimestamp() is stored as the write time.
package com.google.firebase.firestore;

public final class FieldValue {
  private FieldValue() {
  }

  public static FieldValue serverTimestamp() {
    return new FieldValue();
  }
}
