// Stand-in for the hotel-key vendor BLE library's byte helpers.
package lib.lock.core.ble;

public final class ByteUtil {

    private ByteUtil() {
    }

    /** The four bytes at offset as a big-endian int. */
    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16
                | (data[offset + 2] & 0xff) << 8 | (data[offset + 3] & 0xff);
    }

    public static String toHex(byte[] data) {
        return data == null ? "" : toHexRange(data, 0, data.length);
    }

    public static String toHexRange(byte[] data, int start, int end) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end && i < data.length; i++) {
            sb.append(String.format("%02x", data[i] & 0xff));
        }
        return sb.toString();
    }
}
