// Stand-in for the Umeng share SDK: the share service can't be had here; sharing goes through Android's chooser.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    /** 没有第三方平台的授权页，也就没有结果要处理。 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
