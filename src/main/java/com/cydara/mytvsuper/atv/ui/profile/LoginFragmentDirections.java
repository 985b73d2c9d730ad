/*
 * Supplies the navigation action from the login screen to the profile creation screen, carrying an
 * optional profile id and an optional Profile. The static method builds the action object, and its
 * chained setters can replace either value before navigation. getArguments packs both values into
 * a Bundle, and getActionId names the action resource that navigation follows.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cydara.gone.model.Profile;
import com.cydara.mytvsuper.atv.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ActionLoginFragmentToCreateProfileFragment actionLoginFragmentToCreateProfileFragment(
      @Nullable String profileId, @Nullable Profile profile) {
    return new ActionLoginFragmentToCreateProfileFragment(profileId, profile);
  }

  @SuppressWarnings("unchecked")
  public static class ActionLoginFragmentToCreateProfileFragment implements NavDirections {
    /**
     * Holds both arguments by name and is read by getArguments, the getters and equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToCreateProfileFragment(@Nullable String profileId,
        @Nullable Profile profile) {
      // Both keys are stored even when the value is null, so getArguments always writes them and
      // equals sees them as present on both sides.
      this.arguments.put("profileId", profileId);
      this.arguments.put("profile", profile);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToCreateProfileFragment setProfileId(@Nullable String profileId) {
      // Each setter overwrites the stored value and returns this action for chaining.
      this.arguments.put("profileId", profileId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginFragmentToCreateProfileFragment setProfile(@Nullable Profile profile) {
      this.arguments.put("profile", profile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileId")) {
        String profileId = (String) arguments.get("profileId");
        __result.putString("profileId", profileId);
      }
      if (arguments.containsKey("profile")) {
        Profile profile = (Profile) arguments.get("profile");
        // Tests Profile.class rather than the value, so a Parcelable Profile is stored with
        // putParcelable. A null profile also takes this branch and is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
          __result.putParcelable("profile", (Parcelable) Parcelable.class.cast(profile));
        } else if (Serializable.class.isAssignableFrom(Profile.class)) {
          __result.putSerializable("profile", (Serializable) Serializable.class.cast(profile));
        } else {
          // Reached only for a non-null profile whose class implements neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProfileId() {
      return (String) arguments.get("profileId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Profile getProfile() {
      return (Profile) arguments.get("profile");
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action resource this object stands for.
      return R.id.action_loginFragment_to_createProfileFragment;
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
      ActionLoginFragmentToCreateProfileFragment that = (ActionLoginFragmentToCreateProfileFragment) object;
      // Compares presence and then value for each argument, and finally the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the profile id hash, the profile hash (0 for null) and the action id with the
      // factor 31.
      result = 31 * result + (getProfileId() != null ? getProfileId().hashCode() : 0);
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToCreateProfileFragment(actionId=" + getActionId() + "){"
          + "profileId=" + getProfileId()
          + ", profile=" + getProfile()
          + "}";
    }
  }
}
