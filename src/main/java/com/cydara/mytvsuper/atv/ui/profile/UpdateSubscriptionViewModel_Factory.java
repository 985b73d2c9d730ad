/*
 * Builds UpdateSubscriptionViewModel instances. get() takes a Gone from its provider and passes it
 * to the constructor through newInstance, so every call creates a new view model. newInstance
 * serves callers that already hold the dependency.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateSubscriptionViewModel_Factory implements Factory<UpdateSubscriptionViewModel> {
  private final Provider<Gone> goneProvider;

  public UpdateSubscriptionViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public UpdateSubscriptionViewModel get() {
    // The provider is asked again on each call, so the Gone instance passed in may or may not be
    // shared, depending on its binding's scope.
    return newInstance(goneProvider.get());
  }

  public static UpdateSubscriptionViewModel_Factory create(Provider<Gone> goneProvider) {
    return new UpdateSubscriptionViewModel_Factory(goneProvider);
  }

  public static UpdateSubscriptionViewModel newInstance(Gone gone) {
    return new UpdateSubscriptionViewModel(gone);
  }
}
