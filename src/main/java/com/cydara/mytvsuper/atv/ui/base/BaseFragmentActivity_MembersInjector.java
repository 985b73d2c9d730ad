/*
 * Injects the language string into a BaseFragmentActivity by writing its non-private language
 * field directly. injectMembers() fetches a value from the provider on each call and delegates to
 * the static injectLanguage(). Other code can call injectLanguage() to set the field without any
 * provider.
 */
package com.cydara.mytvsuper.atv.ui.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseFragmentActivity<VB>> {
  private final Provider<String> languageProvider;

  public BaseFragmentActivity_MembersInjector(Provider<String> languageProvider) {
    this.languageProvider = languageProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseFragmentActivity<VB>> create(
      Provider<String> languageProvider) {
    return new BaseFragmentActivity_MembersInjector<VB>(languageProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity<VB> instance) {
    injectLanguage(instance, languageProvider.get());
  }

  public static <VB extends ViewBinding> void injectLanguage(BaseFragmentActivity<VB> instance,
      String language) {
    instance.language = language;
  }
}
