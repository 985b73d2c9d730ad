/*
 * Declares the one method that injects dependencies into a LivePlayerActivity.
 */
package com.cydara.mytvsuper.atv.ui.player;

public interface LivePlayerActivity_GeneratedInjector {
  void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity);
}
