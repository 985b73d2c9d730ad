/*
 * Declares the single method through which a SplashActivity receives its injected members.
 */
package com.cydara.mytvsuper.atv.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
