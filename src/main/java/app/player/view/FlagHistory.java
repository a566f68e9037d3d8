/*
 * Keeps the last four int codes, oldest first and newest last, each optionally tagged by setting
 * its top four bits, and tests whether the newest entries equal a given sequence.
 */
package app.player.view;

import androidx.annotation.Size;

public class FlagHistory {
    /**
     * 0xF << 28 is 0xF0000000, so encode(true, 5) gives 0xF0000005 and encode(false, 5) gives 5.
     */
    public static final int HIGH_NIBBLE_MASK = 0xF << 28;
    public static final int MAX_SCORE = 100;

    public int[] history = new int[]{1, 1, 1, 1};

    public int getLatest() {
        return history[3];
    }

    public int encode(boolean changed, int value) {
        return (changed ? HIGH_NIBBLE_MASK : 0) | value;
    }

    public void push(boolean changed, int value) {
        // A value equal to the newest entry is dropped, so repeats never shift the history.
        if (history[3] == encode(changed, value)) {
            return;
        }

        history[0] = history[1];
        history[1] = history[2];
        history[2] = history[3];
        history[3] = encode(changed, value);
    }

    public void reset() {
        for (int i = 0; i < history.length; i++) {
            history[i] = 1;
        }
    }

    public boolean matches(@Size(min = 1, max = 4) int[] other, boolean ignoreHighNibble) {
        boolean result = true;
        int mask = ignoreHighNibble ? ~HIGH_NIBBLE_MASK : -1;
        // Only the last other.length entries are compared: for two elements the offset is 2, so
        // history[2] is checked against other[0] and history[3] against other[1].
        int offset = history.length - other.length;
        for (int i = offset; i < history.length; i++) {
            result &= (history[i]&mask) == (other[i - offset]&mask);
        }
        return result;
    }

    public boolean hasHighFlag() {
        return (history[3]&HIGH_NIBBLE_MASK) != 0;
    }
}
