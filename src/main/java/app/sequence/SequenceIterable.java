/*
 * Adapts a sequence to Iterable for for-each loops; each iterator call asks the sequence for a new
 * iterator.
 */
package app.sequence;

import java.util.Iterator;

import markers.KotlinMarker;

import text.SequenceSource;

public final class SequenceIterable implements Iterable, KotlinMarker {

    public final Sequence sequence;

    public SequenceIterable(SequenceSource sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
