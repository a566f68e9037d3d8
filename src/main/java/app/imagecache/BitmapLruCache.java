/*
 * An LruCache of image cache items whose budget is counted in kilobytes of bitmap memory, so the
 * size given to the constructor is a kilobyte limit.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import org.jetbrains.annotations.Nullable;

public final class BitmapLruCache
        extends LruCache<String, ImageCache.Item<Object>> {

    public BitmapLruCache(int size) {
        super(size);
    }

    @Override
    public int sizeOf(@Nullable String key, @Nullable ImageCache.Item<Object> value) {
        Bitmap bitmap;
        if (value != null && (bitmap = value.getImage()) != null) {
            int bytes = bitmap.getByteCount();
            return bytes / 1024;
        } else {
            return 0;
        }
    }
}
