/*
 * Unchecked exception that carries a message together with the exception that caused it.
 */
package com.kt360.safe.anew.model.http.exception;

public class CustomizeException extends RuntimeException {

    public CustomizeException(String message, Throwable cause) {
        super(message, cause);

    }

}
