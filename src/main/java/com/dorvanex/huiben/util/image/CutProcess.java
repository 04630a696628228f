/*
 * A Fresco postprocessor that crops each decoded image through the pipeline's bitmap factory,
 * using fractions of the image's own size.
 */
package com.dorvanex.huiben.util.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 裁出图片的一部分；参数都是占原图宽高的比例，如 (0.5f, 0, 0.5f, 1) 为右半边。
 */
public class CutProcess extends BasePostprocessor {
    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    public CutProcess(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Fractions are multiplied out and truncated. On an 800x600 image, (0.25f, 0.5f, 0.5f,
        // 0.5f) gives x 200, y 300, width 400 and height 300. A fraction too small to reach one
        // pixel still yields a side of 1.
        return bitmapFactory.createBitmap(source, (int) (w * mX), (int) (h * mY),
                Math.max(1, (int) (w * mWidth)), Math.max(1, (int) (h * mHeight)));
    }

    @Override
    public String getName() {
        return "CutProcess";
    }
}
