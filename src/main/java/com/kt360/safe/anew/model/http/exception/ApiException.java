package com.kt360.safe.anew.model.http.exception;

/**
 * Any failure of a request as the views see it: a code (the server's result code or one of
 * ExceptionEngine's 100x codes) and the message to show to the user.
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;

    /**
     * The display message is not set here; it stays null until setDisplayMessage is called, so
     * creators must set it.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
