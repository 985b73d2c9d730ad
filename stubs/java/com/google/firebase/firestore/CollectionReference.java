// Stand-in for Cloud Firestore's CollectionReference (in-memory documents).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.UUID;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore firestore, String path) {
    super(firestore, path, new ArrayList<>());
  }

  public DocumentReference document() {
    return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(firestore, path + "/" + documentPath);
  }
}
