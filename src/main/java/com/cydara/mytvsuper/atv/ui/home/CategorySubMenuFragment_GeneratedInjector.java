/*
 * Declares the one method a Hilt component implements to inject CategorySubMenuFragment.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface CategorySubMenuFragment_GeneratedInjector {
  void injectCategorySubMenuFragment(CategorySubMenuFragment categorySubMenuFragment);
}
