/*
 * Declares the single method through which a Hilt component injects the fields of a
 * CreateProfileStep1Fragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

public interface CreateProfileStep1Fragment_GeneratedInjector {
  void injectCreateProfileStep1Fragment(
      CreateProfileStep1Fragment createProfileStep1Fragment);
}
