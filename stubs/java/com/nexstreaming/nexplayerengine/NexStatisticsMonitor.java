// Stand-in for the NexPlayer SDK statistics monitor: only the members this project calls.
package com.nexstreaming.nexplayerengine;

import java.util.Map;

public class NexStatisticsMonitor {
    public enum GeneralStatisticsMetric { CUR_NETWORK_BW_BPS }

    public enum HttpStatisticsMetric { CONNECT }

    public enum HttpStatisticsParamKey { RESOURCE_URL }

    public interface IStatisticsListener {
        void onUpdated(int statisticsType, Map<Object, Object> statisticsData);
    }

    private final NexPlayer player;
    private IStatisticsListener listener;

    public NexStatisticsMonitor(NexPlayer player) {
        this.player = player;
    }

    public void setListener(IStatisticsListener listener) {
        this.listener = listener;
    }

    public IStatisticsListener getListener() { return listener; }
}
