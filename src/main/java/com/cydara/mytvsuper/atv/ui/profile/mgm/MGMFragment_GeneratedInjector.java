/*
 * Declares the hook a component uses to inject fields into MGMFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

public interface MGMFragment_GeneratedInjector {
  void injectMGMFragment(MGMFragment mGMFragment);
}
