// Stand-in for okhttputils (com.zhy): the library is not served here; RequestCall calls these on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);

    /** progress 从 0 到 1，total 为请求体总字节数。 */
    public void inProgress(float progress, long total, int id) {
    }
}
