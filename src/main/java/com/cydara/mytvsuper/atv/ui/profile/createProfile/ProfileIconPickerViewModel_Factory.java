/*
 * Builds ProfileIconPickerViewModel instances as a Dagger Factory. It keeps one Gone provider and,
 * on every get(), passes a freshly drawn value to newInstance.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileIconPickerViewModel_Factory implements Factory<ProfileIconPickerViewModel> {
  private final Provider<Gone> goneProvider;

  public ProfileIconPickerViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public ProfileIconPickerViewModel get() {
    // No instance is cached, so each call yields a new view model.
    return newInstance(goneProvider.get());
  }

  public static ProfileIconPickerViewModel_Factory create(Provider<Gone> goneProvider) {
    return new ProfileIconPickerViewModel_Factory(goneProvider);
  }

  public static ProfileIconPickerViewModel newInstance(Gone gone) {
    return new ProfileIconPickerViewModel(gone);
  }
}
