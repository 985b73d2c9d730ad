/*
 * Declares the one method through which a component injects the video details fragment.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

public interface NewVideoDetailsFragment_GeneratedInjector {
  void injectNewVideoDetailsFragment(NewVideoDetailsFragment newVideoDetailsFragment);
}
