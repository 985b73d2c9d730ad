// Stand-in for Cloud Firestore's Query: filters and orders the in-memory documents of one collection.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
  public enum Direction { ASCENDING, DESCENDING }

  final FirebaseFirestore firestore;
  final String path;
  private final List<Predicate<Map<String, Object>>> filters;
  private String orderField;
  private Direction orderDirection = Direction.ASCENDING;

  Query(FirebaseFirestore firestore, String path, List<Predicate<Map<String, Object>>> filters) {
    this.firestore = firestore;
    this.path = path;
    this.filters = filters;
  }

  private Query with(Predicate<Map<String, Object>> filter) {
    List<Predicate<Map<String, Object>>> all = new ArrayList<>(filters);
    all.add(filter);
    Query query = new Query(firestore, path, all);
    query.orderField = orderField;
    query.orderDirection = orderDirection;
    return query;
  }

  public Query whereEqualTo(String field, Object value) {
    return with(doc -> Objects.equals(DocumentSnapshot.comparable(doc.get(field)), DocumentSnapshot.comparable(value)));
  }

  public Query whereGreaterThan(String field, Object value) {
    return with(doc -> compare(doc.get(field), value) > 0);
  }

  public Query orderBy(String field, Direction direction) {
    Query query = with(doc -> true);
    query.orderField = field;
    query.orderDirection = direction;
    return query;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static int compare(Object a, Object b) {
    Object x = DocumentSnapshot.comparable(a), y = DocumentSnapshot.comparable(b);
    if (x == null || y == null || !x.getClass().equals(y.getClass()) || !(x instanceof Comparable)) return x == y ? 0 : -1;
    return ((Comparable) x).compareTo(y);
  }

  QuerySnapshot snapshot() {
    List<DocumentSnapshot> docs = new ArrayList<>();
    synchronized (firestore) {
      for (Map.Entry<String, Map<String, Object>> e : firestore.documents.entrySet()) {
        String key = e.getKey();
        if (!key.startsWith(path + "/") || key.substring(path.length() + 1).contains("/")) continue;
        if (filters.stream().allMatch(f -> f.test(e.getValue()))) docs.add(new DocumentSnapshot(key, firestore.read(key)));
      }
    }
    if (orderField != null) {
      docs.sort((a, b) -> compare(a.getData().get(orderField), b.getData().get(orderField)));
      if (orderDirection == Direction.DESCENDING) Collections.reverse(docs);
    }
    return new QuerySnapshot(docs);
  }

  public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
    return firestore.listen(key -> key.startsWith(path + "/") && !key.substring(path.length() + 1).contains("/"), () -> listener.onEvent(snapshot(), null));
  }
}
