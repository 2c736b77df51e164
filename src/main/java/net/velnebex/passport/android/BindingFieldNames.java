/*
 * Static lookup from data-binding ids to property names, filled once when the class loads. Ids run
 * from 0 to 27 with the names in alphabetical order, and id 0 maps to "_all".
 */
package net.velnebex.passport.android;

import android.util.SparseArray;

public abstract class BindingFieldNames {

    /**
     * The initial capacity of 28 equals the number of entries, so filling it never grows the
     * arrays; get returns null for any id outside 0 to 27.
     */
    public static final SparseArray<String> fieldNames = new SparseArray<>(28);

    static {
        fieldNames.put(0, "_all");
        fieldNames.put(1, "accounting");
        fieldNames.put(2, "appName");
        fieldNames.put(3, "background");
        fieldNames.put(4, "body");
        fieldNames.put(5, "currentPageIndex");
        fieldNames.put(6, "fontId");
        fieldNames.put(7, "head");
        fieldNames.put(8, "icon");
        fieldNames.put(9, "info");
        fieldNames.put(10, "isBold");
        fieldNames.put(11, "label");
        fieldNames.put(12, "letterSpacing");
        fieldNames.put(13, "licenseInfo");
        fieldNames.put(14, "message");
        fieldNames.put(15, "middleBody");
        fieldNames.put(16, "number");
        fieldNames.put(17, "paymentViewModel");
        fieldNames.put(18, "picture");
        fieldNames.put(19, "position");
        fieldNames.put(20, "price");
        fieldNames.put(21, "shouldShowDetailViewing");
        fieldNames.put(22, "title");
        fieldNames.put(23, "transaction");
        fieldNames.put(24, "transactionDate");
        fieldNames.put(25, "unitPrice");
        fieldNames.put(26, "value");
        fieldNames.put(27, "viewModel");
    }
}
