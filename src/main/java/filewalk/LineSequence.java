/*
 * A Sequence over one of three kinds of source, picked by kind. Kind 0 reads the lines of a
 * BufferedReader, kind 1 returns the stored Iterator itself, and any other value asks a stored
 * Iterable for a new iterator.
 */
package filewalk;

import java.util.Iterator;

import app.sequence.Sequence;

public final class LineSequence implements Sequence {
    public final int kind;
    public final Object source;

    public LineSequence(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // app.sequence.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new LineIterator(this);
            case 1:
                // Kind 1 hands out the same iterator object on every call.
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
