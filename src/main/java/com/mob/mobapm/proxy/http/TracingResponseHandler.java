/*
 * Wraps an Apache HttpClient ResponseHandler so that each response is first passed, with its
 * Transaction, to HttpTransactionHelper.inspectResponse. The response then goes unchanged to the
 * wrapped handler, whose result is returned as is.
 */
package com.mob.mobapm.proxy.http;

import com.mob.mobapm.core.Transaction;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

/**
 * ResponseHandler 的Apm封装
 */
@Deprecated
public final class TracingResponseHandler<T> implements ResponseHandler<T> {

    private final ResponseHandler<T> delegate;
    private final Transaction transaction;

    private TracingResponseHandler(final ResponseHandler<T> delegate,
                                   final Transaction transaction) {
        this.delegate = delegate;
        this.transaction = transaction;
    }

    /**
     * 包装ResponseHandler以进行HTTP度量收集
     *
     * @param delegate    委托类
     * @param transaction http事务
     */
    public static <T> ResponseHandler<? extends T> wrap(final ResponseHandler<? extends T> delegate, final Transaction transaction) {
        // The constructor's type argument is inferred from the delegate's bound, which lets a
        // handler of any subtype of T be wrapped.
        return new TracingResponseHandler<>(delegate, transaction);
    }

    @Override
    public T handleResponse(final HttpResponse response) throws ClientProtocolException, IOException {
        // Inspection runs before the delegate reads the response, so it sees the response before
        // the delegate consumes its entity.
        HttpTransactionHelper.inspectResponse(transaction, response);
        return delegate.handleResponse(response);
    }

}
