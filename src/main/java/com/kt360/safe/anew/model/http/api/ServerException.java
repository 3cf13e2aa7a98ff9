package com.kt360.safe.anew.model.http.api;

/**
 * Thrown when a reply arrives but its result code is not success; carries the server's code and
 * message so ExceptionEngine can show them.
 */
public class ServerException extends RuntimeException {

    private int code;
    private String msg;

    public ServerException(int code, String msg) {
        // Passing msg to super makes getMessage() return the same text as getMsg().
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
