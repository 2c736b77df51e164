/*
 * Applies the owning sequence's function to each source item lazily, one call per next, with
 * hasNext passed straight through to the source.
 */
package app.sequence;

import java.util.Iterator;

import markers.KotlinMarker;

public final class MapIterator implements Iterator, KotlinMarker {

    public final Iterator iterator;
    public final FilterSequence function;

    public MapIterator(FilterSequence function) {
        this.function = function;
        this.iterator = function.sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        // Returns whatever the function produces, including null.
        return this.function.function.invoke(this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
