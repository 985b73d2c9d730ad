/*
 * Fills the two listener fields of a VideoDetailsFragment, an OnEpisodeClickListener and an
 * OnNextOrPreviousEpisodeListener, from providers captured by create. Unlike the vertical
 * fragment's injector, it sets no language field and calls no base-class injector. injectMembers
 * therefore only runs the two static helpers, each of which writes a field directly and needs that
 * field visible to this package.
 */
package com.cydara.mytvsuper.atv.ui.details;

import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener;
import com.cydara.mytvsuper.atv.listener.OnNextOrPreviousEpisodeListener;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoDetailsFragment_MembersInjector implements MembersInjector<VideoDetailsFragment> {
  // Each provider is asked once per injectMembers call, so the listener a fragment receives
  // depends on the provider's scope, not on this class.
  private final Provider<OnEpisodeClickListener> onEpisodeClickListenerProvider;

  private final Provider<OnNextOrPreviousEpisodeListener> onNextOrPreviousEpisodeListenerProvider;

  public VideoDetailsFragment_MembersInjector(
      Provider<OnEpisodeClickListener> onEpisodeClickListenerProvider,
      Provider<OnNextOrPreviousEpisodeListener> onNextOrPreviousEpisodeListenerProvider) {
    this.onEpisodeClickListenerProvider = onEpisodeClickListenerProvider;
    this.onNextOrPreviousEpisodeListenerProvider = onNextOrPreviousEpisodeListenerProvider;
  }

  public static MembersInjector<VideoDetailsFragment> create(
      Provider<OnEpisodeClickListener> onEpisodeClickListenerProvider,
      Provider<OnNextOrPreviousEpisodeListener> onNextOrPreviousEpisodeListenerProvider) {
    return new VideoDetailsFragment_MembersInjector(onEpisodeClickListenerProvider, onNextOrPreviousEpisodeListenerProvider);
  }

  @Override
  public void injectMembers(VideoDetailsFragment instance) {
    injectOnEpisodeClickListener(instance, onEpisodeClickListenerProvider.get());
    // The two writes are independent, and either field can be set alone through its static helper.
    injectOnNextOrPreviousEpisodeListener(instance, onNextOrPreviousEpisodeListenerProvider.get());
  }

  public static void injectOnEpisodeClickListener(VideoDetailsFragment instance,
      OnEpisodeClickListener onEpisodeClickListener) {
    instance.onEpisodeClickListener = onEpisodeClickListener;
  }

  public static void injectOnNextOrPreviousEpisodeListener(VideoDetailsFragment instance,
      OnNextOrPreviousEpisodeListener onNextOrPreviousEpisodeListener) {
    instance.onNextOrPreviousEpisodeListener = onNextOrPreviousEpisodeListener;
  }
}
