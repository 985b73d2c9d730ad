/*
 * Static helpers for a media player: screen and device checks, time and date strings, resource
 * lookups, language label mapping and ordering, SAX parsing into a caller's handler, query-string
 * editing, a saved hashed device ID, small file reads, hex digests, values parsed from strings and
 * maps, a centred toast and a synthetic tap. Most methods are independent and keep nothing between
 * calls. The shared static state is mToast, the cached str_uuid and the XMLPARSE_* codes that
 * vastXmlParse returns. getAndroidDeviceId uses the nested Security digest and stores its result
 * in str_uuid instead of returning it, so it must run before str_uuid is read.
 */
package com.cydara.media.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydara.mediaplayer.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.conn.ConnectTimeoutException;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class Util {

    public static final String TAG = Util.class.getSimpleName();
    /**
     * Holds the last toast built by showCenterToast; each call replaces it without cancelling the
     * one already showing.
     */
    public static Toast mToast;

    /**
     * From API 13 the smallest screen width of at least 600dp decides. Older devices need a
     * diagonal of at least 6.5 inches from getScreenSize. Any exception gives false.
     */
    public static boolean isTabletDevice(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 13) {
                int smallestScreenWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
                return smallestScreenWidth >= 600;
            } else if (getScreenSize(context) >= 6.5) {
                return true;
            }

        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Computes the physical diagonal in inches by Pythagoras on pixels per dpi. Example: 1080x1920
     * at 480 dpi gives 2.25 and 4 inches, so sqrt(5.0625 + 16) is about 4.59. Returns 0 on any
     * Throwable.
     */
    public static float getScreenSize(Context context) {
        try {
            DisplayMetrics m = context.getResources().getDisplayMetrics();
            double x = Math.pow(m.widthPixels / m.xdpi, 2);
            double y = Math.pow(m.heightPixels / m.ydpi, 2);
            double screenSize = Math.sqrt(x + y);
            return (float) screenSize;
        } catch (Throwable t) {
            Log.e(TAG, "deviceType:::exception is:::" + t.getMessage());
            return 0;
        }
    }

    /**
     * The cast truncates toward zero. Example: 10dp at density 2.625 gives 26.25, which becomes
     * 26.
     */
    public static int convertDipsToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, context.getResources().getDisplayMetrics());
    }

    /**
     * Drops the leftover milliseconds and shows hours only when there is at least one, without
     * padding. Example: 3,725,000 ms is 3725 s, giving "1:02:05"; 65,000 ms gives "01:05". A new
     * builder and formatter on each call means calls share no state.
     */
    public static String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Formats epoch milliseconds as hour and minute in the device's default time zone; returns
     * null if formatting throws.
     */
    public static String stringForProgramTime(long timeMs) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date();
            date.setTime(timeMs);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as stringForProgramTime with seconds added; null on failure.
     */
    public static String stringForHHMMSSProgramTime(long timeMs) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date();
            date.setTime(timeMs);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows only the largest unit: whole hours once the time reaches an hour, otherwise two-digit
     * minutes, with the localized suffix or "hr"/"min" when context is null. Example: 5,400,000 ms
     * gives "1" plus the hour suffix; 300,000 ms gives "05" plus the minute suffix.
     */
    public static String stringForSectionTime(Context context, int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {

            return mFormatter.format("%d", hours).toString()
                    + (context != null ? context.getString(R.string.time_shift_hr) : "hr");
        } else {
            return mFormatter.format("%02d", minutes).toString()
                    + (context != null ? context.getString(R.string.time_shift_min) : "min");
        }
    }

    /**
     * Current year in the default time zone; empty string if formatting throws.
     */
    public static String stringForyyyy() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            Date date = new Date();
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Current month and day as four digits, for example "0307"; empty string if formatting throws.
     */
    public static String stringForMMdd() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
            Date date = new Date();
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true if the string is an optional sign followed only by digits.
     */
    public static boolean isInteger(String str) {
        // Because the digits are matched with *, the empty string and a lone "+" or "-" also
        // match; only the form is checked, so values beyond int range match too.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Looks the name up as a string resource of the app's own package. getIdentifier gives 0 when
     * the name is not found, so -1 means only that an exception was thrown.
     */
    public static int getResId(Context context, String variableName) {
        try {
            String PackageName = context.getApplicationContext().getPackageName();
            return context.getApplicationContext().getResources().getIdentifier(
                    variableName, "string", PackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same as the overload above but with the resource type given, for example "drawable".
     */
    public static int getResId(Context context, String type, String variableName) {
        try {
            String PackageName = context.getApplicationContext().getPackageName();
            return context.getApplicationContext().getResources().getIdentifier(
                    variableName, type, PackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Two passes. The first adds the input's entries in the fixed order below, keeping duplicates.
     * The second appends the entries not in that list, in their original order. Matching is exact
     * and case-sensitive. Example: ["English", "Hindi", "Cantonese", "English"] gives
     * ["Cantonese", "English", "English", "Hindi"].
     */
    public static List<String> getAudioLanguageListAfterSort(List<String> sortlist) {
        List<String> resultSortList = new ArrayList<String>();
        String standard[] = {
                "Cantonese",
                "Mandarin",
                "English",
                "Vietnamese",
                "Thai",
                "Japanese",
                "Korean",
                "French",
                "Polish",
                "Other"
        };

        for (int i = 0; i < standard.length; i++) {
            String standString = standard[i];
            for (String sortString : sortlist) {
                if (standString.equals(sortString)) {
                    resultSortList.add(sortString);
                }
            }
        }

        for (String sortString:sortlist) {
            boolean isSort = false;
            for (int i = 0; i < standard.length; i++) {
                String standString = standard[i];
                if (sortString.equals(standString)) {
                    isSort = true;
                }
            }
            if (!isSort) {
                resultSortList.add(sortString);
            }
        }
        return resultSortList;
    }

    /**
     * The handler collects the parsed data; the return value only reports the outcome:
     * XMLPARSE_SUCCESS (1), XMLPARSE_EXCEPTION (2) for a SAXException from malformed XML or from
     * the handler, otherwise XMLPARSE_FAIL (0). The string is turned into bytes with the platform
     * default charset.
     */
    public static int vastXmlParse(String xmlString, DefaultHandler handler) {
        int result = XMLPARSE_SUCCESS;
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try {
            SAXParser parser = factory.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            // Do not resolve external entities
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            xmlReader.setContentHandler(handler);
            ByteArrayInputStream bais = new ByteArrayInputStream(xmlString.getBytes());
            xmlReader.parse(new InputSource(bais));
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return XMLPARSE_FAIL;
        } catch (SAXException e) {
            e.printStackTrace();
            return XMLPARSE_EXCEPTION;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return XMLPARSE_FAIL;
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return XMLPARSE_FAIL;
        } catch (Exception e) {
            e.printStackTrace();
            return XMLPARSE_FAIL;
        }

        return result;
    }

    public static int XMLPARSE_EXCEPTION = 2;
    /**
     * Has no initializer, so it holds the int default 0.
     */
    public static int XMLPARSE_FAIL;
    public static int XMLPARSE_SUCCESS = 1;



    /**
     * Sends a GET on a new thread and returns at once; the response body, status and any error are
     * discarded. setFollowRedirects is a static setting and affects every HttpURLConnection in the
     * process.
     */
    public static void httpget(final String url){
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                try {
                    HttpURLConnection.setFollowRedirects(true);

                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.addRequestProperty("Content-Type", "image/gif");
                    conn.setRequestMethod("GET");

                    // openConnection does not connect; asking for the response code is what sends
                    // the request and waits for the status line.
                    conn.getResponseCode();

                } catch (Exception e) {

                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * An existing key takes newValue in its place. A repeated parameter collapses to its first
     * value, and a missing key is added at the end.
     */
    public static Uri replaceUriParameter(Uri uri, String key, String newValue) {
        final Set<String> params = uri.getQueryParameterNames();
        // clearQuery keeps the scheme, authority, path and fragment, and the loop rebuilds the
        // query in the original name order. Example: "a=1&b=2&a=3" with key b and value 9 gives
        // "a=1&b=9"; key c gives "a=1&b=2&c=9".
        final Uri.Builder newUri = uri.buildUpon().clearQuery();
        boolean isNewAdd = false;
        for (String param : params) {
            String value;
            if (param.equals(key)) {
                isNewAdd = true;
                value = newValue;
            } else {
                value = uri.getQueryParameter(param);
            }
            newUri.appendQueryParameter(param, value);
        }
        if (!isNewAdd) {
            newUri.appendQueryParameter(key, newValue);
        }

        return newUri.build();
    }


    public static UUID uuid;
    /**
     * Null until getAndroidDeviceId fills it, then holds the hashed ID for the rest of the
     * process.
     */
    public static String str_uuid;
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id_new";
    /**
     * An ANDROID_ID equal to this constant is not used; the telephony device ID, or a random UUID,
     * takes its place.
     */
    private static final String BUG_DEVICE_ID = "9774d56d682e549c";

    /**
     * Checks str_uuid twice, once outside and once inside the class lock, so only the first caller
     * reads or builds the ID. A value saved in the prefs file is reused, so the ID stays the same
     * across launches until the app's data is cleared.
     */
    public static void getAndroidDeviceId(Context mContext) {
        if (str_uuid == null) {
            synchronized (Util.class) {
                if (str_uuid == null) {
                    final SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, 0);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // Use the ids previously computed and stored in the
                        // prefs file
                        str_uuid = id;
                    } else {
                        final String androidId = Settings.Secure.getString(mContext.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        // Use the Android ID unless it's broken, in which case
                        // fallback on deviceId,
                        // unless it's not available, then fallback on a random
                        // number which we store
                        // to a prefs file
                        String rawId;
                        try {
                            if (!BUG_DEVICE_ID.equals(androidId)) {
                                rawId = androidId;
                            } else {
                                // Any exception here, such as the SecurityException getDeviceId
                                // throws without the phone-state permission, is rethrown unchecked
                                // and leaves str_uuid null.
                                final String deviceId = ((TelephonyManager) mContext
                                        .getSystemService(Context.TELEPHONY_SERVICE))
                                        .getDeviceId();
                                rawId = deviceId != null ? deviceId : UUID.randomUUID()
                                        .toString();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // Hash and encode the id, then write it out to the prefs file
                        String hashedId = Base64.encodeToString(Security.Encrypt(rawId, "SHA-1")
                                .getBytes(), android.util.Base64.DEFAULT);
                        // Strip the trailing newline added by Base64
                        if (hashedId.length() > 0
                                && hashedId.charAt(hashedId.length() - 1) == 10) {
                            hashedId = hashedId.substring(0, hashedId.length() - 1);
                        }

                        // commit writes to disk synchronously before the value is published, so a
                        // later process finds the same ID.
                        prefs.edit().putString(PREFS_DEVICE_ID, hashedId).commit();
                        str_uuid = hashedId;
                    }

                }
            }
        }
    }

    /**
     * The buffer is sized from file.length() cast to int, so an empty file gives an empty array.
     * Returns null when the file cannot be opened or read.
     */
    public static byte[] readFileToBytes(File file) {
        byte[] buf = new byte[(int) file.length()];
        try (
                FileInputStream fis = new FileInputStream(file);
                ) {
            fis.read(buf);
            return buf;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns only the first line, or null when the file is empty. Any IOException, including a
     * missing file, returns "waiting" instead.
     */
    public static String readFile(String file) {
        BufferedReader reader = null;
        String string = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            string = reader.readLine();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            Log.w(TAG, " ***ERROR*** Here is what I know: " + ioe.getMessage());
            return "waiting";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return string;
    }

    /**
     * Encrypt is a one-way digest, not encryption. It hashes the string's default-charset bytes
     * with the named algorithm (MD5 when the name is null or empty) and returns lowercase hex, or
     * null for an unknown algorithm.
     */
    public static class Security {
        public static String Encrypt(String strSrc, String encName) {
            Security md5 = new Security();
            byte[] bt = strSrc.getBytes();
            try {
                if (encName == null || encName.equals("")) {
                    encName = "MD5";
                }
                MessageDigest md = MessageDigest.getInstance(encName);
                md.update(bt);
                return md5.bytes2Hex(md.digest());

            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }

        /**
         * Masking with 0xFF turns negative bytes into 0 to 255 before hex conversion, and single
         * digits get a leading zero. Example: byte -1 gives "ff" and 10 gives "0a", so the output
         * is always twice the input length.
         */
        private String bytes2Hex(byte[] bts) {
            String des = "";
            String tmp = null;
            for (int i = 0; i < bts.length; i++) {
                tmp = (Integer.toHexString(bts[i] & 0xFF));
                if (tmp.length() == 1) {
                    des += "0";
                }
                des += tmp;
            }
            return des;
        }
    }

    /**
     * Reads the two characters just before the first lowercase "hz". Example: "1080p25hz" gives
     * 25.0. Returns 30 when the string is empty, has no "hz", has it at index 0 or 1, or those two
     * characters do not parse as a number.
     */
    public static float getHz(String ts) {
        try {
            if (!TextUtils.isEmpty(ts)) {
                int _hzPosition = ts.indexOf("hz");
                if (_hzPosition > 0) {
                    int _start = _hzPosition - 2;
                    if (_start >= 0) {
                        return Float.valueOf(ts.substring(_start, _hzPosition));
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return 30;
    }

    /**
     * Starts at 1, then takes the "default" entry. If that entry is missing, unboxing null throws,
     * and the catch keeps 1 without looking at countries. Otherwise the first entry, in map
     * iteration order, whose key equals the country or matches it as a regex wins. Example:
     * {default: 0.5, "H.": 0.8} with "HK" gives 0.8. An invalid regex key throws and keeps the
     * volume found so far.
     */
    public static float getAdsVolume(String currentCountry, Map<String, Float> adsVolumeMap) {
        float volume = 1;
        if (adsVolumeMap != null) {
            try {
                volume = adsVolumeMap.get("default");
                for (Map.Entry<String, Float> entry : adsVolumeMap.entrySet()) {
                    if (!TextUtils.isEmpty(currentCountry)
                            && !"default".equals(currentCountry)
                            && (currentCountry.equals(entry.getKey())
                            || currentCountry.matches(entry.getKey()))) {
                        volume = entry.getValue();
                        break;
                    }
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return volume;
    }

    /**
     * Matches lowercase keys only, so "English" is returned unchanged. A null ts throws, because a
     * switch on a null String does.
     */
    public static String getAudioText(String ts, Context context) {
        switch (ts) {
            case "cantonese":
                return context.getResources().getString(R.string.cantonese);
            case "mandarin":
                return context.getResources().getString(R.string.mandarin);
            case "english":
                return context.getResources().getString(R.string.english);
            case "vietnamese":
                return context.getResources().getString(R.string.vietnamese);
            case "thai":
                return context.getResources().getString(R.string.thai);
            case "japanese":
                return context.getResources().getString(R.string.japanese);
            case "korean":
                return context.getResources().getString(R.string.korean);
            case "french":
                return context.getResources().getString(R.string.french);
            case "polish":
                return context.getResources().getString(R.string.polish);
            default:
                return ts;
        }
    }

    public static String getSubtitleText(String ts, Context context) {
        // Returning early on null or empty keeps null out of the switch below, which would throw
        // on it.
        if (TextUtils.isEmpty(ts)) {
            return ts;
        }
        switch (ts) {
            case "aar":
            case "chs":
            case "sc":
                return context.getResources().getString(R.string.sub_sc);
            case "chi":
            case "zho":
            case "zh":
            case "tc":
                return context.getResources().getString(R.string.sub_tc);
            case "eng":
            case "en":
                return context.getResources().getString(R.string.sub_en);
            case "off":
                return context.getResources().getString(R.string.sub_off);
            default:
                return ts;
        }
    }

    /**
     * Class.forName also initializes the class when it is found; a missing class is logged and
     * gives false.
     */
    public static boolean isClassExist(String className) {
        boolean isExist = false;
        try {
            Class.forName(className);
            isExist = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Maps the density to its resource bucket name, folding the in-between densities listed here
     * into the nearest bucket. Any other value, such as 600, comes back as its number, "600".
     */
    public static String getDeviceDensityString (Context context) {

        int density = context.getResources().getDisplayMetrics().densityDpi;

        String returnStr = "";
        switch (density)
        {
            case DisplayMetrics.DENSITY_LOW:
                returnStr = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                returnStr = "mdpi";
                break;
            case DisplayMetrics.DENSITY_TV:
                returnStr = "tvdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                returnStr = "hdpi";
                break;
            case DisplayMetrics.DENSITY_260:
            case DisplayMetrics.DENSITY_280:
            case DisplayMetrics.DENSITY_300:
            case DisplayMetrics.DENSITY_XHIGH:
                returnStr = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_340:
            case DisplayMetrics.DENSITY_360:
            case DisplayMetrics.DENSITY_400:
            case DisplayMetrics.DENSITY_420:
            case DisplayMetrics.DENSITY_440:
            case DisplayMetrics.DENSITY_XXHIGH:
                returnStr = "xxhdpi";
                break;
            case DisplayMetrics.DENSITY_560:
            case DisplayMetrics.DENSITY_XXXHIGH:
                returnStr = "xxxhdpi";
                break;
            default:
                returnStr = context.getResources().getDisplayMetrics().densityDpi + "";
        }

        return returnStr;

    }

    /**
     * Inflates the error_toast layout with the application context and hides the title or message
     * view when its text is empty. The toast is shown centred for the long duration; a null
     * context returns without showing anything.
     */
    public static void showCenterToast(Context context, String title, String msg) {
        if (context == null) {
            return;
        }
        View view = View.inflate(context.getApplicationContext(), R.layout.error_toast, null);
        TextView titleview = (TextView) view.findViewById(R.id.title);
        TextView msgview = (TextView) view.findViewById(R.id.msg);

        if (titleview != null) {
            if (TextUtils.isEmpty(title)) {
                titleview.setVisibility(View.GONE);
            }
            titleview.setText(title);
        }

        if (msgview != null) {
            if (TextUtils.isEmpty(msg)) {
                msgview.setVisibility(View.GONE);
            }
            msgview.setText(msg);
        }

        mToast = new Toast(context.getApplicationContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
        mToast.show();
    }

    /**
     * Checks direct children only, so WebViews nested deeper are not found. The list is created
     * before any child access, so a null parent returns an empty list rather than null.
     */
    public static ArrayList<WebView> getWebViews(ViewGroup parent) {
        ArrayList<WebView> webViews = null;
        try {
            webViews = new ArrayList<>();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                if (v instanceof WebView) {
                    webViews.add((WebView) v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webViews;
    }

    /**
     * Sends a one-pointer finger down and then up at the same point and time, in the view's own
     * coordinates, so the view sees a tap of zero length. Each event is recycled right after
     * dispatch, and exceptions such as a null view are only logged.
     */
    public static void simulateClick(View view, float x, float y) {
        Log.d(TAG, "simulateClick view:" + view + " x:" + x + " y:" + y);
        try {
            long downTime = SystemClock.uptimeMillis();
            long eventTime = SystemClock.uptimeMillis();

            MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[1];
            MotionEvent.PointerProperties dot1Prop = new MotionEvent.PointerProperties();
            dot1Prop.id = 0;
            dot1Prop.toolType = MotionEvent.TOOL_TYPE_FINGER;
            pointerProperties[0] = dot1Prop;

            MotionEvent.PointerCoords[] pointerCoordses = new MotionEvent.PointerCoords[1];
            MotionEvent.PointerCoords pointerCoord = new MotionEvent.PointerCoords();
            pointerCoord.x = x;
            pointerCoord.y = y;
            pointerCoord.pressure = 1;
            pointerCoord.size = 1;
            pointerCoordses[0] = pointerCoord;

            // The pointer count 1 matches the one-element arrays. Meta state, button state,
            // device, edge flags, source and flags are all 0, and the x and y precision are 1.
            MotionEvent event = MotionEvent.obtain(
                    downTime, eventTime, MotionEvent.ACTION_DOWN, 1, pointerProperties,
                    pointerCoordses, 0, 0,
                    1, 1, 0, 0,
                    0, 0);

            view.dispatchTouchEvent(event);
            event.recycle();

            event = MotionEvent.obtain(
                    downTime, eventTime, MotionEvent.ACTION_UP, 1, pointerProperties,
                    pointerCoordses, 0, 0,
                    1, 1, 0, 0,
                    0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
