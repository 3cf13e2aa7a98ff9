package com.kt360.safe.utils;

/**
 * Receives the text a scan produced.
 */
public interface IBarcodeResult {
    /**
     * Called with the text of one scan.
     */
    void getBarcode(String barcode);
}
