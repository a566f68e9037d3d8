/*
 * Static helpers with no shared state: string builders and concatenations, Kotlin parameter null
 * checks, small arithmetic formulas, and thin wrappers over Canvas, Bundle, Parcel, Map and
 * logging calls. Each method stands alone, and the methods that take a StringBuilder append to it
 * in place and return its whole text, not only the appended part.
 */
package app.util.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.Fragment;



import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.text.StringsKt;

import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;


public class CommonUtils {

    /**
     * Checks run in argument order, so the first null value throws and its matching param string
     * names it in the message; later values are not checked.
     */
    public static void checkParams(
            String value1, String param1,
            String value2, String param2,
            String value3, String param3
    )
    {
        Intrinsics.checkNotNullParameter(value1, param1);
        Intrinsics.checkNotNullParameter(value2, param2);
        Intrinsics.checkNotNullParameter(value3, param3);
    }

    /**
     * capacity only sizes the initial buffer, which grows if the text is longer; a negative
     * capacity throws NegativeArraySizeException, and null values are appended as "null".
     */
    public static String concatToBuilder(
            int capacity,
            String value1,
            String value2,
            String value3,
            String value4
    )
    {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(value1);
        builder.append(value2);
        builder.append(value3);
        builder.append(value4);
        return builder.toString();
    }

    /**
     * Same as the four-value concatToBuilder, but returns the builder so the caller can keep
     * appending.
     */
    public static StringBuilder newSizedBuilder(
            int capacity,
            String value1,
            String value2,
            String value3,
            String value4
    )
    {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(value1);
        builder.append(value2);
        builder.append(value3);
        builder.append(value4);
        return builder;
    }

    public static String concatToBuilder(int capacity, String value1, String value2)
    {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(value1);
        builder.append(value2);
        return builder.toString();
    }

    /**
     * The int is appended in decimal: capacity 8 with "id=" and 7 gives "id=7".
     */
    public static String concatToBuilder(int capacity, String value1, int value2)
    {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(value1);
        builder.append(value2);
        return builder.toString();
    }

    public static String concatToBuilder(int capacity, String value1, String value2, String value3)
    {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(value1);
        builder.append(value2);
        builder.append(value3);
        return builder.toString();
    }


    /**
     * Appends to the caller's builder and returns nothing; the char is appended as a character,
     * not as its code.
     */
    public static void appendThree(StringBuilder builder, String value1, char value2, String value3)
    {
        builder.append(value1);
        builder.append(value2);
        builder.append(value3);
    }

    /**
     * Kotlin's trim removes leading and trailing characters that Kotlin treats as whitespace
     * before the text is set.
     */
    public static void setTrimmedText(String value, TextView textView)
    {
        CharSequence trimmed = StringsKt.trim((CharSequence) value);
        textView.setText(trimmed.toString());
    }

    /**
     * The fragment is appended through its toString.
     */
    public static String appendFragment(StringBuilder builder, Fragment fragment, String value)
    {
        builder.append(fragment);
        builder.append(value);
        return builder.toString();
    }

    /**
     * Example: 2, 3, 0.5, 10 gives 10 - 6 * 0.5 = 7.
     */
    public static double subtractProduct(double value1, double value2, double scale, double total)
    {
        return total - (value1 * value2) * scale;
    }

    public static float subtractProductFloat(float factor, float other, float scale, float total)
    {
        return total - (factor * other) * scale;
    }

    /**
     * Example: 2, 3, 1, 2 gives (6 + 1) * 2 = 14.
     */
    public static double multiplyAddScale(double base, double value2, double offset, double total)
    {
        return ((base * value2) + offset) * total;
    }

    public static String concatObject(String value1, Object value2)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(value1);
        builder.append(value2);
        return builder.toString();
    }

    /**
     * Integer arithmetic: the product can overflow before dividing, the division truncates toward
     * zero, and offset 0 throws ArithmeticException; 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 is 11.
     */
    public static int scaledDivideAdd(int base, int value2, int offset, int total)
    {
        return ((base * value2) / offset) + total;
    }

    /**
     * Only the null checks use callable and its param; the result is just value's length.
     */
    public static int lengthChecked(CharSequence value, String param, Function1 callable, String scale)
    {
        Intrinsics.checkNotNullParameter(value, param);
        Intrinsics.checkNotNullParameter(callable, scale);
        return value.length();
    }

    public static String appendIntChar(StringBuilder builder, int value, char key)
    {
        builder.append(value);
        builder.append(key);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix)
    {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }


    public static String appendObject(StringBuilder builder, Object value, char key)
    {
        builder.append(value);
        builder.append(key);
        return builder.toString();
    }

    public static void restoreCanvasState(int value, Canvas canvas, int total, int state)
    {
        // restoreToCount pops saves until the canvas save count equals total, and a total below 1
        // throws IllegalArgumentException; the InlineMarker calls around it do no drawing work.
        InlineMarker.finallyStart(value);
        canvas.restoreToCount(total);
        InlineMarker.finallyEnd(state);
    }

    /**
     * IntRange includes both ends: 1, 3 iterates 1, 2, 3, and a start above the end iterates
     * nothing.
     */
    public static IntIterator createIntRangeIterator(int value, int total)
    {
        return new IntRange(value, total).iterator();
    }

    public static String appendStrings(StringBuilder builder, String value, String value2)
    {
        builder.append(value);
        builder.append(value2);
        return builder.toString();
    }

    public static String appendClassName(Class param, StringBuilder builder, String value)
    {
        // getName gives the binary name, so a nested class appears with a dollar sign.
        builder.append(param.getName());
        builder.append(value);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String value, String value2, String value3)
    {
        builder.append(value);
        builder.append(value2);
        builder.append(value3);
        return builder.toString();
    }

    /**
     * A null operand is written as "null".
     */
    public static String concatStrings(String value, String value2)
    {
        return value + value2;
    }



    public static boolean bundleContains(Bundle bundle, String value1, Class param, String key)
    {
        // The class loader is set before containsKey, so reading the bundle's contents, which
        // containsKey may trigger, can resolve classes visible to that loader.
        Intrinsics.checkNotNullParameter(bundle, value1);
        bundle.setClassLoader(param.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String appendStringChar(StringBuilder builder, String value, char key)
    {
        builder.append(value);
        builder.append(key);
        return builder.toString();
    }

    public static int lengthPlusInt(String value, int total)
    {
        // String.valueOf turns null into "null": "abc", 2 gives 5 and null, 2 gives 6.
        return String.valueOf(value).length() + total;
    }



    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object value)
    {
        // put replaces any list already stored under the key and returns the new empty one for the
        // caller to fill; in a LinkedHashMap a replaced key keeps its original insertion position.
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(value, arrayList);
        return arrayList;
    }

    public static ArrayList putNewList(Map map, Object value)
    {
        ArrayList arrayList = new ArrayList();
        map.put(value, arrayList);
        return arrayList;
    }

    public static String concatStrings(String value1, String value2, String value3)
    {
        return value1 + value2 + value3;
    }

    public static String concatMixed(String value1, int value2, String value3)
    {
        // Concatenation runs left to right, so the int is appended as text: "x", 1, "y" gives
        // "x1y".
        return value1 + value2 + value3;
    }

    public static void writeIntPair(Parcel parcel, int value1, Integer value2)
    {
        parcel.writeInt(value1);
        // The Integer is unboxed here, so a null value2 throws NullPointerException after value1
        // has been written.
        parcel.writeInt(value2);
    }


    public static double sqrtMultiplyAdd(double base, double value2, double offset)
    {
        // A negative radicand gives NaN; 2, 3, -2 gives sqrt(4) = 2.
        return Math.sqrt(base * value2 + offset);
    }

    public static double divideBySqrt(double base, double value2, double offset, double total)
    {
        // A zero radicand divides by zero, giving infinity, or NaN when total is 0.
        return total / Math.sqrt(base * value2 + offset);
    }


    public static int hashScale(String value, int offset, int total)
    {
        // A null value throws NullPointerException, and int overflow wraps without error.
        return (value.hashCode() + offset) * total;
    }


    public static Object mapCharAt(CharSequence value, int index, Function1 callback)
    {
        // An index outside value throws IndexOutOfBoundsException before callback runs; the char
        // is boxed to a Character for invoke.
        char c = value.charAt(index);
        return callback.invoke(c);
    }



    public static void postMessage(String value1, String value2, String key)
    {
        // Logs value1 followed by value2 at debug level under tag key, through the
        // com.google.android.exoplayer2.util.Log class.
        Log.d(key, concatStrings(value1, value2));
    }

    public static Iterator iteratorChecked(Iterable iterable, String callable, Function1 data, String what)
    {
        // Both checks run before iterator is called, so a null argument throws without touching
        // iterable.
        Intrinsics.checkNotNullParameter(iterable, callable);
        Intrinsics.checkNotNullParameter(data, what);
        return iterable.iterator();
    }



    public static float diffScaleAdd(float base, float value2, float offset, float total)
    {
        // Example: 5, 2, 3, 1 gives (5 - 2) * 3 + 1 = 10.
        return ((base - value2) * offset) + total;
    }

    public static String concatInt(String value, int offset)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(offset);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char key)
    {
        builder.append(value);
        builder.append(key);
        return builder.toString();
    }

    public static void postMessage(String value1, int value2, String key)
    {
        Log.d(key, concatInt(value1, value2));
    }

    /**
     * Example: "w", 3, "h", 4 gives "w3h4".
     */
    public static String concatFour(String builder, int value2, String offset, int total)
    {
        StringBuilder builderData = new StringBuilder();
        builderData.append(builder);
        builderData.append(value2);
        builderData.append(offset);
        builderData.append(total);
        return builderData.toString();
    }

    public static StringBuilder newBuilderString(String value)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }


    public static StringBuilder newBuilderStrings(String value1, String value2)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(value1);
        builder.append(value2);
        return builder;
    }

    public static String appendLongString(StringBuilder builder, long value, String total)
    {
        builder.append(value);
        builder.append(total);
        return builder.toString();
    }

    public static StringBuilder newBuilderMixed(String builder, int value2, String offset)
    {
        StringBuilder builderData = new StringBuilder();
        builderData.append(builder);
        builderData.append(value2);
        builderData.append(offset);
        return builderData;
    }

    public static LinkedHashMap newLinkedMapChecked(Context context, String value)
    {
        // context is only null-checked; the result is always a new empty map.
        Intrinsics.checkNotNullParameter(context, value);
        return new LinkedHashMap();
    }

    public static StringBuilder newBuilderStrings(String builder, String value2, String offset)
    {
        StringBuilder builderData = new StringBuilder();
        builderData.append(builder);
        builderData.append(value2);
        builderData.append(offset);
        return builderData;
    }

    public static String concatFragment(String value, Fragment offset, String total)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(offset);
        builder.append(total);
        return builder.toString();
    }


    public static double multiplyAddDouble(double base, double value2, double offset, double total)
    {
        // Example: 2, 3, 4, 1 gives 2 * 3 * 4 + 1 = 25.
        return (base * value2 * offset) + total;
    }

    public static String concatLong(String value, long offset)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(offset);
        return builder.toString();
    }

    public static double multiplySubtract(double base, double value2, double offset, double total)
    {
        // Example: 2, 3, 10, 2 gives (10 - 6) * 2 = 8.
        return (offset - (base * value2)) * total;
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel)
    {
        // The binder is read before the parcel is recycled, and the caller must not use the parcel
        // afterwards.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Example: "a", 1, "b", 2, "c" gives a builder holding "a1b2c".
     */
    public static StringBuilder newBuilderMixed(String builder, int value2, String offset, int total, String lifecycle)
    {
        StringBuilder builderData = new StringBuilder();
        builderData.append(builder);
        builderData.append(value2);
        builderData.append(offset);
        builderData.append(total);
        builderData.append(lifecycle);
        return builderData;
    }

    public static Iterator iteratorChecked(Sequence callback, String data, Function1 what, String offset)
    {
        // Same checks as the Iterable version, applied to a Kotlin Sequence, whose iterator is
        // returned before any element is read.
        Intrinsics.checkNotNullParameter(callback, data);
        Intrinsics.checkNotNullParameter(what, offset);
        return callback.iterator();
    }


    public static StringBuilder newBuilderChar(char value)
    {
        // The char is appended as a character, so 'x' gives "x", not its numeric code.
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    /** Appends value and the closing character, and returns the text (for toString of data classes). */
    public static String appendAndBuild(StringBuilder builder, Object value, char end)
    {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Joins three strings. */
    public static String concat(String value1, String value2, String value3)
    {
        return value1 + value2 + value3;
    }
}
