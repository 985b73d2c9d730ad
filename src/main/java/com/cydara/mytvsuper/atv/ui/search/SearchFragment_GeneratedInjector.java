/*
 * Declares the hook a component uses to inject fields into SearchFragment.
 */
package com.cydara.mytvsuper.atv.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
