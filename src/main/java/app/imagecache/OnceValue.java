/*
 * Wraps a value that take hands out once: the first call returns it and sets the taken flag, and
 * every later call returns null. getValue reads the value whether or not it has been taken.
 */
package app.imagecache;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a value that can be taken only once.
 */
public class OnceValue<T> {

    public boolean taken;

    public final T value;

    public OnceValue(T value) {
        this.value = value;
    }

    @Nullable
    public final T take() {
        if (this.taken) {
            return null;
        } else {
            this.taken = true;
            return value;
        }
    }

    public final boolean isTaken() {
        return this.taken;
    }

    public final T getValue() {
        return this.value;
    }

}
