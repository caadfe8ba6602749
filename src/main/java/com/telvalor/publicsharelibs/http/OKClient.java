package com.telvalor.publicsharelibs.http;

import okhttp3.OkHttpClient;

/**
 * Wraps the OkHttpClient that the app's requests go through.
 */
public class OKClient {
    private final OkHttpClient client;

    public OKClient(OkHttpClient client) {
        this.client = client;
    }
}
