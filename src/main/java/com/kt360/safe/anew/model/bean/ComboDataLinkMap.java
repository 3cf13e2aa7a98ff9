/*
 * Holds an insertion-ordered string map and a separate key list, both starting empty and never
 * kept in step here.
 */
package com.kt360.safe.anew.model.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ComboDataLinkMap {
    public LinkedHashMap<String, String> comboData = new LinkedHashMap<>();
    public List<String> keyList = new ArrayList<>();
}
