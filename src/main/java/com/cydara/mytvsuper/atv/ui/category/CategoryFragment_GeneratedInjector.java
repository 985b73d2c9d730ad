/*
 * Declares the single method through which a CategoryFragment receives its injected members.
 */
package com.cydara.mytvsuper.atv.ui.category;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
