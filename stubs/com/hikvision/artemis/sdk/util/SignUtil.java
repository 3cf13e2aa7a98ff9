// Stands in for com.hikvision.artemis.sdk.util.SignUtil of a video platform's API gateway SDK (not
// served by any registry here): signs a gateway request. This stand-in computes an HMAC-SHA256 (Base64)
// with the secret over its own canonical text: the method, the x-ca-* headers (and those with one of
// the given prefixes) sorted by name, the path and the sorted query and body parameters. Whether the
// platform accepts this form is not known here; a rejected request fails as the platform answers.
package com.hikvision.artemis.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    public static String sign(String secret, String method, String path, Map<String, String> headers,
                              Map<String, String> querys, Map<String, String> bodys,
                              List<String> signHeaderPrefixList) {
        StringBuilder text = new StringBuilder();
        // The library's text also puts the Accept, Content-MD5, Content-Type and Date values, one
        // per line, after the method; this stub leaves them out.
        text.append(method == null ? "" : method.toUpperCase()).append('\n');
        if (headers != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(headers).entrySet()) {
                String name = e.getKey();
                if (name == null || "x-ca-signature".equalsIgnoreCase(name)) {
                    continue;
                }
                boolean signed = name.toLowerCase().startsWith("x-ca-");
                if (!signed && signHeaderPrefixList != null) {
                    for (String prefix : signHeaderPrefixList) {
                        if (prefix != null && name.startsWith(prefix)) {
                            signed = true;
                            break;
                        }
                    }
                }
                if (signed) {
                    text.append(name.toLowerCase()).append(':').append(e.getValue() == null ? "" : e.getValue()).append('\n');
                }
            }
        }
        text.append(path == null ? "" : path);
        TreeMap<String, String> params = new TreeMap<>();
        if (querys != null) {
            params.putAll(querys);
        }
        if (bodys != null) {
            params.putAll(bodys);
        }
        char separator = '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            text.append(separator).append(e.getKey());
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                text.append('=').append(e.getValue());
            }
            separator = '&';
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }
}
