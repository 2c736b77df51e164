/*
 * Reads the lines of the BufferedReader held in a LineSequence one at a time. hasNext reads ahead
 * a single line into pendingLine, and next hands that line out and clears it, so repeated hasNext
 * calls never skip a line. eof records that readLine returned null, so the reader is not read
 * again after its end.
 */
package filewalk;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public String pendingLine;
    public boolean eof;
    public final LineSequence source;

    public LineIterator(LineSequence lineSequence) {
        this.source = lineSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            if (this.pendingLine == null && !this.eof) {
                this.pendingLine = ((BufferedReader) this.source.source).readLine();
                if (this.pendingLine == null) {
                    this.eof = true;
                }
            }
            return this.pendingLine != null;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String str = this.pendingLine;
        // Clearing the slot makes the following hasNext read a fresh line.
        this.pendingLine = null;
        Intrinsics.checkNotNull(str);
        return str;
    }

    // Rethrows the reader's checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
