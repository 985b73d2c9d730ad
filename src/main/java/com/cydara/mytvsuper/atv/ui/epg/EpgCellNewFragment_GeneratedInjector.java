/*
 * Declares the method a Hilt component calls to inject the fields of an EpgCellNewFragment.
 */
package com.cydara.mytvsuper.atv.ui.epg;

public interface EpgCellNewFragment_GeneratedInjector {
  void injectEpgCellNewFragment(EpgCellNewFragment epgCellNewFragment);
}
