/*
 * Provides the two navigation actions that leave LoginAndSubscribeFragment: one to the login
 * fragment and one to the register-and-subscribe fragment. Each static factory method returns a
 * fresh action object. Callers chain its setters, which fill a private map. The navigation library
 * then reads getActionId for the graph action and getArguments for a Bundle. getArguments writes
 * every argument and fills unset ones with defaults, so the receiving side always finds each key.
 * equals, hashCode and toString cover both the arguments and the action ID.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cydara.mytvsuper.atv.R;

import java.util.HashMap;

public class LoginAndSubscribeFragmentDirections {
  private LoginAndSubscribeFragmentDirections() {
  }

  /**
   * Starts with no arguments set. newPair, sideMenuId, clipID and networkCode fall back to their
   * defaults until their setters are called.
   */
  public static ActionLoginAndSubscribeFragmentToLoginFragment actionLoginAndSubscribeFragmentToLoginFragment(
      ) {
    return new ActionLoginAndSubscribeFragmentToLoginFragment();
  }

  public static ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment actionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment(
      ) {
    return new ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment();
  }

  /**
   * Action to the login fragment that carries up to four arguments: newPair, sideMenuId, clipID
   * and networkCode.
   */
  public static class ActionLoginAndSubscribeFragmentToLoginFragment implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private ActionLoginAndSubscribeFragmentToLoginFragment() {
    }

    public ActionLoginAndSubscribeFragmentToLoginFragment setNewPair(boolean newPair) {
      // Autoboxed to Boolean here; getArguments and getNewPair unbox it again.
      this.arguments.put("newPair", newPair);
      return this;
    }

    public ActionLoginAndSubscribeFragmentToLoginFragment setSideMenuId(int sideMenuId) {
      this.arguments.put("sideMenuId", sideMenuId);
      return this;
    }

    public ActionLoginAndSubscribeFragmentToLoginFragment setClipID(int clipID) {
      this.arguments.put("clipID", clipID);
      return this;
    }

    public ActionLoginAndSubscribeFragmentToLoginFragment setNetworkCode(
        String networkCode) {
      // Only networkCode can be null-checked, because the other three setters take primitives.
      if (networkCode == null) {
        throw new IllegalArgumentException("Argument \"networkCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("networkCode", networkCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is written even when unset: false for newPair, 0 for sideMenuId and clipID, and
      // the literal two-quote-character string for networkCode.
      Bundle __result = new Bundle();
      if (arguments.containsKey("newPair")) {
        // Only setNewPair writes this key, so the stored value is always a Boolean and the cast
        // unboxes it.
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

    @Override
    public int getActionId() {
      // Resource ID of the navigation-graph action; it is also folded into equals, hashCode and
      // toString.
      return R.id.action_loginAndSubscribeFragment_to_loginFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getNewPair() {
      // Falls back to the same false default that getArguments writes.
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
    public String getNetworkCode() {
      // Unlike the other getters and getArguments, this returns null when networkCode was never
      // set.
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
      ActionLoginAndSubscribeFragmentToLoginFragment that = (ActionLoginAndSubscribeFragmentToLoginFragment) object;
      // Key presence is compared before the value. An action with newPair set explicitly to false
      // therefore differs from one never set, although both getters return false.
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
      // Example with nothing set: 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961 for sideMenuId, 961 * 31
      // = 29791 for clipID, 29791 * 31 = 923521 for a null networkCode, and finally 923521 * 31 +
      // actionId = 28629151 + actionId. Larger values wrap on int overflow. Key presence is not
      // hashed, so an unset field and one set to its default hash alike, which equals permits.
      result = 31 * result + (getNewPair() ? 1 : 0);
      result = 31 * result + getSideMenuId();
      result = 31 * result + getClipID();
      result = 31 * result + (getNetworkCode() != null ? getNetworkCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset networkCode shows as null while an unset int shows 0.
      return "ActionLoginAndSubscribeFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "newPair=" + getNewPair()
          + ", sideMenuId=" + getSideMenuId()
          + ", clipID=" + getClipID()
          + ", networkCode=" + getNetworkCode()
          + "}";
    }
  }

  /**
   * Action to the register-and-subscribe fragment that carries only campaignCode.
   */
  public static class ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment() {
    }

    public ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment setCampaignCode(
        String campaignCode) {
      // Rejects null, so the map never stores a null code and getArguments never writes one.
      if (campaignCode == null) {
        throw new IllegalArgumentException("Argument \"campaignCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("campaignCode", campaignCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("campaignCode")) {
        String campaignCode = (String) arguments.get("campaignCode");
        __result.putString("campaignCode", campaignCode);
      } else {
        // An unset code is sent as the literal two-quote-character string.
        __result.putString("campaignCode", "\"\"");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginAndSubscribeFragment_to_registerAndSubscribeFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCampaignCode() {
      // Returns null when unset, even though getArguments sends the default.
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
      ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment that = (ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment) object;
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
      // Example with no code: 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getCampaignCode() != null ? getCampaignCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment(actionId=" + getActionId() + "){"
          + "campaignCode=" + getCampaignCode()
          + "}";
    }
  }
}
