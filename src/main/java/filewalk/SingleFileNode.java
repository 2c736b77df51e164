/*
 * Node used when the walk's root is a plain file: it returns that file once, then returns null so
 * FileTreeIterator pops it.
 */
package filewalk;

import java.io.File;

public final class SingleFileNode extends WalkNode {
    public boolean returned;

    public SingleFileNode(File root) {
        super(root);
    }

    @Override // filewalk.WalkNode
    public final File nextFile() {
        if (returned) {
            return null;
        }
        returned = true;
        return root;
    }
}
