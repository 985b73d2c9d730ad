// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served: documents live in memory.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class FirebaseFirestore {
  private static FirebaseFirestore instance;
  /** "collection/document" -> fields */
  final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
  /** Each listener with the document paths it watches (a document's own, or a collection's documents). */
  final List<Map.Entry<Predicate<String>, Runnable>> listeners = new ArrayList<>();

  /**
   * Seed documents come from the JSON file named by -Dfirestore.data ({"collection/doc": {...}}), if any; "{base}" in it
   * stands for the backend.url setting (image addresses on the stand-in backend).
   */
  public static synchronized FirebaseFirestore getInstance() {
    if (instance == null) {
      instance = new FirebaseFirestore();
      String path = System.getProperty("firestore.data", "stubs/backend/data/firestore.json");
      File file = new File(path);
      if (file.isFile()) {
        try {
          String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
              .replace("{base}", System.getProperty("backend.url", "http://127.0.0.1:8980"));
          // whole numbers come back as Long, as Firestore gives them
          Map<String, Map<String, Object>> seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(text, new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
          if (seed != null) instance.documents.putAll(seed);
        } catch (Exception ignored) {
        }
      }
    }
    return instance;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  public Task<Void> runBatch(WriteBatch.Function function) {
    WriteBatch batch = new WriteBatch(this);
    function.apply(batch);
    return batch.commit();
  }

  synchronized void write(String path, Map<String, Object> fields, boolean merge) {
    Map<String, Object> doc = merge && documents.containsKey(path) ? new HashMap<>(documents.get(path)) : new HashMap<>();
    for (Map.Entry<String, Object> e : fields.entrySet()) {
      doc.put(e.getKey(), e.getValue() instanceof FieldValue ? Timestamp.now() : e.getValue());
    }
    documents.put(path, doc);
    notifyListeners(path);
  }

  synchronized Map<String, Object> read(String path) {
    Map<String, Object> doc = documents.get(path);
    return doc == null ? null : new HashMap<>(doc);
  }

  /** Calls the listeners that watch the written document, as Firestore calls only those. */
  void notifyListeners(String path) {
    for (Map.Entry<Predicate<String>, Runnable> e : new ArrayList<>(listeners)) if (e.getKey().test(path)) post(e.getValue());
  }

  ListenerRegistration listen(Predicate<String> watches, Runnable listener) {
    Map.Entry<Predicate<String>, Runnable> entry = new AbstractMap.SimpleImmutableEntry<>(watches, listener);
    listeners.add(entry);
    post(listener);
    return () -> listeners.remove(entry);
  }

  /** Listeners are called on the main thread, as Firestore does. */
  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  static <T> Task<T> done(T result) {
    return Tasks.forResult(result);
  }
}
