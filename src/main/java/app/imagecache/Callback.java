package app.imagecache;

/**
 * Callback that receives a single value.
 */
public interface Callback<T> {
    /**
     * The interface has a single abstract method, so a lambda can implement it.
     */
    void accept(T value);
}
