/*
 * Declares the hook a component uses to inject fields into QnAFragment.
 */
package com.cydara.mytvsuper.atv.ui.setting;

public interface QnAFragment_GeneratedInjector {
  void injectQnAFragment(QnAFragment qnAFragment);
}
