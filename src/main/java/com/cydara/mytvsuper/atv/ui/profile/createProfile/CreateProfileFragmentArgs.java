/*
 * Carries the create-profile fragment's two navigation arguments, a profile id string and a
 * Profile, in a map keyed by argument name. fromBundle and fromSavedStateHandle read both in and
 * throw when either key is missing. toBundle and toSavedStateHandle write out only the keys the
 * map holds. The nested Builder fills a map and hands it to the private copying constructor, so an
 * instance is not changed after it is returned.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cydara.gone.model.Profile;

import java.io.Serializable;
import java.util.HashMap;

public class CreateProfileFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. A key's presence, not a non-null value, marks an argument
   * as supplied, so a stored null still counts as given.
   */
  private final HashMap arguments = new HashMap();

  private CreateProfileFragmentArgs() {
  }

  private CreateProfileFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder that built this instance do not reach
    // it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CreateProfileFragmentArgs fromBundle(Bundle bundle) {
    CreateProfileFragmentArgs __result = new CreateProfileFragmentArgs();
    // The class loader is set before any read, so the Bundle can unparcel a Profile using this
    // app's classes.
    bundle.setClassLoader(CreateProfileFragmentArgs.class.getClassLoader());
    // A key that is present with a null value passes this check and null is stored; only a missing
    // key throws.
    if (bundle.containsKey("profileId")) {
      String profileId;
      profileId = bundle.getString("profileId");
      __result.arguments.put("profileId", profileId);
    } else {
      throw new IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("profile")) {
      Profile profile;
      // Tests the declared Profile class, not the stored value, so the result is the same for
      // every bundle.
      if (Parcelable.class.isAssignableFrom(Profile.class) || Serializable.class.isAssignableFrom(Profile.class)) {
        profile = (Profile) bundle.get("profile");
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("profile", profile);
    } else {
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CreateProfileFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CreateProfileFragmentArgs __result = new CreateProfileFragmentArgs();
    // No class loader or type check is needed here; the typed get is an unchecked cast, so a value
    // of the wrong type fails with ClassCastException at the assignment.
    if (savedStateHandle.contains("profileId")) {
      String profileId;
      profileId = savedStateHandle.get("profileId");
      __result.arguments.put("profileId", profileId);
    } else {
      throw new IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("profile")) {
      Profile profile;
      profile = savedStateHandle.get("profile");
      __result.arguments.put("profile", profile);
    } else {
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getProfileId() {
    return (String) arguments.get("profileId");
  }

  @SuppressWarnings("unchecked")
  public Profile getProfile() {
    return (Profile) arguments.get("profile");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profileId")) {
      String profileId = (String) arguments.get("profileId");
      __result.putString("profileId", profileId);
    }
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      // A null profile goes through putParcelable even if Profile is only Serializable, because
      // casting null never fails. A non-null value uses Parcelable when Profile implements it and
      // Serializable otherwise.
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
        __result.putParcelable("profile", Parcelable.class.cast(profile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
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
    if (arguments.containsKey("profileId")) {
      String profileId = (String) arguments.get("profileId");
      __result.set("profileId", profileId);
    }
    if (arguments.containsKey("profile")) {
      Profile profile = (Profile) arguments.get("profile");
      // Same choice as in toBundle; here the casts only check the type, since SavedStateHandle.set
      // accepts either.
      if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreateProfileFragmentArgs that = (CreateProfileFragmentArgs) object;
    // Key presence is compared before values, so an argument that is absent and one that is set to
    // null count as different, although both getters return null.
    if (arguments.containsKey("profileId") != that.arguments.containsKey("profileId")) {
      return false;
    }
    if (getProfileId() != null ? !getProfileId().equals(that.getProfileId()) : that.getProfileId() != null) {
      return false;
    }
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
    // Uses the usual 31-based mix starting from 1. With a null id and a null profile: 31*1+0 = 31,
    // then 31*31+0 = 961. Key presence is ignored, which still keeps equal objects hashing alike.
    result = 31 * result + (getProfileId() != null ? getProfileId().hashCode() : 0);
    result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateProfileFragmentArgs{"
        + "profileId=" + getProfileId()
        + ", profile=" + getProfile()
        + "}";
  }

  public static final class Builder {
    /**
     * Holds the Builder's own map. build copies it, so the Builder can keep changing and be reused
     * without touching instances it built earlier.
     */
    private final HashMap arguments = new HashMap();

    public Builder(CreateProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both arguments are required, so this constructor takes them together; null values are stored
     * as given.
     */
    public Builder(String profileId, Profile profile) {
      this.arguments.put("profileId", profileId);
      this.arguments.put("profile", profile);
    }

    public CreateProfileFragmentArgs build() {
      CreateProfileFragmentArgs result = new CreateProfileFragmentArgs(arguments);
      return result;
    }

    public Builder setProfileId(String profileId) {
      this.arguments.put("profileId", profileId);
      return this;
    }

    public Builder setProfile(Profile profile) {
      this.arguments.put("profile", profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getProfileId() {
      return (String) arguments.get("profileId");
    }

    @SuppressWarnings("unchecked")
    public Profile getProfile() {
      return (Profile) arguments.get("profile");
    }
  }
}
