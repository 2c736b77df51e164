/*
 * Loads a text file from the app's bundled assets through the Context's AssetManager and returns
 * its whole contents as one string. Lines are read one at a time and each is followed by the
 * platform line separator, so the original line endings are replaced. Open and read failures are
 * logged and then rethrown to the caller.
 */
package app.handler3;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import app.concurrent.NetUtilsKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class AssetReader {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Example: an asset holding "a\nb" yields "a" + separator + "b" + separator, so a separator
     * follows the last line too; an empty asset yields an empty string.
     */
    public static String readAsset(Context context, String str) throws IOException {
        Resources resources = context.getResources();
        AssetManager assets = resources.getAssets();
        StringBuilder sb = new StringBuilder();
        try {
            InputStream open = assets.open(str);
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
                try {
                    for (String readLine = bufferedReader.readLine(); readLine != null; readLine
                            = bufferedReader.readLine()) {
                        sb.append(readLine).append(LINE_SEPARATOR);
                    }
                    bufferedReader.close();
                    if (open != null) {
                        open.close();
                    }
                    return sb.toString();
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                if (open != null) {
                    try {
                        open.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
        } catch (IOException e) {
            NetUtilsKt.logException(e);
            throw e;
        }
    }
}
