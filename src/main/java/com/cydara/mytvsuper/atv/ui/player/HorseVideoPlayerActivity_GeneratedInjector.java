/*
 * Declares the one method that injects dependencies into a HorseVideoPlayerActivity.
 */
package com.cydara.mytvsuper.atv.ui.player;

public interface HorseVideoPlayerActivity_GeneratedInjector {
  void injectHorseVideoPlayerActivity(HorseVideoPlayerActivity horseVideoPlayerActivity);
}
