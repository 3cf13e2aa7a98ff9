/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassAreaPo {
}
