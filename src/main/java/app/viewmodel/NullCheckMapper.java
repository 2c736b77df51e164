/*
 * Maps a ValueBox to a Boolean, with the mapping chosen by a variant number that is fixed in the
 * constructor; the six shared instances cover variants 0 to 5.
 */
package app.viewmodel;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheckMapper extends Lambda<Boolean> implements Function1<Object, Boolean> {

    public static final NullCheckMapper booleanValueMapper = new NullCheckMapper(1, 0);
    public static final NullCheckMapper hasValueMapper = new NullCheckMapper(1, 1);
    public static final NullCheckMapper booleanValueMapper2 = new NullCheckMapper(1, 2);
    public static final NullCheckMapper hasValueMapper2 = new NullCheckMapper(1, 3);
    public static final NullCheckMapper hasValueMapper3 = new NullCheckMapper(1, 4);
    public static final NullCheckMapper booleanValueMapper3 = new NullCheckMapper(1, 5);

    // 0と5: 中身をBooleanとして返す、1〜4: 中身があるかを返す
    public final int variant;

    public NullCheckMapper(final int arity, final int variant) {
        super(arity);
        this.variant = variant;
    }

    /**
     * The argument is cast to ValueBox, so an argument of any other type throws
     * ClassCastException, and a null argument throws NullPointerException when box.value is read.
     * Variant 0 and the default branch (5, or any number outside 0 to 4) return the boxed value
     * cast to Boolean, which is null for an empty box. Variants 1 to 4 return whether the box
     * holds anything, so ValueBox(false) gives false under variant 0 but true under variants 1 to
     * 4.
     */
    @Override
    public final Boolean invoke(final Object p0) {
        int variant = this.variant;
        ValueBox box = (ValueBox) p0;
        switch (variant) {
            case 0: {
                return (Boolean) box.value;
            }
            case 1: {
                return box.value != null;
            }
            case 2: {
                return box.value != null;
            }
            case 3: {
                return box.value != null;
            }
            case 4: {
                return box.value != null;
            }
            default: {
                return (Boolean) box.value;
            }
        }
    }
}
