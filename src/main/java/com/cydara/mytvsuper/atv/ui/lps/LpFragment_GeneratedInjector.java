/*
 * Declares the one method that injects dependencies into an LpFragment instance.
 */
package com.cydara.mytvsuper.atv.ui.lps;

public interface LpFragment_GeneratedInjector {
  void injectLpFragment(LpFragment lpFragment);
}
