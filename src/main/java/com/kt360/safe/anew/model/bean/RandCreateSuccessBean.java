package com.kt360.safe.anew.model.bean;

/**
 * Reply of createRandomCheck; the callers only need to know it succeeded, so it carries no
 * fields.
 */
public class RandCreateSuccessBean {
}
