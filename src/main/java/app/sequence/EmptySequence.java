/*
 * Represents a sequence with no items as one shared instance: dropping any count returns that same
 * instance, and iteration yields nothing.
 */
package app.sequence;

import java.util.Iterator;

import collections.EmptyIterator;

public final class EmptySequence implements Sequence, DroppableSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Sequence drop(int n) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
