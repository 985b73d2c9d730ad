/*
 * Declares the single method through which a Hilt component injects the fields of a
 * CreateProfileActivity.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

public interface CreateProfileActivity_GeneratedInjector {
  void injectCreateProfileActivity(CreateProfileActivity createProfileActivity);
}
