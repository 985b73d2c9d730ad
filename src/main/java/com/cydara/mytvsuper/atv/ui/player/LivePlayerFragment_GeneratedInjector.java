/*
 * Declares the one method that injects dependencies into a LivePlayerFragment.
 */
package com.cydara.mytvsuper.atv.ui.player;

public interface LivePlayerFragment_GeneratedInjector {
  void injectLivePlayerFragment(LivePlayerFragment livePlayerFragment);
}
