package app.util2;

import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.google.gson.JsonElement;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Converting DP to pixels(accounting for screen DPI) for the current device
 */
public final class DimensionUtils {

    /**
     * The cast truncates. For example, 10 dp at density 2.625 is 26.25, which gives 26 px.
     */
    public static int dpToPxWithContext(int dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Density comes from Resources.getSystem() rather than from a Context. The cast truncates
     * toward zero.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToDpFloat(float px) {
        return (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDpWithContext(int px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPxFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // Format date for axis
    public static String formatAxisLabel(float value) throws ParseException {
        // The float's text is parsed leniently. Digits before the dot become hours after the epoch
        // midnight in the default time zone, and digits after it become milliseconds. For example,
        // 25.0 lands one day and one hour on.
        SimpleDateFormat formatToAxis = new SimpleDateFormat("HHHHHH.S", Locale.getDefault());
        SimpleDateFormat formatToAxisDesired = new SimpleDateFormat("MM/dd, HH:mm", Locale.getDefault());
        Date date = Objects.requireNonNull(formatToAxis.parse(String.valueOf(value)));
        return formatToAxisDesired.format(date);
    }

    public static float toFloatValue(String value) {
        // Everything but digits, '.' and '-' is dropped, so "12.5 °C" gives 12.5. If no digits are
        // left, NumberFormatException is thrown.
        return Float.parseFloat(new Regex("[^0-9.-]").replace(value, ""));
    }

    public static int getInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Check if the input has specified flags.
     */
    public static boolean getHasFlagMask1(int value) {
        // True when bit 20 is set and bit 17 is clear.
        return (value & 0b00000000_00010010_00000000_00000000) == 0b00000000_00010000_00000000_00000000;
    }

    public static boolean getHasFlagMask2(int value) {
        // True when bits 20 and 17 are set and bits 18 and 8 are clear. This differs from mask 4
        // only in bit 8, so the two are never both true.
        return (value & 0b00000000_00010110_00000001_00000000) == 0b00000000_00010010_00000000_00000000;
    }

    public static boolean getHasFlagMask3(int value) {
        // True when bits 20, 18 and 17 are all set.
        return (value & 0b00000000_00010110_00000000_00000000) == 0b00000000_00010110_00000000_00000000;
    }

    public static boolean getHasFlagMask4(int value) {
        // True when bits 20, 17 and 8 are set and bit 18 is clear.
        return (value & 0b00000000_00010110_00000001_00000000) == 0b00000000_00010010_00000001_00000000;
    }

    public static boolean getHasFlagMask5(int value) {
        // True when bit 19 is set.
        return (value & 0b00000000_00001000_00000000_00000000) == 0b00000000_00001000_00000000_00000000;
    }

    public static boolean getHasFlagMask6(int value) {
        // True when bit 20 is set, whatever the other bits are.
        return (value & 0b00000000_00010000_00000000_00000000) != 0b00000000_00000000_00000000_00000000;
    }

    public static boolean isOne(int value) {
        return value == 1;
    }

    /**
     * Check that the input doesn't have the flag set.
     */
    public static boolean isNotFlagged(int value) {
        // Only bit 17 is tested.
        return (value & 0b00000000_00000010_00000000_00000000) == 0b00000000_00000000_00000000_00000000;
    }

    // Always reports false
    public static boolean isUnsupported(int value) {
        return false;
    }

    public static String stripNonIntegerChars(String value) {
        // The dot is removed too, so "-1.5" becomes "-15".
        return new Regex("[^0-9-]").replace(value, "");
    }

    public static boolean hasNumber(String value) {
        // Only digits, '.' and '-' count, so "-" or "." alone returns true.
        return !StringsKt.isBlank(new Regex("[^0-9.-]").replace(value, ""));
    }

    /**
     * Get string or null when value is consider as unavailable
     *
     * @return the actual string or null
     */
    public static String getStringOrNull(JsonElement value) {
        return value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Get float or null when value is consider as unavailable
     *
     * @return the actual float or null
     */
    public static Float getFloatOrNull(JsonElement value) {
        return value.isJsonNull() ? null : Float.valueOf(value.getAsFloat());
    }

    /**
     * Get int or null when value is consider as unavailable
     *
     * @return the actual int or null
     */
    public static Integer getIntOrNull(JsonElement value) {
        return value.isJsonNull() ? null : Integer.valueOf(value.getAsInt());
    }
}
