/*
 * Maps a value for a derived LiveData by a fixed mode index: most modes return a ValueBox's value,
 * some return whether that value is non-null, and two prefix a string with a bullet. Every mode
 * has one shared static instance. The alias fields give some of these instances the names the view
 * models filter with. An alias and its numbered field are the same object, so either name behaves
 * identically.
 */
package app.viewmodel;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// One shared selector per mode; the mode decides how the argument is mapped.
public final class ResultSelector extends Lambda implements Function1 {
    /**
     * Arity is 1 for every instance, matching Function1, and the second argument is the mode,
     * equal to the number in the field name.
     */
    public static final ResultSelector EVENT_FLAG_0 = new ResultSelector(1, 0);
    public static final ResultSelector EVENT_FLAG_1 = new ResultSelector(1, 1);
    public static final ResultSelector EVENT_FLAG_2 = new ResultSelector(1, 2);
    public static final ResultSelector HAS_EVENT_VALUE_3 = new ResultSelector(1, 3);
    public static final ResultSelector HAS_EVENT_VALUE_4 = new ResultSelector(1, 4);
    public static final ResultSelector HAS_EVENT_VALUE_5 = new ResultSelector(1, 5);
    public static final ResultSelector HAS_EVENT_VALUE_6 = new ResultSelector(1, 6);
    public static final ResultSelector EVENT_FLAG_7 = new ResultSelector(1, 7);
    public static final ResultSelector EVENT_FLAG_8 = new ResultSelector(1, 8);
    public static final ResultSelector EVENT_FLAG_9 = new ResultSelector(1, 9);
    public static final ResultSelector EVENT_FLAG_10 = new ResultSelector(1, 10);
    public static final ResultSelector BULLETED_REASON_11 = new ResultSelector(1, 11);
    public static final ResultSelector BULLETED_REASON_12 = new ResultSelector(1, 12);
    public static final ResultSelector EVENT_FLAG_13 = new ResultSelector(1, 13);
    public static final ResultSelector EVENT_FLAG_14 = new ResultSelector(1, 14);
    public static final ResultSelector EVENT_FLAG_15 = new ResultSelector(1, 15);
    public static final ResultSelector EVENT_FLAG_16 = new ResultSelector(1, 16);
    public static final ResultSelector EVENT_FLAG_17 = new ResultSelector(1, 17);
    public static final ResultSelector HAS_EVENT_VALUE_18 = new ResultSelector(1, 18);
    public static final ResultSelector EVENT_FLAG_19 = new ResultSelector(1, 19);
    public static final ResultSelector EVENT_FLAG_20 = new ResultSelector(1, 20);
    public static final ResultSelector HAS_EVENT_VALUE_21 = new ResultSelector(1, 21);
    public static final ResultSelector EVENT_FLAG_22 = new ResultSelector(1, 22);
    public static final ResultSelector EVENT_FLAG_23 = new ResultSelector(1, 23);
    public static final ResultSelector EVENT_FLAG_24 = new ResultSelector(1, 24);
    public static final ResultSelector EVENT_FLAG_25 = new ResultSelector(1, 25);
    public static final ResultSelector EVENT_FLAG_26 = new ResultSelector(1, 26);
    public static final ResultSelector EVENT_FLAG_27 = new ResultSelector(1, 27);
    public static final ResultSelector EVENT_FLAG_28 = new ResultSelector(1, 28);
    /**
     * Mode 29 has no case of its own and is handled by default, which returns a non-null test.
     */
    public static final ResultSelector HAS_EVENT_VALUE_29 = new ResultSelector(1, 29);
    // The names the view models use for the instances they filter with.
    public static final ResultSelector ITEM_1 = EVENT_FLAG_1;
    public static final ResultSelector ITEM_2 = EVENT_FLAG_2;
    public static final ResultSelector ITEM_3 = HAS_EVENT_VALUE_3;
    public static final ResultSelector ITEM_4 = HAS_EVENT_VALUE_4;
    public static final ResultSelector ITEM_5 = HAS_EVENT_VALUE_5;
    public static final ResultSelector ITEM_18 = HAS_EVENT_VALUE_18;
    /** SwitchViewModel's two click events: pass when the event is true. */
    public static final ResultSelector busyFilter = EVENT_FLAG_0;
    public static final ResultSelector enabledFilter = EVENT_FLAG_7;
    /**
     * Mode read by invoke; any value outside 0 to 28 takes the default branch.
     */
    public final int index;

    public ResultSelector(int arity, int idx) {
        super(arity);
        this.index = idx;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0:
                // p1 must be a ValueBox; a null p1 throws NullPointerException when value is read.
                // The boxed value is returned unchanged, even when it is null: a ValueBox of true
                // gives true.
                return ((ValueBox) p1).value;
            case 1:
                return ((ValueBox) p1).value;
            case 2:
                return ((ValueBox) p1).value;
            case 3:
                // Returns a Boolean instead of the value: a ValueBox of null gives false, and any
                // other contents give true.
                return (((ValueBox) p1).value != null);
            case 4:
                return (((ValueBox) p1).value != null);
            case 5:
                return (((ValueBox) p1).value != null);
            case 6:
                return (((ValueBox) p1).value != null);
            case 7:
                return ((ValueBox) p1).value;
            case 8:
                return ((ValueBox) p1).value;
            case 9:
                return ((ValueBox) p1).value;
            case 10:
                return ((ValueBox) p1).value;
            case 11:
                // Prefixes the reason with a bullet.
                return "\u30fb".concat((String) p1);
            case 12:
                return "\u30fb".concat((String) p1);
            case 13:
                return ((ValueBox) p1).value;
            case 14:
                return ((ValueBox) p1).value;
            case 15:
                return ((ValueBox) p1).value;
            case 16:
                return ((ValueBox) p1).value;
            case 17:
                return ((ValueBox) p1).value;
            case 18:
                return (((ValueBox) p1).value != null);
            case 19:
                return ((ValueBox) p1).value;
            case 20:
                return ((ValueBox) p1).value;
            case 21:
                return (((ValueBox) p1).value != null);
            case 22:
                return ((ValueBox) p1).value;
            case 23:
                return ((ValueBox) p1).value;
            case 24:
                return ((ValueBox) p1).value;
            case 25:
                return ((ValueBox) p1).value;
            case 26:
                return ((ValueBox) p1).value;
            case 27:
                return ((ValueBox) p1).value;
            case 28:
                return ((ValueBox) p1).value;
            default:
                // Also covers mode 29 and any other index above 28 or below 0.
                return (((ValueBox) p1).value != null);
        }
    }
}
