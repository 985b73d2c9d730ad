/*
 * Declares the single method through which a ParentalControlFragment gets its fields injected.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface ParentalControlFragment_GeneratedInjector {
  void injectParentalControlFragment(ParentalControlFragment parentalControlFragment);
}
