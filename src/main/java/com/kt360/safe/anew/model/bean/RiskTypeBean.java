/*
 * Pairs a string key with a name in two public, mutable fields.
 */
package com.kt360.safe.anew.model.bean;

public class RiskTypeBean  {
    public String key;
    public String name;
}
