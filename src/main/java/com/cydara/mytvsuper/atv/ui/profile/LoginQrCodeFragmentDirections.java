/*
 * Supplies the navigation action from the QR code login screen to the login screen, carrying the
 * four arguments that LoginFragmentArgs reads. The action starts with no arguments set, and
 * chained setters fill an untyped map. getArguments writes all four keys into a Bundle, using
 * false, 0, 0 or the two-quote text for any argument that was not set. getActionId names the
 * action resource that navigation follows.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cydara.mytvsuper.atv.R;

import java.util.HashMap;

public class LoginQrCodeFragmentDirections {
  private LoginQrCodeFragmentDirections() {
  }

  @NonNull
  public static ActionLoginQrcodeFragmentToLoginFragment actionLoginQrcodeFragmentToLoginFragment(
      ) {
    return new ActionLoginQrcodeFragmentToLoginFragment();
  }

  @SuppressWarnings("unchecked")
  public static class ActionLoginQrcodeFragmentToLoginFragment implements NavDirections {
    /**
     * Empty until a setter runs. Whether a key is present records that the caller set it, and
     * equals checks this apart from the value.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginQrcodeFragmentToLoginFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginQrcodeFragmentToLoginFragment setNewPair(boolean newPair) {
      // Each setter overwrites any earlier value and returns this action for chaining.
      this.arguments.put("newPair", newPair);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginQrcodeFragmentToLoginFragment setSideMenuId(int sideMenuId) {
      this.arguments.put("sideMenuId", sideMenuId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginQrcodeFragmentToLoginFragment setClipID(int clipID) {
      this.arguments.put("clipID", clipID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginQrcodeFragmentToLoginFragment setNetworkCode(@NonNull String networkCode) {
      // An explicit null check, because the annotation alone does not reject a null at runtime.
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
      // The defaults match those in LoginFragmentArgs.fromBundle, so the receiving screen reads
      // the same values whether a key was set to its default or left unset.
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
        // The two-character text of two double quotes, the same default LoginFragmentArgs stores
        // when the key is absent.
        __result.putString("networkCode", "\"\"");
      }
      return __result;
    }

    /**
     * These getters, and equals, hashCode and toString, read a boolean or int argument that was
     * never set as its default (false or 0), as getArguments does.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNetworkCode() {
      return (String) arguments.get("networkCode");
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action resource this object stands for.
      return R.id.action_loginQrcodeFragment_to_loginFragment;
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
      ActionLoginQrcodeFragmentToLoginFragment that = (ActionLoginQrcodeFragmentToLoginFragment) object;
      // Presence is compared before values. For example, an action with setNewPair(false) is not
      // equal to one with no setNewPair call, even though both produce the same Bundle.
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
      // Presence is not part of the hash. For a fresh action (false, 0, 0, null network code), the
      // value goes 31, 961, 29791, 923521, and the result is 28629151 plus the action id.
      result = 31 * result + (getNewPair() ? 1 : 0);
      result = 31 * result + getSideMenuId();
      result = 31 * result + getClipID();
      result = 31 * result + (getNetworkCode() != null ? getNetworkCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginQrcodeFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "newPair=" + getNewPair()
          + ", sideMenuId=" + getSideMenuId()
          + ", clipID=" + getClipID()
          + ", networkCode=" + getNetworkCode()
          + "}";
    }
  }
}
