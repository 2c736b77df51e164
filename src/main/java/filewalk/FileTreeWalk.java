/*
 * Holds the settings for one of two sequence kinds, chosen by the constructor. Kind 0 walks a file
 * tree from a root file in a given WalkDirection, and kind 1 pairs a SourceSequence with a
 * function for GeneratorSequenceIterator. Each iterator call builds a new iterator over these
 * settings.
 */
package filewalk;

import java.io.File;
import java.util.Iterator;

import app.sequence.GeneratorSequenceIterator;
import app.sequence.Sequence;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import source.SourceSequence;

public final class FileTreeWalk implements Sequence {
    public final int kind;
    public final Object source;
    public final Object option;

    public FileTreeWalk(File file, WalkDirection direction) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.source = file;
        this.option = direction;
    }

    public FileTreeWalk(SourceSequence sequence, Function1 function) {
        this.kind = 1;
        this.source = sequence;
        this.option = function;
    }

    @Override // app.sequence.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileTreeIterator(this);
            default:
                return new GeneratorSequenceIterator(this);
        }
    }
}
