/*
 * Walks a file tree depth-first without recursion, keeping a stack with one node per directory
 * being read. hasNext asks the top node for its next file: null pops the node, a subdirectory
 * other than the node's own root gets a new node pushed, and anything else becomes the next item.
 * The state field caches that result, so repeated hasNext calls don't advance the walk. next
 * resets the state to NotReady so the following call computes a new item.
 */
package filewalk;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.State;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FileTreeIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final FileTreeWalk options;
    public State state;
    public final ArrayDeque<WalkNode> stack;

    public FileTreeIterator(FileTreeWalk fileTreeWalk) {
        this.options = fileTreeWalk;
        this.state = State.NotReady;
        ArrayDeque<WalkNode> arrayDeque = new ArrayDeque<>();
        this.stack = arrayDeque;
        // A source that is neither a directory nor a file, such as a missing path, starts in Done
        // and yields an empty walk.
        if (((File) fileTreeWalk.source).isDirectory()) {
            arrayDeque.push(createNode((File) fileTreeWalk.source));
        } else if (((File) fileTreeWalk.source).isFile()) {
            File rootFile = (File) fileTreeWalk.source;
            Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            arrayDeque.push(new SingleFileNode(rootFile));
        } else {
            this.state = State.Done;
        }
    }

    public final DirNode createNode(File file) {
        WalkDirection direction = (WalkDirection) this.options.option;
        switch (direction) {
            case TOP_DOWN:
                return new TopDownDirNode(this, file);
            case BOTTOM_UP:
                return new BottomUpDirNode(this, file);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        State state = this.state;
        State state2 = State.Failed;
        // State is Failed only while an item is being computed, so a reentrant call, or one after
        // a computation threw, ends up here.
        if (state == state2) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (state == State.Ready) {
            return true;
        }
        if (state == State.Done) {
            return false;
        }
        this.state = state2;
        File file = null;
        while (true) {
            ArrayDeque<WalkNode> arrayDeque = this.stack;
            WalkNode peek = arrayDeque.peek();
            if (peek == null) {
                break;
            }
            File nextFile = peek.nextFile();
            if (nextFile == null) {
                arrayDeque.pop();
            } else if (Intrinsics.areEqual(nextFile, peek.root) || !nextFile.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                file = nextFile;
                break;
            } else {
                arrayDeque.push(createNode(nextFile));
            }
        }
        // When the stack runs empty with no file found, the walk is finished and every later
        // hasNext returns false.
        if (file != null) {
            this.nextItem = file;
            this.state = State.Ready;
        } else {
            this.state = State.Done;
        }
        return this.state == State.Ready;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = State.NotReady;
            return this.nextItem;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
