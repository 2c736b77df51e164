/*
 * Describes a lazy transformation of another sequence chosen by mode: 0 drops items the function
 * accepts, 1 takes items while it accepts them, and any other value maps each item through the
 * function.
 */
package app.sequence;

import java.util.Iterator;

import functions.UnaryFunction;

public final class FilterSequence implements Sequence {
    public final int mode;

    public final Sequence sequence;

    public final UnaryFunction function;

    public FilterSequence(Sequence sequence, UnaryFunction function, int mode) {
        this.mode = mode;
        this.sequence = sequence;
        this.function = function;
    }

    /**
     * Wraps another filter sequence so that only its non-null items remain.
     */
    public FilterSequence(FilterSequence source) {
        this.mode = 0;
        IsNullFunction isNull = IsNullFunction.INSTANCE;
        this.sequence = source;
        this.function = isNull;
    }

    @Override
    public Iterator iterator() {
        switch (this.mode) {
            default:
                return new MapIterator(this);
            case 0:
                return new FilterIterator(this);
            case 1:
                return new FilterIterator(this, (byte) 0);
        }
    }
}
