package com.cydara.mytvsuper.atv.ui.profile.createProfile;

/**
 * Entry point the component uses to inject fields into a CreateProfileFragment.
 */
public interface CreateProfileFragment_GeneratedInjector {
  void injectCreateProfileFragment(CreateProfileFragment createProfileFragment);
}
