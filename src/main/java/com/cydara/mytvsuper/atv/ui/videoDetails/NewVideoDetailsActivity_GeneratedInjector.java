/*
 * Declares the one method through which a component injects the video details activity.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

public interface NewVideoDetailsActivity_GeneratedInjector {
  void injectNewVideoDetailsActivity(NewVideoDetailsActivity newVideoDetailsActivity);
}
