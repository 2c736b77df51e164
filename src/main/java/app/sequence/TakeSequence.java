package app.sequence;

import java.util.Iterator;

import runtime.Intrinsics;

/**
 * A view that yields at most count items from the wrapped sequence; count is fixed when built.
 */
public final class TakeSequence implements Sequence, DroppableSequence {

    public final Sequence sequence;
    public final int count;

    public TakeSequence(Sequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        // Zero is allowed and gives an empty result; only negative counts are rejected.
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
    }

    @Override
    public Sequence drop(int n) {
        // Example: count 5 with n 2 yields the items at positions 2 through 4 of the wrapped sequence.
        if (n >= this.count) {
            return new TakeSequence(this.sequence, 0);
        }
        // Skip the first n items of this view; the rest stay capped by count
        return new Sequence() {
            @Override
            public Iterator iterator() {
                Iterator it = TakeSequence.this.iterator();
                for (int i = 0; i < n && it.hasNext(); i++) {
                    it.next();
                }
                return it;
            }
        };
    }

    @Override
    public Iterator iterator() {
        return new runtime.TakeIterator(this);
    }
}
