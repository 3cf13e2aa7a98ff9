package com.kt360.safe.anew.model.bean;

/**
 * Reply of phoneTaskUpload; the callers only need to know the upload succeeded, so it carries
 * no fields.
 */
public class BroadNewTaskBean {
}
