// Stand-in for Cloud Firestore's WriteBatch: writes are applied on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
  public interface Function {
    void apply(WriteBatch batch);
  }

  private final FirebaseFirestore firestore;
  private final List<Runnable> writes = new ArrayList<>();

  WriteBatch(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  public WriteBatch set(DocumentReference documentRef, Object data) {
    @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) data;
    writes.add(() -> firestore.write(documentRef.getPath(), fields, false));
    return this;
  }

  public Task<Void> commit() {
    for (Runnable write : writes) write.run();
    return FirebaseFirestore.done(null);
  }
}
