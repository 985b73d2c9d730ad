/*
 * Declares the hook through which a Hilt component injects fields into a VerticalDetailsFragment.
 */
package com.cydara.mytvsuper.atv.ui.details;

public interface VerticalDetailsFragment_GeneratedInjector {
  void injectVerticalDetailsFragment(VerticalDetailsFragment verticalDetailsFragment);
}
