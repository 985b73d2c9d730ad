/*
 * Fills the language field of a BaseFragment, whatever its ViewBinding type. injectMembers() asks
 * the provider for a string on every call and passes it to the static injectLanguage().
 * injectLanguage() assigns the field directly, which is why that field cannot be private.
 */
package com.cydara.mytvsuper.atv.ui.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseFragment<VB>> {
  private final Provider<String> languageProvider;

  public BaseFragment_MembersInjector(Provider<String> languageProvider) {
    this.languageProvider = languageProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseFragment<VB>> create(
      Provider<String> languageProvider) {
    return new BaseFragment_MembersInjector<VB>(languageProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VB> instance) {
    injectLanguage(instance, languageProvider.get());
  }

  public static <VB extends ViewBinding> void injectLanguage(BaseFragment<VB> instance,
      String language) {
    instance.language = language;
  }
}
