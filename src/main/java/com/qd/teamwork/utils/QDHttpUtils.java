/*
 * Sends plain HTTP GET requests and returns the whole response body as one string. sendGet fetches
 * a URL given by the caller. remotePreviewFile builds the file preview request from the login info
 * and the office-online server address. Both set the same request headers and a five-second
 * connect timeout, print every response header, and read the body with the platform default
 * charset. Any exception is printed, and whatever was read before it is returned, which is an
 * empty string if nothing was read.
 */
package com.qd.teamwork.utils;

import com.eldanix.base.model.QDLoginInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class QDHttpUtils {

    /**
     * No read timeout is set, so only connecting is limited to five seconds. Lines are joined
     * without line breaks, and the finally block closes the reader before disconnecting.
     */
    public static String sendGet(String url) {//向指定URL发送GET方法的请求
        String result = "";
        BufferedReader in = null;
        HttpURLConnection conn = null;
        try {
            URL realUrl = new URL(url);
            conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            conn.setConnectTimeout(5000);
            conn.connect();
            Map<String, List<String>> map = conn.getHeaderFields();
            for (String key : map.keySet()) {
                System.out.println(key + "--->" + map.get(key));
            }
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {//使用finally块来关闭输入流
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Requests a WPS view URL for fileId as the logged-in user. The avatar is the web API server
     * prefix plus the stored icon path. Values are URL-encoded into the query.
     */
    public static String remotePreviewFile(String fileId) {
        // The fileId and the user fields are each URL-encoded, and isRead is always 1. The avatar
        // value is the server prefix and the icon path joined before encoding.
        String preUrl = QDUtils.getOfficeOnlineUrl() + "/wps/v1/api/file/getViewUrlDbPath";
        String params = "fileId=" + encodeParam(fileId) +
                "&isRead=1&userId=" + encodeParam(QDLoginInfo.getInstance().getUserId()) +
                "&userName=" + encodeParam(QDLoginInfo.getInstance().getUserName()) +
                "&avatar=" + encodeParam(QDUtils.getWebApiServer() + QDLoginInfo.getInstance().getUserIcon());

        String result = "";
        BufferedReader in = null;
        HttpURLConnection conn = null;
        try {
            URL realUrl = new URL(preUrl + "?" + params);
            conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            conn.setConnectTimeout(5000);
            conn.connect();
            Map<String, List<String>> map = conn.getHeaderFields();
            for (String key : map.keySet()) {
                System.out.println(key + "--->" + map.get(key));
            }
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {//使用finally块来关闭输入流
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * String.valueOf turns a null value into the text null before encoding. UTF-8 must be
     * supported by every Java platform, so the unencoded fallback is not expected to run.
     */
    private static String encodeParam(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
