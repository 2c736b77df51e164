/*
 * Lazily walks the wrapped sequence's iterator and hands out only the items the owning sequence's
 * predicate lets through, in a mode fixed by the constructor used. hasNext and next share one
 * buffered look-ahead item, so repeated hasNext calls read the source at most once per item. next
 * clears the buffer so the following call looks ahead again.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.KotlinMarker;

public final class FilterIterator implements Iterator, KotlinMarker {

    // 0: skips items matching the function, 1: stops at the first item not matching it
    public final int mode;

    public final Iterator iterator;

    /**
     * Holds the looked-ahead item between hasNext and next; nulled after each next so no reference
     * to a returned item is kept.
     */
    public Object nextItem;

    // -1: not computed yet, 0: exhausted, 1: nextItem is ready
    public int state;

    public final Sequence sequence;

    public FilterIterator(FilterSequence filterSequence) {
        this.mode = 0;
        this.sequence = filterSequence;
        this.iterator = filterSequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * The byte argument only selects this overload for mode 1; its value is never read.
     */
    public FilterIterator(FilterSequence filterSequence, byte marker) {
        this.mode = 1;
        this.sequence = filterSequence;
        this.iterator = filterSequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * Reads until the predicate returns false and buffers that item, or marks exhaustion if the
     * source runs out; e.g. is-null over null, x, null buffers x after two reads.
     */
    public void calcNextFilterNot() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            FilterSequence filterSequence = (FilterSequence) this.sequence;
            boolean matches = ((Boolean) filterSequence.function.invoke(item)).booleanValue();
            if (!matches) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Reads exactly one item and buffers it if accepted; otherwise state 0 sticks, so the rejected
     * item is consumed and dropped. Example: with x < 3 over 1, 2, 5, 3 the iterator yields 1 and
     * 2, discards 5 and never reads 3.
     */
    public void calcNextFilter() {
        if (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if (((Boolean) ((FilterSequence) this.sequence).function.invoke(item)).booleanValue()) {
                this.state = 1;
                this.nextItem = item;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        switch (this.mode) {
            default:
                if (this.state == -1) {
                    this.calcNextFilter();
                }
                if (this.state == 1) {
                    return true;
                } else {
                    return false;
                }
            case 0:
                if (this.state == -1) {
                    this.calcNextFilterNot();
                }
                int currentState = this.state;
                return currentState == 1;
        }
    }

    @Override
    public Object next() {
        switch (this.mode) {
            default:
                if (this.state == -1) {
                    this.calcNextFilter();
                }

                if (this.state == 0) {
                    throw new NoSuchElementException();
                } else {
                    Object result = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                    return result;
                }
            case 0:
                if (this.state == -1) {
                    this.calcNextFilterNot();
                }

                if (this.state == 0) {
                    throw new NoSuchElementException();
                } else {
                    Object result = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                    return result;
                }
        }
    }

    @Override
    public void remove() {
        switch (this.mode) {
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
