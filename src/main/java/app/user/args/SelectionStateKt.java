/*
 * isSet delegates to isOne, so only exactly 1 counts as set.
 */
package app.user.args;

public final class SelectionStateKt {
    public static final boolean isSet(int v) {
        return isOne(v);
    }

    public static final boolean isOne(int v) {
        return v == 1;
    }
}
