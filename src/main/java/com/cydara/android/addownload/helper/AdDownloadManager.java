/*
 * Keeps a local cache of ad video files, each tracked by a row in the in_stream_ad table keyed by
 * its url, and hands callers the file path for an ad. A refresh parses a JSON list of Ad objects,
 * either fetched over HTTP or passed in, then for each ad either downloads the file through a
 * shared OkHttp client and inserts or updates its row, or only updates the existing row. processAd
 * counts finished ads and fires completion once the count reaches the list size. houseKeep deletes
 * rows and files for expired or inactive ads, then removes the oldest .mp4 files while free
 * storage is below a threshold. mAdList, the refresh and cancel flags, the processed counter and
 * the in-flight calls are shared across OkHttp threads; only one refresh runs at a time, and
 * cancelRefreshAdList stops it.
 */
package com.cydara.android.addownload.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.cydara.android.addownload.pojo.Ad;
import com.cydara.android.addownload.singleton.ObjectMapperSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AdDownloadManager {
    private static final String TAG = AdDownloadManager.class.getSimpleName();
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static AdDownloadManager mInstance;

    /**
     * Only rows with this type are picked by getRandomAd; updateAdDbRecord keeps a stored HOUSE
     * type once set.
     */
    private static final String AD_TYPE_HOUSE = "HOUSE";
    private static final String AD_TYPE_OTHERS = "OTHERS";

    public static final String URL_SMART_DOWNLOAD = "https://api.adserver.example/app/ad/smart?os=android&device=phone&ver=2.9.0&did=abcde";


    /**
     * 1024*1024*1024 = 1,073,741,824 bytes (1 GiB), which still fits in int before widening to
     * long; free space below this starts storage cleanup in houseKeep and cancels a running
     * refresh after a successful download.
     */
    public static final long MAXAVAILABLESIZE = 1024*1024*1024;

    public static final int MAX_REQUEST = 5;

    /**
     * Pattern for ad end times; parse(String) throws ParseException for text that does not match,
     * and each caller catches it.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Upper bound for the read buffer in writeResponseBodyToDisk.
     */
    private static final int MAX_BUFFER_SIZE = 4096;

    /**
     * Created from the first Context passed to a public entry point; private helpers such as
     * isAdDbRecordExist assume it is already set.
     */
    private AdDbHelper mDbHelper;
    /**
     * Latest parsed list, reset to null at the start of each refresh; houseKeep reads it to find
     * expired or inactive ads.
     */
    private List<Ad> mAdList;

    /**
     * Pending list request, kept so cancelRefreshAdList can cancel it; cleared when its callback
     * runs.
     */
    private Call mGetAdListCall;
    /**
     * In-flight downloads keyed by guessed file name; concurrent because OkHttp callbacks remove
     * entries on worker threads while cancelRefreshAdList may iterate it. Ads whose urls give the
     * same file name replace each other's entry.
     */
    private ConcurrentHashMap<String, Call> mDownloadCalls;

    /**
     * Volatile because writeResponseBodyToDisk reads it on an OkHttp thread; once set, the notify
     * methods stay silent until the next refresh clears it.
     */
    private volatile boolean mIsAdListRefreshCancelled = false;
    /**
     * Guards against overlapping refreshes: both refresh methods return at once while it is true,
     * without calling the listener they were given.
     */
    private boolean mIsAdListRefreshing = false;

    private List<AdRefreshStateChangeListener> mListeners;

    /**
     * Used by houseKeep; updateAdDbRecord builds its own instance.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());

    /**
     * Ads of mAdList that have finished, incremented only in processAd and compared to the list
     * size to detect completion.
     */
    private int mAdProcessedCount = 0;
    /**
     * Type given to refreshAdListFromJson and passed back through onAdProcess; refreshAdList does
     * not set it.
     */
    private String mType;

    private HouseKeepListener mHouseKeepListener;

    /**
     * Download client built on the first download and reused by later ones; refreshAdList uses its
     * own local client.
     */
    OkHttpClient client = null;

    /**
     * AD_FILE_DELETED means a row exists but its file is gone, NETWORK_ERROR a failed or
     * unsuccessful request, NO_AD_AVAILABLE an inactive ad or no house ads, GENERAL_ERROR a parse,
     * write or database failure.
     */
    public enum AdError {
        AD_FILE_DELETED,
        NETWORK_ERROR,
        NO_AD_AVAILABLE,
        GENERAL_ERROR
    }

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized AdDownloadManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdDownloadManager();
        }

        return mInstance;
    }

    /**
     * getAd and getRandomAd answer on the calling thread; downloads answer on an OkHttp worker
     * thread, or on the calling thread when the ad is inactive or the request cannot be built.
     */
    public interface GetAdCallback {
        void onAdDownloadComplete(String filePath);
        void onAdDownloadError(AdError adError);
    }

    /**
     * Registered listeners hear about refreshes from either refresh method; a listener passed
     * straight to a refresh method is called only on errors or, with autoDownload false, on
     * completion.
     */
    public interface AdRefreshStateChangeListener {
        void onAdRefreshComplete();
        void onAdProcess(String type, String filename, boolean succeed);
        void onAdRefreshError(AdError adError);
    }

    public interface HouseKeepListener {
        void onHouseKeepComplete();
    }

    /**
     * Null is ignored; duplicates are kept, so a listener added twice is called twice.
     */
    public void addAdRefreshStateChangeListener(AdRefreshStateChangeListener listener) {
        if (listener == null) {
            return;
        }

        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }

        mListeners.add(listener);
    }

    /**
     * Does nothing unless a refresh is running.
     */
    public void cancelRefreshAdList() {
        Log.d(TAG, String.valueOf(mIsAdListRefreshing));
        if (!mIsAdListRefreshing) {
            return;
        }

        // Set first so writeResponseBodyToDisk aborts its copy loop and the notify methods stop
        // reporting, even for callbacks that arrive after the calls below are cancelled.
        mIsAdListRefreshCancelled = true;

        if (mGetAdListCall != null) {
            mGetAdListCall.cancel();
            mGetAdListCall = null;
        }

        // Removing entries while iterating is allowed on a ConcurrentHashMap; cancelled calls
        // later reach their failure callback, which removes the same key again with no effect.
        if (mDownloadCalls != null && mDownloadCalls.size() > 0) {
            for (Map.Entry<String, Call> entry : mDownloadCalls.entrySet()) {
                Call call = entry.getValue();
                call.cancel();
                mDownloadCalls.remove(entry.getKey());
            }
        }

        // Cleared so a new refresh can start at once; the cancel flag stays set until that refresh
        // resets it.
        mIsAdListRefreshing = false;
    }

    /**
     * The file name guessed from the url serves as both the key in mDownloadCalls and the file
     * name under getFilesDir.
     */
    private void downloadAd(Context context, final Ad ad, final GetAdCallback callback) {
        final String adFilename = URLUtil.guessFileName(ad.getUrl(), null, null);


        try {
            // Built once with at most 5 concurrent requests; further downloads wait in the
            // dispatcher queue.
            if (client == null) {
                client = new OkHttpClient();
                client.dispatcher().setMaxRequests(5);
            }

            // Inactive ads never reach the network; processAdList counts a NO_AD_AVAILABLE result
            // without reporting it through onAdProcess.
            if (!ad.isActive()) {
                notifyAdDownloadError(context, adFilename, callback, AdError.NO_AD_AVAILABLE);

                return;
            }

            String mUrl = ad.getUrl();

            Request request = new Request.Builder().url(mUrl).build();
            Call call = client.newCall(request);
            if (mDownloadCalls == null) {
                mDownloadCalls = new ConcurrentHashMap<>();
            }
            // Registered before enqueue so cancelRefreshAdList can find the call while it still
            // waits in the queue.
            mDownloadCalls.put(adFilename, call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Removed first so a finished call is not cancelled again later.
                    mDownloadCalls.remove(adFilename);
                    e.printStackTrace();
                    notifyAdDownloadError(context, adFilename, callback, AdError.NETWORK_ERROR);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    mDownloadCalls.remove(adFilename);
                    if (!response.isSuccessful()) {
                        // The body is closed to release the connection, since it is never read on
                        // this path.
                        response.close();
                        notifyAdDownloadError(context, adFilename, callback, AdError.NETWORK_ERROR);

                        return;
                    }

                    // The row is written only after the whole file is on disk, so an insert here
                    // always follows a completed copy.
                    if (writeResponseBodyToDisk(context, adFilename, response.body())) {
                        try {
                            updateOrInsertAdDbRecord(context, ad);

                            callback.onAdDownloadComplete(context.getApplicationContext().getFilesDir() + "/" + adFilename);
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyAdDownloadError(context, adFilename, callback, AdError.GENERAL_ERROR);
                        }
                    } else {
                        notifyAdDownloadError(context, adFilename, callback, AdError.GENERAL_ERROR);
                    }
                }
            });
        } catch (Exception e) {
            // Reached for failures before enqueue, such as a url Request.Builder rejects; the
            // error is reported on the calling thread.
            e.printStackTrace();

            notifyAdDownloadError(context, adFilename, callback, AdError.GENERAL_ERROR);
        }
    }

    /**
     * Three outcomes without any download: row and file present gives the absolute path; row
     * present but file missing gives AD_FILE_DELETED; no row gives onAdDownloadComplete(null), so
     * callers must treat a null path as not cached.
     */
    public void getAd(Context context, final String url, final GetAdCallback callback) {
        if (mDbHelper == null) {
            mDbHelper = new AdDbHelper(context);
        }

        if (isAdDbRecordExist(url)) {
            String adFilename = URLUtil.guessFileName(url, null, null);

            if (isAdFileExist(context, adFilename)) {
                callback.onAdDownloadComplete(context.getApplicationContext().getFilesDir() + "/" + adFilename);
            } else {
                callback.onAdDownloadError(AdError.AD_FILE_DELETED);
            }
        } else {
            callback.onAdDownloadComplete(null);
        }
    }

    /**
     * Returns the first row whose url matches exactly, or null; the cursor is closed on both
     * paths.
     */
    private Ad getAdDbRecord(Context context, String url) {
        if (mDbHelper == null) {
            mDbHelper = new AdDbHelper(context);
        }

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "end",
                "type",
                "url"
        };

        String selection = "url = ?";
        String[] selectionArgs = {url};

        String sortOrder = null;

        Cursor cursor = db.query(
                "in_stream_ad",    // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        if (cursor.moveToFirst()) {
            Ad ad = new Ad();
            ad.setDbId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            ad.setEnd(cursor.getString(cursor.getColumnIndexOrThrow("end")));
            ad.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
            ad.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
            cursor.close();

            return ad;
        } else {
            cursor.close();

            return null;
        }
    }

    /**
     * With 3 HOUSE rows, nextInt(3) gives 0, 1 or 2 and the cursor moves to that row; the path is
     * built from its url without checking that the file exists. No HOUSE rows gives
     * NO_AD_AVAILABLE.
     */
    public void getRandomAd(Context context, GetAdCallback callback) {
        if (mDbHelper == null) {
            mDbHelper = new AdDbHelper(context);
        }

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "url"
        };

        String selection = "type = ?";
        String[] selectionArgs = {AD_TYPE_HOUSE};

        Cursor cursor = db.query(
                "in_stream_ad",    // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        if (cursor.getCount() <= 0) {
            cursor.close();
            callback.onAdDownloadError(AdError.NO_AD_AVAILABLE);
        } else {
            cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
            String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            cursor.close();

            callback.onAdDownloadComplete(context.getApplicationContext().getFilesDir() + "/" + URLUtil.guessFileName(url, null, null));
        }
    }

    /**
     * Parses only (autoDownload false) so mAdList reflects the given JSON, then runs houseKeep on
     * completion or error alike. Empty JSON does nothing and the listener is never called; the
     * same happens if a refresh is already running, because the refresh returns early.
     */
    public void houseKeepFromJson(final Context context, String type, String jsonStr, final HouseKeepListener listener) {
        if (!TextUtils.isEmpty(jsonStr)) {
            refreshAdListFromJson(context, type, jsonStr, false, new AdRefreshStateChangeListener() {
                @Override
                public void onAdRefreshComplete() {
                    Log.d(TAG, "houseKeep onAdRefreshComplete");
                    houseKeep(context, listener);
                }

                @Override
                public void onAdProcess(String type, String filename, boolean succeed) {}

                @Override
                public void onAdRefreshError(AdError adError) {
                    Log.d(TAG, "houseKeep onAdRefreshError" + adError);
                    houseKeep(context, listener);
                }
            });
        }
    }

    /**
     * Same as houseKeepFromJson but fetches the list from adListUrl first, so houseKeep runs on an
     * OkHttp worker thread, or on the calling thread if the request cannot be built.
     */
    public void houseKeep(final Context context, final String adListUrl, final HouseKeepListener listener) {
        if (!TextUtils.isEmpty(adListUrl)) {
            refreshAdList(context, adListUrl, false, new AdRefreshStateChangeListener() {
                 @Override
                 public void onAdRefreshComplete() {
                     Log.d(TAG, "houseKeep onAdRefreshComplete");
                     houseKeep(context, listener);
                 }

                 @Override
                 public void onAdProcess(String type, String filename, boolean succeed) {}

                 @Override
                 public void onAdRefreshError(AdError adError) {
                     Log.d(TAG, "houseKeep onAdRefreshError" + adError);
                     houseKeep(context, listener);
                 }
             }
            );
        }
    }

    /**
     * Removes rows and files that the latest list or their own end time marks as finished, then
     * frees storage by deleting the oldest .mp4 files, and finally calls the listener on the
     * current thread.
     */
    public void houseKeep(Context context, HouseKeepListener listener) {
        Log.d(TAG, "houseKeep: " + listener);

        if (mDbHelper == null) {
            mDbHelper = new AdDbHelper(context);
        }

        Date now = new Date();
        Map<String, Ad> newAdListMap = new HashMap<>();

        // create map from jsonAdList and  find the expired ad from jsonAdList
        if (mAdList != null) {
            // Collects ads from the latest list that are inactive or past their end; ads with a
            // null end are skipped, and an unparsable end is logged and skipped.
            for (Ad ad : mAdList) {
                if (ad != null) {
                    try {
                        if (ad.getEnd() != null) {
                            Date end = mDateFormat.parse(ad.getEnd());

                            if (!ad.isActive() || end.before(now)) {
                                // Keyed by url so the table scan below can match rows directly.
                                newAdListMap.put(ad.getUrl(), ad);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "end",
                "url"
        };

        Cursor cursor = db.query(
                "in_stream_ad",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null        // The sort order
        );

        // check each exist ad to determine if any ad need to be removed
        while (cursor.moveToNext()) {
            try {
                String end = cursor.getString(cursor.getColumnIndexOrThrow("end"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                Date endDate;

                // An empty end counts as now; now is not before itself, so such a row is removed
                // only when its url is in newAdListMap.
                if (!TextUtils.isEmpty(end)) {
                    endDate = mDateFormat.parse(end);
                } else {
                    endDate = now;
                }

                if (endDate.before(now) || newAdListMap.containsKey(url)) {
                    String adFilename = URLUtil.guessFileName(url, null, null);
                    // The row is deleted only when the file delete succeeds, so a row whose file
                    // is already missing stays in the table.
                    if (new File(context.getApplicationContext().getFilesDir() + "/" + adFilename).delete()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        db.delete(
                                "in_stream_ad",
                                "_id = ?",
                                new String[]{String.valueOf(id)}
                        );
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cursor.close();

        long needDeleteSize = 0;

        Log.d(TAG, "housekeep getRomAvailableSize" + getRomAvailableSize());
        // Example: with 800 MiB free, needDeleteSize = 1024 MiB − 800 MiB = 224 MiB; with 1 GiB or
        // more free it stays 0 and the loop below deletes nothing.
        if (getRomAvailableSize() < MAXAVAILABLESIZE) {
            needDeleteSize = MAXAVAILABLESIZE - getRomAvailableSize();
            Log.d(TAG, "needDeleteSize " + needDeleteSize);

        }


        // list file from file folder (sorted by modified time)
        List<File> fileList = ((listFileSortByModifyTime(context, context.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Only .mp4 names are considered, compared case-insensitively.
                return name.toLowerCase().endsWith(".mp4");
            }
        }))));


        // delete the oldest files until enough storage is freed
        if (fileList != null) {
            // Oldest files go first; with 224 MiB to free and files of 150 MiB and 100 MiB, both
            // are deleted (250 MiB) and the loop stops before a third.
            for (File file:fileList) {
                if (needDeleteSize <= 0) break;

                // Read before deleting, since a deleted file reports length 0.
                final long length = file.length();
                String name = file.getName();

                if (file.delete()) {
                    Log.d(TAG, "housekeep file deleted name" + name);
                    Log.d(TAG, "housekeep file deleted size" + length);
                    needDeleteSize -= length;
                    // delete db entry
                    Cursor urlCursor = db.query("in_stream_ad", new String[] {"_id", "url"}, null, null, null, null, null);
                    while (urlCursor.moveToNext()) {
                        if (name.equals(URLUtil.guessFileName(urlCursor.getString(1), null, null))) {
                            db.delete(
                                    "in_stream_ad",
                                    "_id = ?",
                                    new String[] {String.valueOf(urlCursor.getInt(0))}
                            );
                        }
                    }
                    urlCursor.close();
                }
            }
        }

        if (listener != null) {
            listener.onHouseKeepComplete();
        }
    }

    /**
     * Needs mDbHelper already set; true when at least one row has exactly this url.
     */
    private boolean isAdDbRecordExist(String url) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = null;

        String selection = "url = ?";
        String[] selectionArgs = {url};

        String sortOrder = null;

        Cursor cursor = db.query(
                "in_stream_ad",    // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

    private boolean isAdFileExist(Context context, String filename) {
        File file = new File(context.getApplicationContext().getFilesDir() + "/" + filename);

        return file.exists();
    }

    public boolean isAdListRefreshing() {
        return mIsAdListRefreshing;
    }

    /**
     * Before reporting, removes a leftover file, such as a partly written download, when it exists
     * and no row has a url equal to the file name.
     */
    private void notifyAdDownloadError(Context context, String adFilename, GetAdCallback callback, AdError errorCode) {
        if (!isAdDbRecordExist(adFilename) && isAdFileExist(context, adFilename)) {
            File file = new File(context.getApplicationContext().getFilesDir() + "/" + adFilename);
            file.delete();
        }

        callback.onAdDownloadError(errorCode);
    }

    private void notifyAdProcess(String type, String filename, boolean succeed) {
        Log.d(TAG, "notifyAdProcess");

        // Silent after a cancel or with no listeners.
        if (mListeners == null || mIsAdListRefreshCancelled) {
            return;
        }

        // Walks backwards so a listener that removes itself inside its callback does not shift the
        // ones still to be called.
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onAdProcess(type, filename, succeed);
        }
    }

    private void notifyAdRefreshComplete() {
        Log.d(TAG, "notifyAdRefreshComplete");

        // Cleared before the cancel check, so even a cancelled refresh releases the guard.
        mIsAdListRefreshing = false;

        if (mListeners == null || mIsAdListRefreshCancelled) {
            return;
        }

        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onAdRefreshComplete();
        }

    }

    private void notifyAdRefreshError(AdError adError) {
        Log.d(TAG, "notifyAdRefreshError" + " AdError:" + adError);

        mIsAdListRefreshing = false;

        if (mListeners == null || mIsAdListRefreshCancelled) {
            return;
        }

        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onAdRefreshError(adError);
        }
    }

    /**
     * synchronized because download callbacks on several OkHttp threads call it at once and the
     * increment is not atomic; with 3 ads, the third call brings the count to 3 and completion
     * fires.
     */
    private synchronized void processAd() {
        List<Ad> adList = mAdList;
        Log.d(TAG, "processAd mAdProcessedCount:" + mAdProcessedCount + " mAdList.size():" + (adList == null ? 0 : adList.size()));
        // With no list the count is not incremented and nothing fires.
        if (adList != null && ++mAdProcessedCount == adList.size()) {
            Log.d(TAG, "onAdRefreshComplete");
            mIsAdListRefreshing = false;
            notifyAdRefreshComplete();
        }
    }

    /**
     * Ads missing either a row or a file are downloaded; the rest only have their row merged; each
     * path ends in processAd. An empty or null list completes at once.
     */
    private void processAdList(Context context) {
        if (mAdList == null || mAdList.size() == 0) {
            notifyAdRefreshComplete();
            return;
        }

        for (final Ad ad : mAdList) {
            final String adFilename = URLUtil.guessFileName(ad.getUrl(), null, null);

            Log.d(TAG, "adFilename = " + adFilename + " isAdDbRecordExist = " + isAdDbRecordExist(ad.getUrl()) + " isAdFileExist = " + isAdFileExist(context, adFilename));

            if (!isAdDbRecordExist(ad.getUrl()) || !isAdFileExist(context, adFilename)) {
                downloadAd(context, ad, new GetAdCallback() {
                    @Override
                    public void onAdDownloadComplete(String filePath) {
                        Log.d(TAG, adFilename + " download succeed");
                        notifyAdProcess(mType, adFilename, true);
                        processAd();

                        // stop refreshing when storage runs low
                        if (getRomAvailableSize() < MAXAVAILABLESIZE) {
                            cancelRefreshAdList();
                        }
                    }

                    @Override
                    public void onAdDownloadError(AdError adError) {
                        Log.d(TAG, adFilename + " download failed " + adError.name());
                        // Inactive ads still count toward completion but are not reported as
                        // failures.
                        if (adError != AdError.NO_AD_AVAILABLE) {
                            notifyAdProcess(mType, adFilename, false);
                        }
                        processAd();
                    }
                });
            } else {
                try {
                    // updateAdDbRecord also catches its own failures, so this catch only covers
                    // what escapes it.
                    updateAdDbRecord(context, ad);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                processAd();
            }
        }
    }

    /**
     * Downloads every listed ad and reports only to registered listeners.
     */
    public void refreshAdListFromJson(final Context context, String type, String jsonAdList) {
        refreshAdListFromJson(context, type, jsonAdList, true, null);
    }

    public void refreshAdListFromJson(final Context context, String type, String jsonAdList, final boolean autoDownload, final AdRefreshStateChangeListener listener) {
        if (mDbHelper == null) {
            mDbHelper = new AdDbHelper(context);
        }

        Log.d(TAG, "refreshAdList mIsAdListRefreshing:" + mIsAdListRefreshing);
        if (mIsAdListRefreshing) {
            return;
        }

        // Reset before parsing so houseKeep and processAd never see the previous list if this
        // refresh fails.
        mAdList = null;
        mIsAdListRefreshCancelled = false;
        mIsAdListRefreshing = true;

        mType = type;

        // Empty JSON is an error for both registered listeners and the given one;
        // notifyAdRefreshError releases the refresh guard.
        if (TextUtils.isEmpty(jsonAdList)) {
            notifyAdRefreshError(AdError.GENERAL_ERROR);
            if (listener != null) {
                listener.onAdRefreshError(AdError.GENERAL_ERROR);
            }
            return;
        }

        // Reset after the empty check; processAd compares it against the new list's size.
        mAdProcessedCount = 0;

        try {
            // A JSON null yields a null list, which processAdList treats as empty and completes at
            // once.
            mAdList = ObjectMapperSingleton.getInstance().readValue(jsonAdList, new TypeReference<List<Ad>>(){});

            if (mAdList != null) {
                Log.d(TAG, "refreshAdList mAdList.size:" + mAdList.size() + " autoDownload:" + autoDownload);

            }

            if (autoDownload) {
                processAdList(context);
            } else {
                // With autoDownload false only the given listener hears completion; registered
                // listeners are not told.
                mIsAdListRefreshing = false;
                if (listener != null) {
                    listener.onAdRefreshComplete();
                }
            }
        } catch (IOException e) {
            // Jackson's parse exceptions extend IOException, so malformed JSON ends up here.
            e.printStackTrace();

            notifyAdRefreshError(AdError.GENERAL_ERROR);
            if (listener != null) {
                listener.onAdRefreshError(AdError.GENERAL_ERROR);
            }
        }

    }

    /**
     * Downloads every listed ad and reports only to registered listeners.
     */
    public void refreshAdList(final Context context, String adListUrl) {
        refreshAdList(context, adListUrl, true, null);
    }

    /**
     * Fetches the list asynchronously; parsing and downloads then run from the OkHttp callback
     * thread.
     */
    public void refreshAdList(final Context context, String adListUrl, final boolean autoDownload, final AdRefreshStateChangeListener listener) {
        if (mDbHelper == null) {
            mDbHelper = new AdDbHelper(context);
        }

        Log.d(TAG, "refreshAdList mIsAdListRefreshing:" + mIsAdListRefreshing);

        if (mIsAdListRefreshing) {
            return;
        }

        mAdList = null;
        mIsAdListRefreshCancelled = false;
        mIsAdListRefreshing = true;


        try {
            // Created per call, separate from the shared download client.
            OkHttpClient client = new OkHttpClient();

            Log.d(TAG, "refreshAdList adListUrl:" + adListUrl);
            Request request = new Request.Builder().url(adListUrl).build();
            mGetAdListCall = client.newCall(request);
            mGetAdListCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Cleared so a later cancel does not act on a finished call.
                    mGetAdListCall = null;
                    e.printStackTrace();
                    notifyAdRefreshError(AdError.NETWORK_ERROR);
                    if (listener != null) {
                        listener.onAdRefreshError(AdError.NETWORK_ERROR);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Log.d(TAG, "refreshAdList onResponse");
                    mGetAdListCall = null;

                    if (!response.isSuccessful()) {
                        response.close();
                        notifyAdRefreshError(AdError.NETWORK_ERROR);
                        if (listener != null) {
                            listener.onAdRefreshError(AdError.NETWORK_ERROR);
                        }
                        return;
                    }

                    // Reset only once a list has arrived, just before the new list is parsed.
                    mAdProcessedCount = 0;

                    try {
                        // string() reads the whole body and closes it.
                        mAdList = ObjectMapperSingleton.getInstance().readValue(response.body().string(), new TypeReference<List<Ad>>(){});

                        if (mAdList != null) {
                            Log.d(TAG, "refreshAdList mAdList.size:" + mAdList.size() + " autoDownload:" + autoDownload);

                        }

                        if (autoDownload) {
                            processAdList(context);
                        } else {
                            mIsAdListRefreshing = false;
                            if (listener != null) {
                                listener.onAdRefreshComplete();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                        notifyAdRefreshError(AdError.GENERAL_ERROR);
                        if (listener != null) {
                            listener.onAdRefreshError(AdError.GENERAL_ERROR);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached when Request.Builder rejects the url, which it does on the calling thread
            // before anything is enqueued.
            e.printStackTrace();

            notifyAdRefreshError(AdError.GENERAL_ERROR);
            if (listener != null) {
                listener.onAdRefreshError(AdError.GENERAL_ERROR);
            }
        }
    }

    /**
     * Null or unknown listeners are ignored; one occurrence is removed per call.
     */
    public void removeAdRefreshStateChangeListener(AdRefreshStateChangeListener listener) {
        if (listener == null) {
            return;
        }

        if (mListeners == null) {
            return;
        }

        mListeners.remove(listener);
    }

    /**
     * Merges an incoming ad into its stored row; any failure, including no row for the url, is
     * logged and the row is left unchanged.
     */
    private void updateAdDbRecord(Context context, Ad ad) throws ParseException {
        Ad dbAd = getAdDbRecord(context, ad.getUrl());

        try {
            // Stored HOUSE or incoming HOUSE gives HOUSE, but a null stored type always becomes
            // OTHERS.
            if (dbAd.getType() != null && (dbAd.getType().equals(AD_TYPE_HOUSE) || AD_TYPE_HOUSE.equals(ad.getType()))) {
                dbAd.setType(AD_TYPE_HOUSE);
            } else {
                dbAd.setType(AD_TYPE_OTHERS);
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            // An empty end counts as now, so an incoming future end replaces an empty stored one,
            // while an empty incoming end never replaces a stored future end.
            Date newEndTime = TextUtils.isEmpty(ad.getEnd()) ? new Date() : dateFormat.parse(ad.getEnd()) ;
            Date oldEndTime = TextUtils.isEmpty(dbAd.getEnd()) ? new Date() : dateFormat.parse(dbAd.getEnd()) ;

            // The end time is only ever extended, never shortened.
            if (newEndTime.after(oldEndTime)) {
                dbAd.setEnd(ad.getEnd());
            }

            SQLiteDatabase db = mDbHelper.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put("type", dbAd.getType());
            values.put("end", dbAd.getEnd());

            String selection = "_id = ?";
            String[] selectionArgs = { String.valueOf(dbAd.getDbId()) };

            db.update(
                    "in_stream_ad",
                    values,
                    selection,
                    selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateOrInsertAdDbRecord(Context context, Ad ad) throws ParseException {

        // Existing url goes through the merge; otherwise a new row is inserted with a null type
        // stored as OTHERS and end stored as given, possibly null.
        if (isAdDbRecordExist(ad.getUrl())) {
            updateAdDbRecord(context, ad);
        } else {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("end", ad.getEnd());
            values.put("type", ad.getType() == null ? AD_TYPE_OTHERS : ad.getType());
            values.put("url", ad.getUrl());

            db.insert("in_stream_ad",null,values);
        }

    }

    /**
     * Copies the body into a private app file, returning true only when every byte was written,
     * flushed and both streams closed.
     */
    private boolean writeResponseBodyToDisk(Context context, String filename, ResponseBody body) {
        InputStream is = null;
        FileOutputStream os = null;


        try {
            byte[] fileReader;

            // contentLength is -1 when the length is unknown.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            // unknown or empty content length falls back to the full buffer
            if ((fileSize - fileSizeDownloaded) > MAX_BUFFER_SIZE || (fileSize - fileSizeDownloaded) <= 0) {
                fileReader = new byte[MAX_BUFFER_SIZE];
            } else {
                // Example: a 1000-byte body gets a 1000-byte buffer; a 10000-byte body uses 4096.
                fileReader = new byte[(int)(fileSize - fileSizeDownloaded)];
            }

            is = body.byteStream();
            // MODE_PRIVATE replaces any existing file with the same name.
            os = context.getApplicationContext().openFileOutput(filename, Context.MODE_PRIVATE);

            int read;
            while ((read = is.read(fileReader)) != -1) {
                // guard when Ad list refresh is cancelled when file download is on-going
                if (mIsAdListRefreshCancelled) throw new Exception();
                os.write(fileReader, 0, read);
            }

            os.flush();

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // Returning here overrides a true from the try block, so a failed close reports
                // the download as failed.
                return false;
            }
        }
    }

    /**
     * Free bytes on the data partition = available blocks × block size; 200,000 blocks of 4096
     * bytes gives 819,200,000 bytes.
     */
    private long getRomAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }


    /**
     * Sorts oldest first by lastModified; Arrays.asList is a view of the array, so the given array
     * is reordered too. Null or empty input returns null, which houseKeep checks.
     */
    public static List<File> listFileSortByModifyTime(final Context context, File[] files) {

        List<File> resultList = null;
        if (files != null && files.length > 0) {

            resultList = Arrays.asList(files);
            Collections.sort(resultList, new Comparator<File>() {
                @Override
                public int compare(File file, File t1) {
                    if (file.lastModified() < t1.lastModified()) {
                        return -1;
                    } else if (file.lastModified() == t1.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }

            });
        }
        return resultList;
    }

}
