/*
 * Sets a TimeSlotPopUpFragment's subMenuCallback field from a Dagger provider. injectMembers asks
 * the provider for a value on every call and hands it to injectSubMenuCallback, which assigns it
 * straight to the field.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import com.cydara.mytvsuper.atv.listener.SubMenuCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSlotPopUpFragment_MembersInjector implements MembersInjector<TimeSlotPopUpFragment> {
  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  public TimeSlotPopUpFragment_MembersInjector(
      Provider<SubMenuCallback> subMenuCallbackProvider) {
    this.subMenuCallbackProvider = subMenuCallbackProvider;
  }

  public static MembersInjector<TimeSlotPopUpFragment> create(
      Provider<SubMenuCallback> subMenuCallbackProvider) {
    return new TimeSlotPopUpFragment_MembersInjector(subMenuCallbackProvider);
  }

  @Override
  public void injectMembers(TimeSlotPopUpFragment instance) {
    // Whatever the provider returns, null included, is stored as it is, with no check at this
    // step.
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
  }

  public static void injectSubMenuCallback(TimeSlotPopUpFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }
}
