/*
 * Fills the two injectable fields of a VerticalDetailsFragment. The language string belongs to the
 * base fragment and is set through BaseFragment_MembersInjector; the OnEpisodeClickListener is set
 * through the static helper below. create captures the providers once, and each injectMembers call
 * asks both providers again, so whether instances are shared depends on the providers' scope.
 */
package com.cydara.mytvsuper.atv.ui.details;

import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerticalDetailsFragment_MembersInjector implements MembersInjector<VerticalDetailsFragment> {
  private final Provider<String> languageProvider;

  private final Provider<OnEpisodeClickListener> onEpisodeClickListenerProvider;

  public VerticalDetailsFragment_MembersInjector(Provider<String> languageProvider,
      Provider<OnEpisodeClickListener> onEpisodeClickListenerProvider) {
    this.languageProvider = languageProvider;
    this.onEpisodeClickListenerProvider = onEpisodeClickListenerProvider;
  }

  public static MembersInjector<VerticalDetailsFragment> create(
      Provider<String> languageProvider,
      Provider<OnEpisodeClickListener> onEpisodeClickListenerProvider) {
    return new VerticalDetailsFragment_MembersInjector(languageProvider, onEpisodeClickListenerProvider);
  }

  @Override
  public void injectMembers(VerticalDetailsFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectOnEpisodeClickListener(instance, onEpisodeClickListenerProvider.get());
  }

  public static void injectOnEpisodeClickListener(VerticalDetailsFragment instance,
      OnEpisodeClickListener onEpisodeClickListener) {
    // A direct field write, so the fragment's onEpisodeClickListener field must stay visible to
    // this package.
    instance.onEpisodeClickListener = onEpisodeClickListener;
  }
}
