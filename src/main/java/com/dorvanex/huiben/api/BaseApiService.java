/*
 * Declares the server base address as an implicitly static final interface constant.
 */
package com.dorvanex.huiben.api;

public interface BaseApiService {
    String SERVER_URL = "http://app.picbook-api.example/";
}
