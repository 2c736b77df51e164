/*
 * Holds a named file payload: field name, raw bytes, filename and MIME type. The constructor
 * checks all four for null and throws before any field is assigned. The byte array is stored as
 * given, not copied.
 */
package net.jalvovia.result;

import kotlin.jvm.internal.Intrinsics;

public final class FilePart {
    public final byte[] bytes;
    public final String filename;
    public final String mimeType;
    public final String name;

    public FilePart(String name, byte[] byteArray, String filename, String mimeType) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.bytes = byteArray;
        this.name = name;
        this.filename = filename;
        this.mimeType = mimeType;
    }
}
