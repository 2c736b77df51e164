/*
 * Static helpers for building strings, int arithmetic, filling a map, showing a one-button dialog
 * and throwing ClassCastException; the class has no fields, so each method stands alone, though
 * several append into StringBuilders that the caller owns.
 */
package app.favorite.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class CommonUtils {



    /**
     * Integer.hashCode(hash) is hash itself, so this is (hash + value) * multiplier with int
     * overflow wrapping; hashAndMultiply(3, 4, 31) gives 217.
     */
    public static int hashAndMultiply(int hash, int value, int multiplier) {
        return (Integer.hashCode(hash) + value) * multiplier;
    }

    /**
     * Example: addAndMultiply(1, 2, 31, 5) gives (1 + 2) * 31 + 5 = 98; overflow wraps.
     */
    public static int addAndMultiply(int a, int b, int multiplier, int addend) {
        return (a + b) * multiplier + addend;
    }

    /**
     * A null str becomes the text "null", so lengthPlus(2, null) returns 6.
     */
    public static int lengthPlus(int base, String str) {
        return String.valueOf(str).length() + base;
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not use it again.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }


    /**
     * The capacity only presizes the builder; str comes first despite the argument order, so (16,
     * 7, "n=") gives "n=7".
     */
    public static String buildStringWithCapacity(int capacity, int value, String str) {
        return new StringBuilder(capacity)
                .append(str).append(value).toString();
    }

    public static String concatObject(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }

    /**
     * Example: ("size ", 3, "x", 4) gives "size 3x4".
     */
    public static String concatFields(String str, int field1, int field2, String separator) {
        return new StringBuilder(str).append(field1).append(separator).append(field2).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String suffix) {
        return new StringBuilder(str).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String str, String first, String second) {
        return new StringBuilder(str).append(first).append(second).toString();
    }

    /**
     * Changes the caller's builder and returns all of its text, not just the appended part;
     * appendFragment and appendBoolean work the same way.
     */
    public static String appendLong(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendFragment(StringBuilder sb, Fragment fragment, String suffix) {
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolean(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithInt(int value, String str, String suffix) {
        return new StringBuilder(str).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithPair(String str, String newString) {
        return new StringBuilder().append(str).append(newString);
    }

    /**
     * Puts str to i, then str1 to j; if the keys are equal, the second put overwrites the first.
     */
    public static void putTwoValues(int i, HashMap map, String str, int j, String str1) {
        map.put(str, i);
        map.put(str1, j);
    }

    public static void showPositiveDialog(Context context, int id, AlertDialog.Builder builder, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(context.getString(id), listener)
                .create().show();
    }

    /**
     * Throws for any non-null parcelable and returns only for null.
     */
    public static void failIfNotNull(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }


    /**
     * Throws whatever obj is, null included.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    /**
     * sb2 receives the whole of sb after the two appends, including anything sb held before; for
     * example, sb holding "a" with "b" and "c" adds "abc" to sb2.
     */
    public static void appendBoth(StringBuilder sb, String str, String str1, StringBuilder sb2) {
        sb.append(str);
        sb.append(str1);
        sb2.append(sb.toString());
    }

    /**
     * The name the SDK's generated binder mapper calls: the same as concatObject (str, then obj).
     */
    public static String concat(Object obj, String str) {
        return concatObject(obj, str);
    }
}
