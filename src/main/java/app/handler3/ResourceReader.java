/*
 * Reads a raw application resource as text line by line, joining the lines with the system line
 * separator and dropping the final separator.
 */
package app.handler3;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.concurrent.NetUtilsKt;
import net.velnebex.passport.android.common.MujiApplication;

public abstract class ResourceReader {
    public static final String lineSeparator = System.getProperty("line.separator");

    public static String readRawResource(int resourceId)
                                        throws IOException {
        Resources resources = MujiApplication.instance.getResources();

        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = resources.openRawResource(resourceId);

            // Decodes with the platform default charset; readLine accepts \n, \r or \r\n, so every
            // line ending comes out as lineSeparator.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                for(String stringtmp = bufferedReader.readLine();
                    stringtmp != null;
                    stringtmp = bufferedReader.readLine()) {
                    sb.append(stringtmp);
                    sb.append(lineSeparator);
                }
                int i = sb.length();
                // Removes the separator appended after the last line, so with separator \n both
                // "a\nb\n" and "a\nb" give "a\nb". An empty resource leaves nothing to remove:
                // deleteCharAt(-1) throws StringIndexOutOfBoundsException, which the IOException
                // handler does not catch.
                sb.deleteCharAt(i - 1);
                bufferedReader.close();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch(IOException ioexception) {
            // Logged, then rethrown unchanged to the caller.
            NetUtilsKt.logException(ioexception);
            throw ioexception;
        }
        return sb.toString();
    }
}
