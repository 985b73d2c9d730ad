/*
 * Declares the hook through which a Hilt component injects fields into a VideoDetailsFragment.
 */
package com.cydara.mytvsuper.atv.ui.details;

public interface VideoDetailsFragment_GeneratedInjector {
  void injectVideoDetailsFragment(VideoDetailsFragment videoDetailsFragment);
}
