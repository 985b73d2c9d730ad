/*
 * Declares the entry point a Hilt component calls to inject a ProfileIconPickerActivity.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

public interface ProfileIconPickerActivity_GeneratedInjector {
  void injectProfileIconPickerActivity(ProfileIconPickerActivity profileIconPickerActivity);
}
