/*
 * Callback for async work with start, success and failure hooks; payloads are untyped Objects.
 */
package com.kt360.safe.event;

public interface AsyEvent{
	public void onPreExecute();
	public void onSuccess(Object result);
	public void onFailure(Object t);
}
