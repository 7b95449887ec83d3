/*
 * Stand-in (see OkHttpUtils): collects the URL and form fields of one POST.
 */
package com.zhy.http.okhttp;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {

    private String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        form.add(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(OkHttpUtils.redirect(url)).post(form.build()).build());
    }
}
