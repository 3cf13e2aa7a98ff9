/*
 * Subclasses the support FileProvider without adding or overriding any behaviour.
 */
package com.kt360.safe.anew.ui.widget;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
