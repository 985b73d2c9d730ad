/*
 * Lets a Dagger component inject fields into a TNCPopUpFragment instance.
 */
package com.cydara.mytvsuper.atv.ui.popup;

public interface TNCPopUpFragment_GeneratedInjector {
  void injectTNCPopUpFragment(TNCPopUpFragment tNCPopUpFragment);
}
