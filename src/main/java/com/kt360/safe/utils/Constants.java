package com.kt360.safe.utils;

import com.kt360.safe.MyApplication;

import java.io.File;

/**
 * Server addresses of the legacy parts and the HTTP cache folder. Not the same class as
 * anew.app.Constants.
 * The business server defaults to this machine; the system property "kt360.server.url"
 * (e.g. -Dkt360.server.url=http://127.0.0.1:8080) points it elsewhere. After login the
 * addresses the server hands out (saved as "messageUrl", "userUrl", "rmsUrl") replace it
 * through resetUrl.
 */
public class Constants {

    /**
     * Read once when the class loads; setting the property later does not change it.
     */
    public static final String DEFAULT_SERVER_URL = System.getProperty("kt360.server.url", "http://127.0.0.1:8080");

    /** Base of every business request, without a trailing '/'. */
    public static String BUSINESS_URL = DEFAULT_SERVER_URL;

    /** OkHttp disk cache folder. */
    public static final String PATH_CACHE = cacheRoot() + File.separator + "data" + File.separator + "NetCache";

    /**
     * Falls back to the JVM temp folder when the application instance cannot give its cache
     * folder. PATH_CACHE is computed once, at class load.
     */
    private static String cacheRoot() {
        try {
            return MyApplication.getInstance().getCacheDir().getAbsolutePath();
        } catch (Exception e) {
            return System.getProperty("java.io.tmpdir");
        }
    }

    /**
     * Switches the servers: messageUrl is the XMPP host, userUrl the login/user server and
     * rmsUrl the business server. Empty values fall back to the default.
     */
    public static void resetUrl(String messageUrl, String userUrl, String rmsUrl) {
        // An empty rms address goes back to the default, not to the previous value.
        BUSINESS_URL = trim(isEmpty(rmsUrl) ? DEFAULT_SERVER_URL : rmsUrl);
        // Falls back to BUSINESS_URL, so it must be set after the line above.
        UrlConstant.HTTP_HOST_BS = trim(isEmpty(userUrl) ? BUSINESS_URL : userUrl);
        UrlConstant.UPLOAD_FILE_STRING = BUSINESS_URL + "/component/phoneUpload";
        String host = isEmpty(messageUrl) ? UrlConstant.DEFAULT_XMPP_HOST : messageUrl.trim();
        // the XMPP host is a bare host name: drop a scheme, port or path if one was given
        host = host.replaceFirst("^[a-zA-Z]+://", "");
        int cut = host.indexOf('/');
        if (cut >= 0) host = host.substring(0, cut);
        cut = host.indexOf(':');
        if (cut >= 0) host = host.substring(0, cut);
        UrlConstant.XMPP_HOST = host;
        UrlConstant.HOST = host;
    }

    private static boolean isEmpty(String s) {
        // "0" counts as empty, as do null and blank text.
        return s == null || s.trim().length() == 0 || "0".equals(s.trim());
    }

    private static String trim(String url) {
        url = url.trim();
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url;
    }
}
