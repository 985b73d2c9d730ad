/*
 * Holds process-wide ExoPlayer helpers that are created lazily: an HTTP data source factory, a
 * download cache with its directory and database, and a DRM session manager lookup. Each cached
 * getter is static synchronized on the class. The first caller builds the object, and every later
 * caller gets the same instance whatever Context it passes. getDownloadCache pulls in
 * getDownloadDirectory and getDatabaseProvider, and buildReadOnlyCacheDataSource can wrap that
 * cache for reading. DRM setup goes through getDrmSessionManager, which reports an unavailable
 * manager as null.
 */
package com.cydara.media.player.exoplayer;

import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.UUID;

public class ExoUtil {
    public static final String TAG = "ExoUtil";


    private static final boolean USE_CRONET_FOR_NETWORKING = false;

    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    /**
     * Singletons filled on first use by the getters below and never reset.
     */
    private static Cache downloadCache;
    private static File downloadDirectory;
    private static DatabaseProvider databaseProvider;
    private static HttpDataSource.Factory httpDataSourceFactory;

    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            // Installs a cookie manager as the JVM-wide default handler, accepting cookies only
            // from the server that set them; this happens once, together with the first factory.
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    public static synchronized Cache getDownloadCache(Context context){
        if (downloadCache == null) {
            File downloadContentDirectory =
                    new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY);
            // Least-recently-used eviction keeps content under 100 * 1024 * 1024 = 104857600
            // bytes, stored in the downloads subfolder.
            downloadCache =
                    new SimpleCache(
                            downloadContentDirectory,
                            new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                            getDatabaseProvider(context));
        }
        return downloadCache;
    }

    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // Prefers app-specific external storage; getExternalFilesDir returns null when that is
            // unavailable, and internal storage is used instead.
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // Built once and shared by every later caller.
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }


    /**
     * Returns null, so callers must handle a missing factory.
     */
    public static synchronized HttpDataSource.Factory getOKHttpDataSourceFactory(Context context){
        return null;
    }

    /**
     * Reads from the cache first and fetches misses from upstreamFactory without writing them
     * back, because the write sink factory is null; cache read errors fall back to upstream.
     */
    public static CacheDataSource.Factory buildReadOnlyCacheDataSource(
            DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public static DrmSessionManager getDrmSessionManager(Context context, ExoAdaptivePlayer player, String drmType, String contentId, String defaultHttpDrmLicenseUrl, HashMap<String, String> customData) {
        // Widevine is the only scheme requested.
        UUID uuid = C.WIDEVINE_UUID;
        DrmSessionManager drmSessionManager = null;
        try {
            drmSessionManager = buildDrmSessionManager(context, uuid, player, drmType, contentId, defaultHttpDrmLicenseUrl, customData);
        } catch (UnsupportedDrmException e) {
            // The exception is printed and swallowed, leaving drmSessionManager null.
            e.printStackTrace();
        }

        // Playback setup continues without DRM, so callers must accept a null return.
        if (drmSessionManager == null) {
            Log.i(TAG, "This device does not support the required DRM scheme. Will ignore and continue to init player.");
        }

        return drmSessionManager;
    }

    /**
     * Returns null for any arguments; getDrmSessionManager treats that as an unsupported scheme.
     */
    private static DrmSessionManager buildDrmSessionManager(
            Context context,
            UUID uuid,
            ExoAdaptivePlayer player,
            String drmType,
            String contentId,
            String defaultHttpDrmLicenseUrl,
            HashMap<String, String> customData
    )
            throws UnsupportedDrmException {
        return null;
    }
}
