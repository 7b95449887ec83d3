/*
 * Stand-in for the OkHttpUtils HTTP helper, which no registry serves: only the members the app calls,
 * handing the real work on to okhttp3. When the system property "newworld.api" (or the environment
 * variable NEWWORLD_API) holds a base address such as http://127.0.0.1:8090, every request goes there
 * instead: scheme, host and port are replaced, path and query kept.
 */
package com.zhy.http.okhttp;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    static HttpUrl redirect(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("newworld.api", System.getenv("NEWWORLD_API"));
        if (base == null || base.isEmpty()) {
            return target;
        }
        HttpUrl api = HttpUrl.get(base);
        return target.newBuilder().scheme(api.scheme()).host(api.host()).port(api.port()).build();
    }
}
