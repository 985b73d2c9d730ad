/*
 * Fills four fields of a SuperApplication from Dagger Provider objects by implementing
 * MembersInjector. The constructor, or create, stores the providers. injectMembers then asks each
 * provider for a value and hands it to a static setter that assigns the matching field. The static
 * setters can also be called alone with a value already in hand, which skips the providers.
 */
package com.cydara.mytvsuper.atv;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.NetworkTrackingHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperApplication_MembersInjector implements MembersInjector<SuperApplication> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<NetworkTrackingHelper> networkTrackingHelperProvider;

  public SuperApplication_MembersInjector(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<NetworkTrackingHelper> networkTrackingHelperProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.networkTrackingHelperProvider = networkTrackingHelperProvider;
  }

  public static MembersInjector<SuperApplication> create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<NetworkTrackingHelper> networkTrackingHelperProvider) {
    return new SuperApplication_MembersInjector(goneProvider, customerDaoProvider, dataStoreManagerProvider, networkTrackingHelperProvider);
  }

  @Override
  public void injectMembers(SuperApplication instance) {
    // Fields are filled in a fixed order: gone, customerDao, dataStoreManager,
    // networkTrackingHelper. Each get() runs on every injectMembers call, so injecting twice asks
    // every provider again.
    injectGone(instance, goneProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectNetworkTrackingHelper(instance, networkTrackingHelperProvider.get());
  }

  public static void injectGone(SuperApplication instance, Gone gone) {
    // The field is assigned directly, so SuperApplication's gone field must be visible within this
    // package rather than private, and the same holds for the three setters below.
    instance.gone = gone;
  }

  public static void injectCustomerDao(SuperApplication instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectDataStoreManager(SuperApplication instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectNetworkTrackingHelper(SuperApplication instance,
      NetworkTrackingHelper networkTrackingHelper) {
    instance.networkTrackingHelper = networkTrackingHelper;
  }
}
