/*
 * Declares the single method through which a Hilt component injects the fields of a
 * TestLoginPinOrCodeActivity.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface TestLoginPinOrCodeActivity_GeneratedInjector {
  void injectTestLoginPinOrCodeActivity(TestLoginPinOrCodeActivity testLoginPinOrCodeActivity);
}
