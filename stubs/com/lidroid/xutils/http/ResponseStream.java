// Replaces xUtils' ResponseStream: the body of a synchronous request (HttpUtils.sendSync).
package com.lidroid.xutils.http;

import java.io.IOException;

public class ResponseStream {
    private final String body;
    private final int statusCode;

    public ResponseStream(String body, int statusCode) {
        this.body = body;
        this.statusCode = statusCode;
    }

    /**
     * Gives the body already read in full; xUtils reads it here from the open response stream.
     */
    public String readString() throws IOException {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
