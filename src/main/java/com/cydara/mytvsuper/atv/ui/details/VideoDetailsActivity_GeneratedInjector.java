/*
 * Declares the hook through which a Hilt component injects fields into a VideoDetailsActivity.
 */
package com.cydara.mytvsuper.atv.ui.details;

public interface VideoDetailsActivity_GeneratedInjector {
  void injectVideoDetailsActivity(VideoDetailsActivity videoDetailsActivity);
}
