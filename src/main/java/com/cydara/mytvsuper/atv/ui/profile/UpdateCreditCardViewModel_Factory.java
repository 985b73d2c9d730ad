/*
 * Builds UpdateCreditCardViewModel instances. get() draws a Gone and a Moshi from their providers
 * and passes both to the constructor through newInstance. create only wraps the two providers, and
 * newInstance lets a caller that already holds both dependencies skip the providers.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.squareup.moshi.Moshi;
import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCreditCardViewModel_Factory implements Factory<UpdateCreditCardViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<Moshi> moshiProvider;

  public UpdateCreditCardViewModel_Factory(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider) {
    this.goneProvider = goneProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UpdateCreditCardViewModel get() {
    // Nothing is cached here, so every get() call constructs a fresh view model.
    return newInstance(goneProvider.get(), moshiProvider.get());
  }

  public static UpdateCreditCardViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider) {
    return new UpdateCreditCardViewModel_Factory(goneProvider, moshiProvider);
  }

  public static UpdateCreditCardViewModel newInstance(Gone gone, Moshi moshi) {
    return new UpdateCreditCardViewModel(gone, moshi);
  }
}
