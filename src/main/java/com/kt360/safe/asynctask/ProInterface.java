/*
 * Declares a three-step callback: start, process an object into text, then handle the result.
 */
package com.kt360.safe.asynctask;

public interface ProInterface {
 
	public void onProc();

	public String onProcing(Object object);

	public void onPost(String result);
 
}
