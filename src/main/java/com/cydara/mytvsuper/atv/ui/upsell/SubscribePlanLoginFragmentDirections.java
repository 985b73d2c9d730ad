/*
 * Builds the navigation directions for the three actions that leave the subscribe-plan login
 * screen. One action carries no arguments; each of the other two collects optional arguments
 * through chained setters into a private map and turns them into a Bundle when getArguments is
 * called. Instances come only from the static factory methods, because the nested classes have
 * private constructors. Arguments left unset are still written to the Bundle. The primitive
 * getters report the same defaults, while the String getters return null.
 */
package com.cydara.mytvsuper.atv.ui.upsell;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cydara.mytvsuper.atv.R;

import java.util.HashMap;

public class SubscribePlanLoginFragmentDirections {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private SubscribePlanLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSubscribePlanLoginFragmentToLoginQrcodeFragment() {
    // This action carries no arguments, so an ActionOnlyNavDirections holding just the action id
    // is enough.
    return new ActionOnlyNavDirections(R.id.action_subscribePlanLoginFragment_to_loginQrcodeFragment);
  }

  @NonNull
  public static ActionSubscribePlanLoginFragmentToLoginFragment actionSubscribePlanLoginFragmentToLoginFragment(
      ) {
    // Returns an empty builder: callers chain setters before navigating, and each skipped argument
    // falls back to its default in getArguments.
    return new ActionSubscribePlanLoginFragmentToLoginFragment();
  }

  /**
   * Returns a builder with campaignCode unset, so getCampaignCode yields null until
   * setCampaignCode is called.
   */
  @NonNull
  public static ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment actionSubscribePlanLoginFragmentToLoginAndSubscribeFragment(
      ) {
    return new ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment();
  }

  public static class ActionSubscribePlanLoginFragmentToLoginFragment implements NavDirections {
    /**
     * Holds only the arguments a caller has actually set, keyed by argument name and stored boxed.
     * equals checks whether a key is present before it compares values.
     */
    private final HashMap arguments = new HashMap();

    private ActionSubscribePlanLoginFragmentToLoginFragment() {
    }

    @NonNull
    public ActionSubscribePlanLoginFragmentToLoginFragment setNewPair(boolean newPair) {
      // Each setter overwrites any earlier value under the same key and returns this, so calls can
      // be chained.
      this.arguments.put("newPair", newPair);
      return this;
    }

    @NonNull
    public ActionSubscribePlanLoginFragmentToLoginFragment setSideMenuId(int sideMenuId) {
      this.arguments.put("sideMenuId", sideMenuId);
      return this;
    }

    @NonNull
    public ActionSubscribePlanLoginFragmentToLoginFragment setClipID(int clipID) {
      this.arguments.put("clipID", clipID);
      return this;
    }

    @NonNull
    public ActionSubscribePlanLoginFragmentToLoginFragment setNetworkCode(@NonNull String networkCode) {
      // The annotation does not stop a null from Java callers, so null is rejected here and the
      // map only ever holds a non-null networkCode.
      if (networkCode == null) {
        throw new IllegalArgumentException("Argument \"networkCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("networkCode", networkCode);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to the returned Bundle do not feed
      // back into this object.
      Bundle __result = new Bundle();
      // Every key is written whether or not it was set: an unset boolean becomes false and an
      // unset int becomes 0, so the destination always receives all four arguments.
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

    /**
     * Uses the same default as getArguments, so an unset newPair reads as false both here and in
     * the Bundle.
     */
    @SuppressWarnings("unchecked")
    public boolean getNewPair() {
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

    @Nullable
    @SuppressWarnings("unchecked")
    public String getNetworkCode() {
      // Unlike the primitive getters, this has no default: an unset networkCode reads as null.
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
      ActionSubscribePlanLoginFragmentToLoginFragment that = (ActionSubscribePlanLoginFragmentToLoginFragment) object;
      // Presence is compared before value. An action with newPair explicitly set to false is
      // therefore not equal to one where newPair was never set, even though both getters return
      // false.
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
      // Null-safe string comparison; by this point either both sides hold networkCode or neither
      // does.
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
      // Hashes values only, not presence, so an explicitly set default and an unset argument
      // contribute the same term. This still agrees with equals, because equal objects always have
      // equal values.
      int result = 1;
      result = 31 * result + (getNewPair() ? 1 : 0);
      result = 31 * result + getSideMenuId();
      result = 31 * result + getClipID();
      result = 31 * result + (getNetworkCode() != null ? getNetworkCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset argument shows its default and an unset networkCode
      // shows null.
      return "ActionSubscribePlanLoginFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "newPair=" + getNewPair()
          + ", sideMenuId=" + getSideMenuId()
          + ", clipID=" + getClipID()
          + ", networkCode=" + getNetworkCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed for this class, and both equals and hashCode include it alongside the arguments.
      return R.id.action_subscribePlanLoginFragment_to_loginFragment;
    }
  }

  public static class ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment implements NavDirections {
    /**
     * Same scheme as the other action, with campaignCode as the only argument and present only
     * once set.
     */
    private final HashMap arguments = new HashMap();

    private ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment() {
    }

    @NonNull
    public ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment setCampaignCode(
        @NonNull String campaignCode) {
      // Null is rejected here, so a stored campaignCode is never null.
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("campaignCode", campaignCode);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // campaignCode is always present in the Bundle, whether or not it was set.
      if (arguments.containsKey("campaignCode")) {
        String campaignCode = (String) arguments.get("campaignCode");
        __result.putString("campaignCode", campaignCode);
      } else {
        __result.putString("campaignCode", "\"\"");
      }
      return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCampaignCode() {
      // Returns null when campaignCode was never set; there is no default here.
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
      ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment that = (ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment) object;
      // A set campaignCode and an unset one never compare equal, whatever the value.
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
      // A null campaignCode contributes 0, so the hash then depends only on the action id.
      result = 31 * result + (getCampaignCode() != null ? getCampaignCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubscribePlanLoginFragmentToLoginAndSubscribeFragment(actionId=" + getActionId() + "){"
          + "campaignCode=" + getCampaignCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_subscribePlanLoginFragment_to_loginAndSubscribeFragment;
    }
  }
}
