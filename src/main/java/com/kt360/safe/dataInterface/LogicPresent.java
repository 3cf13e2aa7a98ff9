/*
 * Callback pair; GetInterFace calls only onPostExecute, with the reply or "".
 */
package com.kt360.safe.dataInterface;

public interface LogicPresent {
    void onPreExecute();
    void onPostExecute(String result);
}
