/*
 * Lets a Dagger component inject fields into a CheckPinPopUpFragment instance.
 */
package com.cydara.mytvsuper.atv.ui.popup;

public interface CheckPinPopUpFragment_GeneratedInjector {
  void injectCheckPinPopUpFragment(CheckPinPopUpFragment checkPinPopUpFragment);
}
