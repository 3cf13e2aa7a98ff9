package com.kt360.safe.utils;

/**
 * Hosts of the legacy (XMPP and HTTP) parts and the connection state flags they share.
 * The XMPP host defaults to this machine; the system property "kt360.xmpp.host" points it
 * elsewhere, and Constants.resetUrl replaces all of these after login.
 */
public class UrlConstant {

    /**
     * Read once at class load; a property set later does not change the default. XMPP_HOST and
     * HOST start equal but are separate fields.
     */
    public static final String DEFAULT_XMPP_HOST = System.getProperty("kt360.xmpp.host", "127.0.0.1");

    /** XMPP service name / host; empty means no chat login is tried. */
    public static String XMPP_HOST = DEFAULT_XMPP_HOST;
    /** Domain part of the JIDs. */
    public static String HOST = DEFAULT_XMPP_HOST;
    /** HTTP server of the legacy address book and task calls. */
    public static String HTTP_HOST_BS = Constants.DEFAULT_SERVER_URL;
    /** File upload address. */
    public static String UPLOAD_FILE_STRING = Constants.DEFAULT_SERVER_URL + "/component/phoneUpload";

    public static boolean mInitSuccessful = false;
    public static boolean mIsChangingAccount = false;
    public static boolean mIsNetConnect = true;
    public static boolean mIsUiShow = false;
}
