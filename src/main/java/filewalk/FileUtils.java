/*
 * Two file helpers: deleting a file or directory tree, and writing a string to a file as UTF-8
 * bytes.
 */
package filewalk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import app.caldato.support.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import services.PayServiceLocator;

public abstract class FileUtils extends NetworkUtils {
    public static void deleteRecursively(File file) {
        WalkDirection direction = WalkDirection.BOTTOM_UP;
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Bottom-up order hands out every child before its directory, so each directory is already
        // empty when its own delete runs.
        FileTreeIterator it = new FileTreeIterator(new FileTreeWalk(file, direction));
        boolean allDeleted = true;
        // Every file is visited, even after a failed delete
        while (it.hasNext()) {
            File file2 = (File) it.next();
            // A failed delete of a file that no longer exists still counts as success through the
            // exists check.
            allDeleted = (file2.delete() || !file2.exists()) && allDeleted;
        }
    }

    public static void writeText(File file, String text) throws IOException {
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // FileOutputStream creates or truncates the file. If write throws, the stream is closed by
        // closeFinally with that throwable before it is rethrown; otherwise it is closed after the
        // write.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                PayServiceLocator.closeFinally(fileOutputStream, th);
            }
        }
        PayServiceLocator.closeFinally(fileOutputStream, null);
    }
}
