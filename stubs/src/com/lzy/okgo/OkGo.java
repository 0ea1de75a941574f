// Stand-in for OkGo (HTTP request library over OkHttp): builds requests; the transfer itself is done
// by OkHttp 3 (see OkDownload).
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
