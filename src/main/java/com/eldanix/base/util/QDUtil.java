package com.eldanix.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Small helpers of the SDK.
 */
public class QDUtil {

    private static final String SP_NAME = "com.qd.eldanix.util";
    private static final String BAD_WORD_SYNC_ID = "badWordSyncId";
    private static final String DEVICE_UUID = "deviceUuid";

    /**
     * Percent-encodes text (UTF-8; a space becomes %20) for the fields the server keeps encoded,
     * such as a message's extdata.
     */
    public static String encoderString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Undoes encoderString; text that is not percent-encoded comes back unchanged.
     */
    public static String decodeString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * This install's id, made once and kept in the SDK's preferences.
     */
    public static String getUUID() {
        Context context = com.eldanix.base.QDClient.getInstance().getContext();
        if (context == null) {
            return newGuid();
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(DEVICE_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = newGuid();
            sp.edit().putString(DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * The device's IPv4 address: the Wi-Fi one when on Wi-Fi, else the first non-loopback one;
     * "" when there is none.
     */
    public static String getIPAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null && wifi.isWifiEnabled()) {
                WifiInfo info = wifi.getConnectionInfo();
                int ip = info == null ? 0 : info.getIpAddress();
                if (ip != 0) {
                    return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
                }
            }
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            QDLog.e("QDUtil", "getIPAddress " + e);
        }
        return "";
    }

    /**
     * The push channel this build registers with: none (0).
     */
    public static int getPushType() {
        return 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Turns a GMT time in the given format into the same format in the device's zone; an
     * unparsable time comes back unchanged.
     */
    public static String gmt2local(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        SimpleDateFormat gmt = new SimpleDateFormat(format, Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            SimpleDateFormat local = new SimpleDateFormat(format, Locale.US);
            return local.format(gmt.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Milliseconds of a local time in the given format; 0 when it cannot be read.
     */
    public static long strDateToLong(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True in the do-not-disturb window of the login (style not 0, now between start and end, both
     * "HHmm"; a window may run over midnight).
     */
    public static boolean isDisturb() {
        QDLoginInfo info = QDLoginInfo.getInstance();
        if (info.getDisturbStyle() == 0) {
            return false;
        }
        int start = hhmm(info.getDisturbStart());
        int end = hhmm(info.getDisturbEnd());
        if (start < 0 || end < 0 || start == end) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
        return start < end ? now >= start && now < end : now >= start || now < end;
    }

    private static int hhmm(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Whether the login's client flags ("cflag" in the login props) hold any bit of flag.
     */
    public static boolean isMatchCFlag(int flag) {
        String config = QDLoginInfo.getInstance().getConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        JsonObject object = QDGson.getGson().fromJson(config, JsonObject.class);
        if (object == null || !object.has("cflag")) {
            return false;
        }
        try {
            return (Integer.parseInt(object.get("cflag").getAsString()) & flag) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The id of the user's own company: the code of the first level of the login's department
     * path ("code,name/code,name;...|..."), or "" when there is none.
     */
    public static String getOwnOrgId() {
        String info = QDLoginInfo.getInstance().getOwnDeptInfo();
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        String first = info.split("\\|")[0].split(";")[0].split("/")[0];
        return first.split(",")[0];
    }

    public static void deleteGroupSessionAndMessage(String groupId) {
        QDSessionDao.getInstance().deleteSessionById(groupId);
        QDMessageDao.getInstance().deleteMessageByGroupId(groupId);
    }

    public static String getBadWordSyncId(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(BAD_WORD_SYNC_ID + "_" + QDLoginInfo.getInstance().getUserId(), "");
    }

    public static void saveBadWordSyncId(Context context, String syncId) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(BAD_WORD_SYNC_ID + "_" + QDLoginInfo.getInstance().getUserId(), syncId == null ? "" : syncId).apply();
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
