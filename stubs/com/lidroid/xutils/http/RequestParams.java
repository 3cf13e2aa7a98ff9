// Replaces xUtils' RequestParams: the body parameters of a request, text or files, in order.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        names.add(name);
        values.add(value);
    }

    public void addBodyParameter(String name, File file) {
        names.add(name);
        values.add(file);
    }

    public List<String> getNames() {
        return names;
    }

    /** Each value is a String (possibly null) or a File. */
    public List<Object> getValues() {
        return values;
    }
}
