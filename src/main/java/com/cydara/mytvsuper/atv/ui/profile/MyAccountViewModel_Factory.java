/*
 * Creates MyAccountViewModel instances for Dagger from three providers: a HomeRepository, a Gone
 * instance and a CheckDrmIdSchedulerTransformer. get() resolves all three on every call and passes
 * them to newInstance(), which calls the view model constructor in that order. create() only wraps
 * the providers and resolves nothing until get() runs.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider;

  public MyAccountViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<Gone> goneProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.goneProvider = goneProvider;
    this.checkDrmIdSchedulerTransformerProvider = checkDrmIdSchedulerTransformerProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Java evaluates arguments from left to right, so the repository is resolved first. If a
    // provider throws, construction stops before any later provider is asked.
    return newInstance(repositoryProvider.get(), goneProvider.get(), checkDrmIdSchedulerTransformerProvider.get());
  }

  public static MyAccountViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<Gone> goneProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    return new MyAccountViewModel_Factory(repositoryProvider, goneProvider, checkDrmIdSchedulerTransformerProvider);
  }

  /**
   * Takes already resolved dependencies, so code outside Dagger can build the view model, and the
   * parameter order must match the view model constructor.
   */
  public static MyAccountViewModel newInstance(HomeRepository repository, Gone gone,
      CheckDrmIdSchedulerTransformer checkDrmIdSchedulerTransformer) {
    return new MyAccountViewModel(repository, gone, checkDrmIdSchedulerTransformer);
  }
}
