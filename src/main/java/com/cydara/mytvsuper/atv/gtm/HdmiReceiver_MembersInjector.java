/*
 * Sets the customerDao and gone fields on an existing HdmiReceiver from two Provider objects that
 * are held since construction. injectMembers asks each provider for one value per call,
 * customerDao first and then gone, and passes each value to a static setter. Code that already has
 * the values can call those setters directly. The fields are assigned directly, so HdmiReceiver
 * must leave them visible to this package, and they stay unset until an injection runs.
 */
package com.cydara.mytvsuper.atv.gtm;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HdmiReceiver_MembersInjector implements MembersInjector<HdmiReceiver> {
  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public HdmiReceiver_MembersInjector(Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<HdmiReceiver> create(Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    return new HdmiReceiver_MembersInjector(customerDaoProvider, goneProvider);
  }

  // Each call fetches fresh values from the providers, so whether two receivers share one instance
  // is decided by the provider and not here.
  @Override
  public void injectMembers(HdmiReceiver instance) {
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  // Writes the field with no null check, so a null from the caller is stored as is.
  public static void injectCustomerDao(HdmiReceiver instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(HdmiReceiver instance, Gone gone) {
    instance.gone = gone;
  }
}
