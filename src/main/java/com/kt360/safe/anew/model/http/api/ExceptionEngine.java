/*
 * Turns any error raised during a network call into an ApiException that carries a numeric code
 * and a message for display. Local failures get fixed codes: 1003 for HTTP status errors, 1001 for
 * parse errors, 1002 for connection failures, 1004 for missing files, and 1000 for anything else.
 * A server-reported error keeps the server's own code and message. Each branch logs the stack
 * trace and returns; none of them throws.
 */
package com.kt360.safe.anew.model.http.api;

import com.google.gson.JsonParseException;
import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.utils.Utils;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

public class ExceptionEngine {
    /*自定义的返回值*/
    public static final int SUCCESS = 0;
    public static final int EXCEPTION = 200;
    public static final int TOKEN_NOT_EXIST = 201;
    public static final int TOKEN_ILLEGAL = 202;
    public static final int TOKEN_INVALID = 203;
    public static final int TOKEN_OFFLINE = 204;
    public static final int MILLIS_ERROR = 205;
    public static final int REQUEST_INVALID = 206;

    /**
     * UNAUTHORIZED   401
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * FORBIDDEN   403
     */
    private static final int FORBIDDEN = 403;
    /**
     * NOT_FOUND   404
     */
    private static final int NOT_FOUND = 404;
    /**
     * REQUEST_TIMEOUT   408
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * INTERNAL_SERVER_ERROR   500
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * BAD_GATEWAY   502
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * SERVICE_UNAVAILABLE   503
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * GATEWAY_TIMEOUT   504
     */
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Branch order matters because the first matching instanceof wins. For example, an HTTP 504 is
     * caught by the first branch and comes back with code 1003 and the same timeout message as a
     * 408.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
            ApiException ex = new ApiException(e, 1003);
            String error;
            // Only 401, 403, 404, 408, 500 and 504 have cases. Any other status, 502 and 503
            // included, falls to the generic network-error message, while the code stays 1003.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    error = "用户信息失效";
                    break;
                case FORBIDDEN:
                    error = "Forbidden";
                    break;
                case NOT_FOUND:
                    error = "404 NOT FOUND";//404错误
                    break;
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                    error = "请求超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                    error = "连接服务器失败500";
                    break;
                default:
                    error = "网络错误";//其它均视为网络错误
                    break;
            }
            ex.setDisplayMessage(error);
            ex.printStackTrace();
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            ApiException ex = new ApiException(resultException, resultException.getCode());
            ex.setDisplayMessage(resultException.getMsg());
            ex.printStackTrace();
            // code 3 makes the app quit
            if(ex.getCode() == 3){
                Utils.quitApk(MyApplication.getInstance());
            }
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ApiException ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");
            ex.printStackTrace();
            return ex;
        } else if (e instanceof ConnectException) {
            ApiException ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");
            ex.printStackTrace();
            return ex;
        } else if (e instanceof FileNotFoundException) {
            ApiException ex = new ApiException(e, 1004);
            ex.setDisplayMessage("文件上传失败");
            ex.printStackTrace();
            return ex;
        } else {
            ApiException ex = new ApiException(e, 1000);
            ex.setDisplayMessage("网络异常请重试");
            ex.printStackTrace();
            return ex;
        }
    }
}
