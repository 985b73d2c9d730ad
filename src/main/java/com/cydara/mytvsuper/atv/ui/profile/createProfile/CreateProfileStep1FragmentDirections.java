/*
 * Defines the navigation action from create-profile step 1 to step 2, which carries one Profile
 * argument. The static factory creates the action object. The object keeps the profile in a map
 * and turns it into a Bundle when the navigation library calls getArguments. The destination comes
 * from the fixed resource id that getActionId returns.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cydara.gone.model.Profile;
import com.cydara.mytvsuper.atv.R;

import java.io.Serializable;
import java.util.HashMap;

public class CreateProfileStep1FragmentDirections {
  private CreateProfileStep1FragmentDirections() {
  }

  /**
   * Because the profile is the action's only argument, the factory requires it up front; a null is
   * accepted and stored.
   */
  public static ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment actionCreateProfileStep1FragmentToCreateProfileStep2Fragment(
      Profile profile) {
    return new ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment(profile);
  }

  public static class ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment(Profile profile) {
      this.arguments.put("profile", profile);
    }

    /**
     * Replaces the profile given at creation and returns this, so calls can be chained before the
     * action is passed to navigation.
     */
    public ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment setProfile(
        Profile profile) {
      this.arguments.put("profile", profile);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("profile")) {
        Profile profile = (Profile) arguments.get("profile");
        // A null profile is written with putParcelable, since casting null never fails. Otherwise
        // Parcelable wins over Serializable when Profile implements it.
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
    public Profile getProfile() {
      return (Profile) arguments.get("profile");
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
      ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment that = (ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment) object;
      // Presence of the key is compared first, so a missing profile and a null profile are not
      // treated as equal.
      if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
        return false;
      }
      if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
        return false;
      }
      // Equality also requires the same action id, matching hashCode, which mixes that id in too.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
      // The action id is folded in after the profile's hash. Equals compares both, so equal
      // objects still hash alike. With a null profile the result is 31*(31*1+0) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateProfileStep1FragmentToCreateProfileStep2Fragment(actionId=" + getActionId() + "){"
          + "profile=" + getProfile()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_createProfileStep1Fragment_to_createProfileStep2Fragment;
    }
  }
}
