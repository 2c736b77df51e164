/*
 * Supplies one directory's entries to the tree iterator in pre-order: the directory itself first,
 * then each child from a listing read on the second call. Returning null for an exhausted, empty
 * or unreadable listing tells FileTreeIterator to pop the node.
 */
package filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TopDownDirNode extends DirNode {
    public boolean rootReturned;
    public File[] children;
    public int childIndex;
    public final FileTreeIterator walk;

    public TopDownDirNode(FileTreeIterator fileTreeIterator, File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        this.walk = fileTreeIterator;
    }

    @Override // filewalk.WalkNode
    public final File nextFile() {
        if (!this.rootReturned) {
            this.walk.options.getClass();
            this.rootReturned = true;
            return this.root;
        }
        // Once the listing is used up, every later call returns null.
        File[] fileArr2 = this.children;
        if (fileArr2 != null) {
            Intrinsics.checkNotNull(fileArr2);
            if (this.childIndex >= fileArr2.length) {
                this.walk.options.getClass();
                return null;
            }
        }
        if (this.children == null) {
            FileTreeIterator fileTreeIterator = this.walk;
            // The listing is read only after the root has been returned, so a caller sees the
            // directory before its contents are read.
            this.children = this.root.listFiles();
            if (this.children == null) {
                fileTreeIterator.options.getClass();
            }
            File[] fileArr3 = this.children;
            if (fileArr3 == null) {
                fileTreeIterator.options.getClass();
                return null;
            }
            Intrinsics.checkNotNull(fileArr3);
            // An empty directory ends right after its root has been returned.
            if (fileArr3.length == 0) {
                fileTreeIterator.options.getClass();
                return null;
            }
        }
        File[] fileArr4 = this.children;
        Intrinsics.checkNotNull(fileArr4);
        int i = this.childIndex;
        this.childIndex = i + 1;
        return fileArr4[i];
    }
}
