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
        // Example: count Integer.MAX_VALUE plus n 1 wraps negative, so the nested form is used.
        int newCount = this.count + n;
        // On overflow wrap this sequence instead of merging the counts
        return newCount < 0 ? new TakeSequence(this, n) : new TakeSequence(this.sequence, newCount);
    }

    @Override
    public Iterator iterator() {
        return new runtime.TakeIterator(this);
    }
}
