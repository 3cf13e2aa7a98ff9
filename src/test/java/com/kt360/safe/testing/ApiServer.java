package com.kt360.safe.testing;

import com.kt360.safe.utils.Constants;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The platform's HTTP API on this machine: answers each path with the JSON a test gives it
 * ({"resultFlag":1,...} for a path it was not given) and keeps every request. start() points
 * Constants.BUSINESS_URL and the account-lookup host at it.
 */
public class ApiServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Set<String> missing = ConcurrentHashMap.newKeySet();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public ApiServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                int q = path.indexOf('?');
                if (missing.contains(q < 0 ? path : path.substring(0, q))) {
                    return new MockResponse().setResponseCode(404);
                }
                String reply = replies.get(q < 0 ? path : path.substring(0, q));
                if (reply == null) {
                    reply = "{\"resultFlag\":1,\"resultInfo\":\"no reply for " + path + "\"}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(reply);
            }
        });
        server.start();
        String url = server.url("/").toString();
        Constants.BUSINESS_URL = url.substring(0, url.length() - 1);
        System.setProperty("kt360.api.url", url);
        return this;
    }

    /** Answers path (e.g. "/phone/getDailyList") with this JSON body. */
    public ApiServer reply(String path, String json) {
        replies.put(path, json);
        return this;
    }

    /** Answers path with 404 Not Found, as for a file the server no longer has. */
    public ApiServer missing(String path) {
        missing.add(path);
        return this;
    }

    /** Answers path with a success envelope around data (a JSON value). */
    public ApiServer ok(String path, String data) {
        return reply(path, "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"data\":" + data + "}");
    }

    /** The form field "data" of the last request to path, URL-decoded, or null. */
    public String lastData(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest r = requests.get(i);
            if (r.getPath().startsWith(path)) {
                return field(r.getBody().clone().readUtf8(), "data");
            }
        }
        return null;
    }

    public boolean called(String path) {
        for (RecordedRequest r : requests) {
            if (r.getPath().startsWith(path)) return true;
        }
        return false;
    }

    static String field(String form, String name) {
        try {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
