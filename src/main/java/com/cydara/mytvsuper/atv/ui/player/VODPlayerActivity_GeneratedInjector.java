/*
 * Declares the one method that injects dependencies into a VODPlayerActivity.
 */
package com.cydara.mytvsuper.atv.ui.player;

public interface VODPlayerActivity_GeneratedInjector {
  void injectVODPlayerActivity(VODPlayerActivity vODPlayerActivity);
}
