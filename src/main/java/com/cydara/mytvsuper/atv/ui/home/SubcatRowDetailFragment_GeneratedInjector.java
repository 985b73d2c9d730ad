/*
 * Interface the Hilt component implements to inject SubcatRowDetailFragment's fields.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface SubcatRowDetailFragment_GeneratedInjector {
  void injectSubcatRowDetailFragment(SubcatRowDetailFragment subcatRowDetailFragment);
}
