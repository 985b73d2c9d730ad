/*
 * Supplies ChannelPreviewManager instances to Dagger. Each get call pulls a ChannelPreviewDao from
 * the held Provider and builds a new manager, so managers are not cached here. create wraps a
 * provider into a factory, and newInstance builds a manager directly from a DAO.
 */
package com.cydara.mytvsuper.atv.player;

import com.cydara.mytvsuper.atv.persistence.ChannelPreviewDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelPreviewManager_Factory implements Factory<ChannelPreviewManager> {
  private final Provider<ChannelPreviewDao> channelPreviewDaoProvider;

  public ChannelPreviewManager_Factory(
      Provider<ChannelPreviewDao> channelPreviewDaoProvider) {
    this.channelPreviewDaoProvider = channelPreviewDaoProvider;
  }

  @Override
  public ChannelPreviewManager get() {
    // The DAO is fetched on every call, so the manager receives whatever instance the provider
    // returns at that time.
    return newInstance(channelPreviewDaoProvider.get());
  }

  public static ChannelPreviewManager_Factory create(
      Provider<ChannelPreviewDao> channelPreviewDaoProvider) {
    return new ChannelPreviewManager_Factory(channelPreviewDaoProvider);
  }

  public static ChannelPreviewManager newInstance(ChannelPreviewDao channelPreviewDao) {
    return new ChannelPreviewManager(channelPreviewDao);
  }
}
