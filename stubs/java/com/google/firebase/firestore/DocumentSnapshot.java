// Stand-in for Cloud Firestore's DocumentSnapshot (a copy of one in-memory document).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
  private final String path;
  private final Map<String, Object> data;

  DocumentSnapshot(String path, Map<String, Object> data) {
    this.path = path;
    this.data = data;
  }

  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public boolean exists() {
    return data != null;
  }

  /** Null when the document does not exist. */
  public Map<String, Object> getData() {
    return data;
  }

  /** The field's value, or null when the field or the document is absent. */
  public Object get(String field) {
    return data == null ? null : data.get(field);
  }

  public Date getDate(String field) {
    Object value = data == null ? null : data.get(field);
    if (value instanceof Timestamp) return ((Timestamp) value).toDate();
    if (value instanceof Date) return (Date) value;
    if (value instanceof Number) return new Date(((Number) value).longValue());
    return null;
  }

  /** Numbers compare as doubles, dates as milliseconds. */
  static Object comparable(Object value) {
    if (value instanceof Timestamp) return (double) ((Timestamp) value).toDate().getTime();
    if (value instanceof Date) return (double) ((Date) value).getTime();
    if (value instanceof Number) return ((Number) value).doubleValue();
    return value;
  }
}
