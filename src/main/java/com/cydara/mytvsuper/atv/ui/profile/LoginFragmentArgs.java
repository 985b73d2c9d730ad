/*
 * Holds the four login screen arguments (newPair, sideMenuId, clipID, networkCode) in one untyped
 * map keyed by argument name, and converts them to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle read each key and put a default when it is absent: false, 0,
 * 0, or the two-character text of two double quotes. toBundle and toSavedStateHandle write the
 * same keys back with the same defaults, so a round trip keeps every value. The nested Builder
 * fills the same kind of map and hands it to the private constructor, while equals, hashCode and
 * toString read through the typed getters.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class LoginFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as strings and values are boxed Boolean, Integer or String. Every
   * converter, getter and the Builder use the same key text, so a key spelled differently in one
   * place would not be seen by the others.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then put all four keys into the map themselves.
   */
  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setter calls on that Builder do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Sets the class loader before any value is read; all four values here are primitives or
    // strings.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    // Each of the four blocks reads the key when it is present and otherwise stores the default.
    // As a result, an instance made here always holds all four keys.
    if (bundle.containsKey("newPair")) {
      boolean newPair = bundle.getBoolean("newPair");
      __result.arguments.put("newPair", newPair);
    } else {
      __result.arguments.put("newPair", false);
    }
    if (bundle.containsKey("sideMenuId")) {
      int sideMenuId;
      sideMenuId = bundle.getInt("sideMenuId");
      __result.arguments.put("sideMenuId", sideMenuId);
    } else {
      __result.arguments.put("sideMenuId", 0);
    }
    if (bundle.containsKey("clipID")) {
      int clipID;
      clipID = bundle.getInt("clipID");
      __result.arguments.put("clipID", clipID);
    } else {
      __result.arguments.put("clipID", 0);
    }
    if (bundle.containsKey("networkCode")) {
      String networkCode;
      networkCode = bundle.getString("networkCode");
      // A key that is present but holds null is rejected with an exception, while a key that is
      // absent gets the default below.
      if (networkCode == null) {
        throw new IllegalArgumentException("Argument \"networkCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("networkCode", networkCode);
    } else {
      // The default is the literal two-character text of two double quotes, not an empty string.
      // toBundle, toSavedStateHandle and the directions class write the same text.
      __result.arguments.put("networkCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    if (savedStateHandle.contains("newPair")) {
      // SavedStateHandle.get returns the stored object, which is unboxed into the local. The
      // defaults match fromBundle, so either source gives the same values for absent keys.
      boolean newPair = savedStateHandle.get("newPair");
      __result.arguments.put("newPair", newPair);
    } else {
      __result.arguments.put("newPair", false);
    }
    if (savedStateHandle.contains("sideMenuId")) {
      int sideMenuId;
      sideMenuId = savedStateHandle.get("sideMenuId");
      __result.arguments.put("sideMenuId", sideMenuId);
    } else {
      __result.arguments.put("sideMenuId", 0);
    }
    if (savedStateHandle.contains("clipID")) {
      int clipID;
      clipID = savedStateHandle.get("clipID");
      __result.arguments.put("clipID", clipID);
    } else {
      __result.arguments.put("clipID", 0);
    }
    if (savedStateHandle.contains("networkCode")) {
      String networkCode;
      networkCode = savedStateHandle.get("networkCode");
      if (networkCode == null) {
        throw new IllegalArgumentException("Argument \"networkCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("networkCode", networkCode);
    } else {
      __result.arguments.put("networkCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getNewPair() {
    // Casts straight from the map with no default, so it depends on the key being present, which
    // both factory methods ensure.
    return (boolean) arguments.get("newPair");
  }

  @SuppressWarnings("unchecked")
  public int getSideMenuId() {
    return (int) arguments.get("sideMenuId");
  }

  @SuppressWarnings("unchecked")
  public int getClipID() {
    return (int) arguments.get("clipID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNetworkCode() {
    return (String) arguments.get("networkCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes all four keys even when one is missing from the map, using the same defaults as
    // fromBundle. Passing the result to fromBundle therefore gives back equal arguments.
    Bundle __result = new Bundle();
    if (arguments.containsKey("newPair")) {
      boolean newPair = (boolean) arguments.get("newPair");
      __result.putBoolean("newPair", newPair);
    } else {
      __result.putBoolean("newPair", false);
    }
    if (arguments.containsKey("sideMenuId")) {
      int sideMenuId = (int) arguments.get("sideMenuId");
      __result.putInt("sideMenuId", sideMenuId);
    } else {
      __result.putInt("sideMenuId", 0);
    }
    if (arguments.containsKey("clipID")) {
      int clipID = (int) arguments.get("clipID");
      __result.putInt("clipID", clipID);
    } else {
      __result.putInt("clipID", 0);
    }
    if (arguments.containsKey("networkCode")) {
      String networkCode = (String) arguments.get("networkCode");
      __result.putString("networkCode", networkCode);
    } else {
      __result.putString("networkCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key by key, for callers that pass arguments through a SavedStateHandle
    // instead of a Bundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("newPair")) {
      boolean newPair = (boolean) arguments.get("newPair");
      __result.set("newPair", newPair);
    } else {
      __result.set("newPair", false);
    }
    if (arguments.containsKey("sideMenuId")) {
      int sideMenuId = (int) arguments.get("sideMenuId");
      __result.set("sideMenuId", sideMenuId);
    } else {
      __result.set("sideMenuId", 0);
    }
    if (arguments.containsKey("clipID")) {
      int clipID = (int) arguments.get("clipID");
      __result.set("clipID", clipID);
    } else {
      __result.set("clipID", 0);
    }
    if (arguments.containsKey("networkCode")) {
      String networkCode = (String) arguments.get("networkCode");
      __result.set("networkCode", networkCode);
    } else {
      __result.set("networkCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // For each argument, presence in both maps must match before the values are compared.
    // Primitives are compared with != and the string with equals.
    if (arguments.containsKey("newPair") != that.arguments.containsKey("newPair")) {
      return false;
    }
    if (getNewPair() != that.getNewPair()) {
      return false;
    }
    if (arguments.containsKey("sideMenuId") != that.arguments.containsKey("sideMenuId")) {
      return false;
    }
    if (getSideMenuId() != that.getSideMenuId()) {
      return false;
    }
    if (arguments.containsKey("clipID") != that.arguments.containsKey("clipID")) {
      return false;
    }
    if (getClipID() != that.getClipID()) {
      return false;
    }
    if (arguments.containsKey("networkCode") != that.arguments.containsKey("networkCode")) {
      return false;
    }
    // getNetworkCode returns null when the key is absent, so the comparison treats two nulls as
    // equal and one null as different.
    if (getNetworkCode() != null ? !getNetworkCode().equals(that.getNetworkCode()) : that.getNetworkCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each field in with the factor 31. For example, newPair true, sideMenuId 2 and clipID 0
    // give 32, then 994, then 30814, and the result is 955234 plus the network code's hash.
    result = 31 * result + (getNewPair() ? 1 : 0);
    result = 31 * result + getSideMenuId();
    result = 31 * result + getClipID();
    result = 31 * result + (getNetworkCode() != null ? getNetworkCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "newPair=" + getNewPair()
        + ", sideMenuId=" + getSideMenuId()
        + ", clipID=" + getClipID()
        + ", networkCode=" + getNetworkCode()
        + "}";
  }

  /**
   * Starts empty or as a copy of an existing instance's map. Setters write into that map and
   * build() copies it into a new instance, so one Builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoginFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setNewPair(boolean newPair) {
      this.arguments.put("newPair", newPair);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSideMenuId(int sideMenuId) {
      this.arguments.put("sideMenuId", sideMenuId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setClipID(int clipID) {
      this.arguments.put("clipID", clipID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setNetworkCode(@NonNull String networkCode) {
      // The annotation alone does not stop a null at runtime, so the check is explicit and matches
      // the one in fromBundle.
      if (networkCode == null) {
        throw new IllegalArgumentException("Argument \"networkCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("networkCode", networkCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getNewPair() {
      // Like the outer getters, these read the key without a default, so they are meant for values
      // already set or copied from an instance.
      return (boolean) arguments.get("newPair");
    }

    @SuppressWarnings("unchecked")
    public int getSideMenuId() {
      return (int) arguments.get("sideMenuId");
    }

    @SuppressWarnings("unchecked")
    public int getClipID() {
      return (int) arguments.get("clipID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNetworkCode() {
      return (String) arguments.get("networkCode");
    }
  }
}
