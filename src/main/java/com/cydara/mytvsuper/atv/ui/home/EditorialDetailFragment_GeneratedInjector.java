/*
 * Declares the one method a Hilt component implements to inject EditorialDetailFragment.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface EditorialDetailFragment_GeneratedInjector {
  void injectEditorialDetailFragment(EditorialDetailFragment editorialDetailFragment);
}
