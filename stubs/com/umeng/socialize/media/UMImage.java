// Stand-in for the Umeng share SDK: the share service can't be had here; the chooser shares text only.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
