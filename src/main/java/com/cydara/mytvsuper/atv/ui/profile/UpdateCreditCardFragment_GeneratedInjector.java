/*
 * Declares the single method through which a Hilt component injects the fields of an
 * UpdateCreditCardFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface UpdateCreditCardFragment_GeneratedInjector {
  void injectUpdateCreditCardFragment(UpdateCreditCardFragment updateCreditCardFragment);
}
