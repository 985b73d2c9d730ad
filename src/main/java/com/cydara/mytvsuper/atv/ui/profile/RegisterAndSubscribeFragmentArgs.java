/*
 * Holds the campaignCode navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Values live in a raw HashMap keyed by argument name. Both readers reject an
 * explicit null, and when the key is missing they store a fallback, so instances they create
 * always hold a value. The Builder's map is copied on build, and equals, hashCode and toString all
 * read through getCampaignCode.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegisterAndSubscribeFragmentArgs implements NavArgs {
  /**
   * This is a raw map from argument name to value; the unchecked String casts rely on every writer
   * storing only a String under campaignCode.
   */
  private final HashMap arguments = new HashMap();

  private RegisterAndSubscribeFragmentArgs() {
  }

  /**
   * putAll copies the entries into this object's own map, so later Builder changes do not reach an
   * args object already built.
   */
  private RegisterAndSubscribeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterAndSubscribeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterAndSubscribeFragmentArgs __result = new RegisterAndSubscribeFragmentArgs();
    // This gives the bundle this class's loader before any value is read, so it unmarshals with
    // the app's class loader rather than a default one.
    bundle.setClassLoader(RegisterAndSubscribeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("campaignCode")) {
      String campaignCode;
      campaignCode = bundle.getString("campaignCode");
      // A key that is present but holds null is rejected rather than replaced; only a missing key
      // receives the fallback.
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("campaignCode", campaignCode);
    } else {
      // The fallback is the literal two-character text of two double quotes, not an empty string,
      // so callers see that text when no code was passed.
      __result.arguments.put("campaignCode", "\"\"");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterAndSubscribeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegisterAndSubscribeFragmentArgs __result = new RegisterAndSubscribeFragmentArgs();
    if (savedStateHandle.contains("campaignCode")) {
      String campaignCode;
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
  @NonNull
  public String getCampaignCode() {
    return (String) arguments.get("campaignCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An args object built from an empty Builder has no key, so the same two-quote fallback is
    // written here, and the resulting bundle always carries campaignCode.
    if (arguments.containsKey("campaignCode")) {
      String campaignCode = (String) arguments.get("campaignCode");
      __result.putString("campaignCode", campaignCode);
    } else {
      __result.putString("campaignCode", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("campaignCode")) {
      String campaignCode = (String) arguments.get("campaignCode");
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
    RegisterAndSubscribeFragmentArgs that = (RegisterAndSubscribeFragmentArgs) object;
    // Presence must match before values are compared; a missing key reads as null, so the value
    // check then treats two absent codes as equal.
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
    // For example, campaignCode "A" gives 31 * 1 + 65 = 96, while a missing code contributes 0,
    // giving 31.
    result = 31 * result + (getCampaignCode() != null ? getCampaignCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterAndSubscribeFragmentArgs{"
        + "campaignCode=" + getCampaignCode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of another args object's entries, so it can be changed without touching
     * the original.
     */
    public Builder(@NonNull RegisterAndSubscribeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RegisterAndSubscribeFragmentArgs build() {
      RegisterAndSubscribeFragmentArgs result = new RegisterAndSubscribeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCampaignCode(@NonNull String campaignCode) {
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("campaignCode", campaignCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCampaignCode() {
      return (String) arguments.get("campaignCode");
    }
  }
}
