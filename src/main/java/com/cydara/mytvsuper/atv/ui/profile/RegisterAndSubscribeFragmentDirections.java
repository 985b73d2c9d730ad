/*
 * Supplies typed navigation actions from RegisterAndSubscribeFragment toward the two destinations
 * named by their R.id actions. Each static factory returns a fresh action object. Callers chain
 * its setters, which store values in a raw HashMap, and navigation then reads getActionId and
 * getArguments. getArguments writes a default for every argument that was never set, so the
 * destination receives every key, while the getters and equals still tell set values from unset
 * ones.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cydara.mytvsuper.atv.R;

import java.util.HashMap;

public class RegisterAndSubscribeFragmentDirections {
  private RegisterAndSubscribeFragmentDirections() {
  }

  @NonNull
  public static ActionRegisterAndSubscribeFragmentToLoginFragment actionRegisterAndSubscribeFragmentToLoginFragment(
      ) {
    return new ActionRegisterAndSubscribeFragmentToLoginFragment();
  }

  @NonNull
  public static ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment actionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment(
      ) {
    return new ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment();
  }

  public static class ActionRegisterAndSubscribeFragmentToLoginFragment implements NavDirections {
    /**
     * Holds only the arguments set explicitly; whether a key is absent matters to equals, and
     * defaults are filled in only when a Bundle is built.
     */
    private final HashMap arguments = new HashMap();

    private ActionRegisterAndSubscribeFragmentToLoginFragment() {
    }

    @NonNull
    public ActionRegisterAndSubscribeFragmentToLoginFragment setNewPair(boolean newPair) {
      // newPair is autoboxed to Boolean; the later (boolean) casts unbox it, which holds because
      // this setter is the only writer of that key.
      this.arguments.put("newPair", newPair);
      return this;
    }

    @NonNull
    public ActionRegisterAndSubscribeFragmentToLoginFragment setSideMenuId(int sideMenuId) {
      this.arguments.put("sideMenuId", sideMenuId);
      return this;
    }

    @NonNull
    public ActionRegisterAndSubscribeFragmentToLoginFragment setClipID(int clipID) {
      this.arguments.put("clipID", clipID);
      return this;
    }

    @NonNull
    public ActionRegisterAndSubscribeFragmentToLoginFragment setNetworkCode(
        @NonNull String networkCode) {
      // @NonNull is not enforced at runtime, so a null is rejected here instead of being stored in
      // the map.
      if (networkCode == null) {
        throw new IllegalArgumentException("Argument \"networkCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("networkCode", networkCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument follows the same pattern: copy the set value, otherwise write its default
      // (false, 0, 0, or two quote characters), so the Bundle always has all four keys.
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
        // The networkCode default is the two-character text of two double quotes rather than an
        // empty string.
        __result.putString("networkCode", "\"\"");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the resource id of the navigation action that the NavDirections contract reports;
      // equals and hashCode also fold it in.
      return R.id.action_registerAndSubscribeFragment_to_loginFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getNewPair() {
      // An unset value reads as false, the same default that getArguments writes.
      return arguments.containsKey("newPair") ? (boolean) arguments.get("newPair") : false;
    }

    @SuppressWarnings("unchecked")
    public int getSideMenuId() {
      return arguments.containsKey("sideMenuId") ? (int) arguments.get("sideMenuId") : 0;
    }

    @SuppressWarnings("unchecked")
    public int getClipID() {
      return arguments.containsKey("clipID") ? (int) arguments.get("clipID") : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNetworkCode() {
      // This reads the map directly, so it does not return the default that getArguments writes
      // for networkCode.
      return (String) arguments.get("networkCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegisterAndSubscribeFragmentToLoginFragment that = (ActionRegisterAndSubscribeFragmentToLoginFragment) object;
      // Presence is compared before value. An action given setNewPair(false) and one never given
      // newPair both read false yet are unequal; their hash codes still match, which the
      // equals/hashCode contract allows.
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
      if (getNetworkCode() != null ? !getNetworkCode().equals(that.getNetworkCode()) : that.getNetworkCode() != null) {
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
      // Example: newPair true, sideMenuId 2, clipID 3 and no networkCode step through 1, 32, 994,
      // 30817 and 955327 before the action id term. The int arithmetic wraps silently on overflow.
      result = 31 * result + (getNewPair() ? 1 : 0);
      result = 31 * result + getSideMenuId();
      result = 31 * result + getClipID();
      result = 31 * result + (getNetworkCode() != null ? getNetworkCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRegisterAndSubscribeFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "newPair=" + getNewPair()
          + ", sideMenuId=" + getSideMenuId()
          + ", clipID=" + getClipID()
          + ", networkCode=" + getNetworkCode()
          + "}";
    }
  }

  public static class ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment implements NavDirections {
    /**
     * Holds campaignCode only once it is set; otherwise getArguments supplies the two-quote
     * default.
     */
    private final HashMap arguments = new HashMap();

    private ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment() {
    }

    @NonNull
    public ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment setCampaignCode(
        @NonNull String campaignCode) {
      // Null is rejected up front; otherwise getArguments would put a null string into the Bundle.
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("campaignCode", campaignCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("campaignCode")) {
        String campaignCode = (String) arguments.get("campaignCode");
        __result.putString("campaignCode", campaignCode);
      } else {
        __result.putString("campaignCode", "\"\"");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id drives navigation and is folded into equals and hashCode.
      return R.id.action_registerAndSubscribeFragment_to_loginAndSubscribeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCampaignCode() {
      return (String) arguments.get("campaignCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment that = (ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment) object;
      // Same presence-then-value rule as the other action, followed by a comparison of action ids.
      if (arguments.containsKey("campaignCode") != that.arguments.containsKey("campaignCode")) {
        return false;
      }
      if (getCampaignCode() != null ? !getCampaignCode().equals(that.getCampaignCode()) : that.getCampaignCode() != null) {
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
      // Example: campaignCode "A" gives 31 + 65 = 96, then 96 * 31 plus the action id.
      result = 31 * result + (getCampaignCode() != null ? getCampaignCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment(actionId=" + getActionId() + "){"
          + "campaignCode=" + getCampaignCode()
          + "}";
    }
  }
}
