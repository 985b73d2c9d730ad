/*
 * Fills a CategorySubMenuFragment's injected fields: the language string, a SubMenuCallback and
 * the fragment's nested CategorySubMenuCallback type. injectMembers resolves the three providers
 * once per call. It routes language through the base fragment's injector, then sets the two
 * callbacks with this class's own static setters, in the order they are declared.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategorySubMenuFragment_MembersInjector implements MembersInjector<CategorySubMenuFragment> {
  private final Provider<String> languageProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  /**
   * The provider's type is a type nested in the fragment, so its binding decides which object ends
   * up in categorySubMenuCallback.
   */
  private final Provider<CategorySubMenuFragment.CategorySubMenuCallback> categorySubMenuCallbackProvider;

  public CategorySubMenuFragment_MembersInjector(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<CategorySubMenuFragment.CategorySubMenuCallback> categorySubMenuCallbackProvider) {
    this.languageProvider = languageProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
    this.categorySubMenuCallbackProvider = categorySubMenuCallbackProvider;
  }

  public static MembersInjector<CategorySubMenuFragment> create(
      Provider<String> languageProvider, Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<CategorySubMenuFragment.CategorySubMenuCallback> categorySubMenuCallbackProvider) {
    return new CategorySubMenuFragment_MembersInjector(languageProvider, subMenuCallbackProvider, categorySubMenuCallbackProvider);
  }

  @Override
  public void injectMembers(CategorySubMenuFragment instance) {
    // The base fragment's static setter owns the language field, so it is used here instead of a
    // local setter.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
    injectCategorySubMenuCallback(instance, categorySubMenuCallbackProvider.get());
  }

  public static void injectSubMenuCallback(CategorySubMenuFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }

  /**
   * Assigns the field directly with no null check; a fragment injected twice simply has the value
   * replaced.
   */
  public static void injectCategorySubMenuCallback(CategorySubMenuFragment instance,
      CategorySubMenuFragment.CategorySubMenuCallback categorySubMenuCallback) {
    instance.categorySubMenuCallback = categorySubMenuCallback;
  }
}
