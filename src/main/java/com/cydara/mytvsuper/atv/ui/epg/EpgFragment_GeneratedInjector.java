/*
 * Declares the method a Hilt component calls to inject the fields of an EpgFragment.
 */
package com.cydara.mytvsuper.atv.ui.epg;

public interface EpgFragment_GeneratedInjector {
  void injectEpgFragment(EpgFragment epgFragment);
}
