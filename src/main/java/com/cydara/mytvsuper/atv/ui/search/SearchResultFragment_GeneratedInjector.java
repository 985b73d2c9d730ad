/*
 * Declares the hook a component uses to inject fields into SearchResultFragment.
 */
package com.cydara.mytvsuper.atv.ui.search;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
