/*
 * Carries the campaignCode navigation argument for LoginAndSubscribeFragment. The value is kept in
 * a private map and moved to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle always store a value and reject an explicit null; when the key is absent
 * they store the literal two-character string of quote marks. Builder copies an existing
 * instance's map, so the code can be changed without touching the original.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginAndSubscribeFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  private LoginAndSubscribeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginAndSubscribeFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder that supplied the map do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoginAndSubscribeFragmentArgs fromBundle(Bundle bundle) {
    LoginAndSubscribeFragmentArgs __result = new LoginAndSubscribeFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so unparcelling resolves
    // classes through the app's loader.
    bundle.setClassLoader(LoginAndSubscribeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("campaignCode")) {
      String campaignCode;
      campaignCode = bundle.getString("campaignCode");
      // A key that is present but holds null is an error. A missing key is not an error and gets
      // the default in the else branch.
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("campaignCode", campaignCode);
    } else {
      __result.arguments.put("campaignCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LoginAndSubscribeFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LoginAndSubscribeFragmentArgs __result = new LoginAndSubscribeFragmentArgs();
    if (savedStateHandle.contains("campaignCode")) {
      String campaignCode;
      // The generic get is assigned to a String, so a stored value of another type fails here with
      // a ClassCastException.
      campaignCode = savedStateHandle.get("campaignCode");
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("campaignCode", campaignCode);
    } else {
      __result.arguments.put("campaignCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCampaignCode() {
    // Returns null only for a Builder-made instance whose code was never set, since both factory
    // methods always store a value.
    return (String) arguments.get("campaignCode");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached only in that Builder case, so the produced bundle always carries
    // a campaignCode key.
    if (arguments.containsKey("campaignCode")) {
      String campaignCode = (String) arguments.get("campaignCode");
      __result.putString("campaignCode", campaignCode);
    } else {
      __result.putString("campaignCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("campaignCode")) {
      String campaignCode = (String) arguments.get("campaignCode");
      // Mirrors toBundle, so reading back with fromSavedStateHandle gives the same stored code.
      __result.set("campaignCode", campaignCode);
    } else {
      __result.set("campaignCode", "\"\"");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginAndSubscribeFragmentArgs that = (LoginAndSubscribeFragmentArgs) object;
    // Two instances are equal only when both hold or both lack the key and their codes match; two
    // nulls count as equal.
    if (arguments.containsKey("campaignCode") != that.arguments.containsKey("campaignCode")) {
      return false;
    }
    if (getCampaignCode() != null ? !getCampaignCode().equals(that.getCampaignCode()) : that.getCampaignCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the code feeds the hash, matching equals. Example with no code: 31 * 1 + 0 = 31.
    result = 31 * result + (getCampaignCode() != null ? getCampaignCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginAndSubscribeFragmentArgs{"
        + "campaignCode=" + getCampaignCode()
        + "}";
  }

  /**
   * Mutable staging copy of the arguments. build hands its map to the private constructor, which
   * copies it, so one Builder can go on producing further independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    public Builder(LoginAndSubscribeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public LoginAndSubscribeFragmentArgs build() {
      LoginAndSubscribeFragmentArgs result = new LoginAndSubscribeFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null, so a built instance never holds a null value under the key.
     */
    public Builder setCampaignCode(String campaignCode) {
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("campaignCode", campaignCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCampaignCode() {
      return (String) arguments.get("campaignCode");
    }
  }
}
