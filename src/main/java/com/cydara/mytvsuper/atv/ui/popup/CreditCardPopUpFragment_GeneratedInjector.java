/*
 * Lets a Dagger component inject fields into a CreditCardPopUpFragment instance.
 */
package com.cydara.mytvsuper.atv.ui.popup;

public interface CreditCardPopUpFragment_GeneratedInjector {
  void injectCreditCardPopUpFragment(CreditCardPopUpFragment creditCardPopUpFragment);
}
