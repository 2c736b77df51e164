/*
 * Common base for the two directory node kinds that FileTreeIterator.createNode picks between by
 * walk direction.
 */
package filewalk;

import java.io.File;

public abstract class DirNode extends WalkNode {
    public DirNode(File file) {
        super(file);
    }
}
