// Stand-in for the Youbora lib6 (NPAW) plugin: only the members this project calls. It links the
// content and ads adapters to the options; nothing is sent to any collector.
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.adapter.AdAdapter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Plugin {
    private Options options;
    private final Context context;
    private Activity activity;
    private PlayerAdapter adapter;
    private AdAdapter adsAdapter;

    public Plugin(Options options, Context context) {
        this.options = options == null ? new Options() : options;
        this.context = context;
    }

    public Options getOptions() { return options; }
    public void setOptions(Options options) { this.options = options; }

    public Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }

    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }

    public Boolean getIsLive() {
        return options.getContentIsLive();
    }

    public PlayerAdapter getAdapter() { return adapter; }

    public void setAdapter(PlayerAdapter adapter) {
        if (this.adapter != null && this.adapter != adapter) removeAdapter();
        this.adapter = adapter;
        if (adapter != null) adapter.setPlugin(this);
    }

    public void removeAdapter() { removeAdapter(true); }

    public void removeAdapter(boolean stopPings) {
        if (adapter != null) {
            if (stopPings) adapter.fireStop();
            adapter.dispose();
            adapter.setPlugin(null);
            adapter = null;
        }
    }

    public AdAdapter getAdsAdapter() { return adsAdapter; }

    public void setAdsAdapter(AdAdapter adsAdapter) {
        if (this.adsAdapter != null && this.adsAdapter != adsAdapter) removeAdsAdapter();
        this.adsAdapter = adsAdapter;
        if (adsAdapter != null) adsAdapter.setPlugin(this);
    }

    public void removeAdsAdapter() {
        if (adsAdapter != null) {
            adsAdapter.dispose();
            adsAdapter.setPlugin(null);
            adsAdapter = null;
        }
    }

    public void fireFatalError(String code, String message, String errorMetadata, Exception exception) {
        if (adapter != null) adapter.fireFatalError(code, message, errorMetadata);
    }
}
