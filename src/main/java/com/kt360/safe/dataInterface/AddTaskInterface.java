/*
 * Declares one callback, sendRelut, that hands an int code to its implementer.
 */
package com.kt360.safe.dataInterface;

public interface AddTaskInterface {
    void sendRelut(int code);
}
