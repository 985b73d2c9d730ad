/*
 * Declares the entry point a Hilt component calls to inject a CreateProfileStep2Fragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

public interface CreateProfileStep2Fragment_GeneratedInjector {
  void injectCreateProfileStep2Fragment(CreateProfileStep2Fragment createProfileStep2Fragment);
}
