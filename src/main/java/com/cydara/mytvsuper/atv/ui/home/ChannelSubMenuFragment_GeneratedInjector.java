/*
 * Declares the one method a Hilt component implements to inject ChannelSubMenuFragment.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface ChannelSubMenuFragment_GeneratedInjector {
  void injectChannelSubMenuFragment(ChannelSubMenuFragment channelSubMenuFragment);
}
