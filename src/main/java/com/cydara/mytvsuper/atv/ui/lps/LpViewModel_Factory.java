/*
 * Builds LpViewModel instances from a HomeRepository provider. get asks the provider for a
 * repository on every call and passes it to newInstance, which calls the constructor directly.
 */
package com.cydara.mytvsuper.atv.ui.lps;

import com.cydara.mytvsuper.atv.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LpViewModel_Factory implements Factory<LpViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public LpViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LpViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LpViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new LpViewModel_Factory(repositoryProvider);
  }

  /**
   * Takes no provider, so the caller supplies the repository itself.
   */
  public static LpViewModel newInstance(HomeRepository repository) {
    return new LpViewModel(repository);
  }
}
