/*
 * Interface the Hilt component implements to inject MainActivity's fields.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
