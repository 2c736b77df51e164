/*
 * Base for one level of a file walk. root is the file or directory the node covers, and nextFile
 * returns the next entry, or null once the node is used up.
 */
package filewalk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class WalkNode {
    public final File root;

    public WalkNode(File root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
    }

    public abstract File nextFile();
}
