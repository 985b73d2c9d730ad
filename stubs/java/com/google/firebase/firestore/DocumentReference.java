// Stand-in for Cloud Firestore's DocumentReference (in-memory documents).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  String getPath() {
    return path;
  }

  public Task<DocumentSnapshot> get() {
    return FirebaseFirestore.done(new DocumentSnapshot(path, firestore.read(path)));
  }

  public Task<Void> update(String field, Object value) {
    if (firestore.read(path) == null) {
      return com.google.android.gms.tasks.Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
    }
    firestore.write(path, Collections.singletonMap(field, value), true);
    return FirebaseFirestore.done(null);
  }

  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    return firestore.listen(path::equals, () -> listener.onEvent(new DocumentSnapshot(path, firestore.read(path)), null));
  }
}
