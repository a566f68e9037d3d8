/*
 * Keeps recently used bitmaps, each paired with optional data of type T, in an in-memory LRU cache
 * keyed by a timestamp string. The budget is one eighth of the heap the runtime may use, measured
 * in kilobytes to match how BitmapLruCache weighs entries. put wraps the image and data in an Item
 * and stores it, and get returns that Item or null. Least recently used entries are evicted once
 * the total weight passes the budget.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ImageCache<T> {
    /**
     * Heap limit in kilobytes, for example 262144 for a 256 MB heap.
     */
    public final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    /**
     * One eighth of the heap, so 32768 KB (32 MB) for a 256 MB heap.
     */
    public final int cacheSize = maxMemory / 8;

    /**
     * BitmapLruCache is typed for Item<Object>, so a raw cast lets it serve as a cache of Item<T>;
     * its sizeOf reads only the image, never the data.
     */
    @org.jetbrains.annotations.NotNull
    public LruCache<String, Item<T>> memoryCache = (LruCache<String, Item<T>>)
            (LruCache) new BitmapLruCache(this.cacheSize);

    // Default-argument variant: bit 4 of the mask leaves data out.
    public static void put$default(ImageCache imageCache, String timestamp, Bitmap image, Object data, int mask, Object marker) {
        imageCache.put(timestamp, image, (mask & 4) != 0 ? null : data);
    }

    public final void put(@org.jetbrains.annotations.NotNull String timestamp, @org.jetbrains.annotations.NotNull Bitmap image, @Nullable T data) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(image, "image");
        // A later put with the same timestamp replaces the earlier entry.
        memoryCache.put(timestamp, new Item(image, data));
    }

    @Nullable
    public final Item<T> get(@org.jetbrains.annotations.NotNull String timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        // Returns null when the timestamp was never stored or has been evicted; a hit also marks
        // the entry as most recently used.
        return memoryCache.get(timestamp);
    }

    /**
     * Immutable pair of a bitmap and optional data; two items are equal only when both their
     * images and their data are equal.
     */
    public static final class Item<T> {

        @org.jetbrains.annotations.NotNull
        public final Bitmap image;

        @Nullable
        public final T data;

        public Item(@org.jetbrains.annotations.NotNull Bitmap image, @Nullable T data) {
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
            this.data = data;
        }

        @org.jetbrains.annotations.NotNull
        public final Bitmap getImage() {
            return image;
        }

        @Nullable
        public final T getData() {
            return data;
        }

        @org.jetbrains.annotations.NotNull
        public final Bitmap component1() {
            return this.image;
        }

        @Nullable
        public final T component2() {
            return this.data;
        }

        // Default-argument variant: bits 1 and 2 of the mask keep this item's image and data.
        public static Item copy$default(Item item, Bitmap image, Object data, int mask, Object marker) {
            return item.copy((mask & 1) != 0 ? item.image : image, (mask & 2) != 0 ? item.data : data);
        }

        @org.jetbrains.annotations.NotNull
        public final Item<T> copy(@org.jetbrains.annotations.NotNull Bitmap image, @Nullable T data) {
            Intrinsics.checkNotNullParameter(image, "image");
            return new Item<>(image, data);
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String toString() {
            return "Item(image=" + this.image + ", data=" + this.data + ")";
        }

        @Override
        public int hashCode() {
            // Hash is image hash times 31 plus the data hash, with 0 standing in for null data.
            int result = this.image.hashCode();
            T dataValue = this.data;
            return result * 31 + (dataValue == null ? 0 : dataValue.hashCode());
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Item)) {
                return false;
            } else {
                Item otherItem = (Item)other;
                if (!Intrinsics.areEqual(this.image, otherItem.image)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.data, otherItem.data);
                }
            }
        }
    }
}
