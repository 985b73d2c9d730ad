/*
 * Carries one required navigation argument, a Profile, for the second create-profile step. It
 * moves the value between a Bundle, a SavedStateHandle and an internal untyped HashMap keyed by
 * "profile". fromBundle and fromSavedStateHandle read the value in and throw
 * IllegalArgumentException when the key is absent, while toBundle and toSavedStateHandle write it
 * back out. The nested Builder creates new instances or copies existing ones. Equality and hashing
 * depend only on the stored profile.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cydara.gone.model.Profile;

import java.io.Serializable;
import java.util.HashMap;

public class CreateProfileStep2FragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CreateProfileStep2FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreateProfileStep2FragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setProfile calls on the Builder do not reach an instance it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CreateProfileStep2FragmentArgs fromBundle(Bundle bundle) {
    CreateProfileStep2FragmentArgs __result = new CreateProfileStep2FragmentArgs();
    // Sets the class loader before reading, so the stored Profile can be unmarshalled with the
    // app's classes.
    bundle.setClassLoader(CreateProfileStep2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profile")) {
      // Checks the Profile type itself, not the stored value, so a Profile that is neither
      // Parcelable nor Serializable fails before anything is read.
      if (!Parcelable.class.isAssignableFrom(Profile.class) && !Serializable.class.isAssignableFrom(Profile.class)) {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null stored under the key passes through as a null profile, and a value of another type
      // fails here with ClassCastException.
      Profile profile = (Profile) bundle.get("profile");
      __result.arguments.put("profile", profile);
    } else {
      // No default value exists, so a missing key always throws rather than yielding a null
      // profile.
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CreateProfileStep2FragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CreateProfileStep2FragmentArgs __result = new CreateProfileStep2FragmentArgs();
    // Checks only that the key is present; a null stored under it is accepted.
    if (savedStateHandle.contains("profile")) {
      Profile profile = savedStateHandle.get("profile");
      __result.arguments.put("profile", profile);
    } else {
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Profile getProfile() {
    // Every instance built through the factories or the Builder holds this key, because each path
    // either puts it or throws. A null return therefore means a null value was stored.
    return (Profile) arguments.get("profile");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      // Parcelable is tried first. A null profile also takes this branch, because casting null
      // succeeds and a null entry is stored.
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
        __result.putParcelable("profile", Parcelable.class.cast(profile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        // Reached only when Profile is Serializable but not Parcelable.
        __result.putSerializable("profile", Serializable.class.cast(profile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
        // Uses the same branch order as toBundle, writing into a fresh handle instead of a bundle.
        __result.set("profile", Parcelable.class.cast(profile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        __result.set("profile", Serializable.class.cast(profile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CreateProfileStep2FragmentArgs that = (CreateProfileStep2FragmentArgs) object;
    // Compares key presence first, because getProfile returns null both for an absent key and for
    // a stored null, and those two cases must not be treated as equal.
    if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
      return false;
    }
    if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the profile's hash, giving 31 for a null profile and 31 +
    // profile.hashCode() otherwise.
    result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateProfileStep2FragmentArgs{"
        + "profile=" + getProfile()
        + "}";
  }

  /**
   * Mutable builder that starts from a Profile or from an existing args object. setProfile
   * replaces the value, and each build copies the map into a new independent instance.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CreateProfileStep2FragmentArgs original) {
      // Copies the map entries so edits through the builder leave the original untouched; the
      // Profile object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Profile profile) {
      this.arguments.put("profile", profile);
    }

    public CreateProfileStep2FragmentArgs build() {
      CreateProfileStep2FragmentArgs result = new CreateProfileStep2FragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setProfile(Profile profile) {
      this.arguments.put("profile", profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Profile getProfile() {
      return (Profile) arguments.get("profile");
    }
  }
}
