/*
 * Supplies the entries of one directory to the tree iterator in post-order. Every child is handed
 * out first and the directory itself comes last, so a caller that deletes each entry empties a
 * directory before it reaches that directory. The listing is read lazily on the first call and
 * kept in children, with childIndex as the cursor into it.
 */
package filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BottomUpDirNode extends DirNode {
    public boolean rootReturned;
    public File[] children;
    public int childIndex;
    public boolean listFailed;
    public final FileTreeIterator walk;

    public BottomUpDirNode(FileTreeIterator fileTreeIterator, File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        this.walk = fileTreeIterator;
    }

    @Override // filewalk.WalkNode
    public final File nextFile() {
        File[] fileArr;
        boolean z = this.listFailed;
        FileTreeWalk fileTreeWalk = this.walk.options;
        File file = this.root;
        // listFiles returns null when the directory can't be read. listFailed then stops a retry
        // on later calls, and the node goes straight to returning its root.
        if (!z && this.children == null) {
            fileTreeWalk.getClass();
            this.children = file.listFiles();
            if (this.children == null) {
                fileTreeWalk.getClass();
                this.listFailed = true;
            }
        }
        File[] fileArr2 = this.children;
        if (fileArr2 != null) {
            int i = this.childIndex;
            Intrinsics.checkNotNull(fileArr2);
            if (i < fileArr2.length) {
                fileArr = this.children;
                Intrinsics.checkNotNull(fileArr);
                int i5 = this.childIndex;
                this.childIndex = i5 + 1;
                return fileArr[i5];
            }
        }
        // Once the root itself has been returned, null tells FileTreeIterator to pop this node off
        // its stack.
        if (this.rootReturned) {
            fileTreeWalk.getClass();
            return null;
        }
        this.rootReturned = true;
        return file;
    }
}
