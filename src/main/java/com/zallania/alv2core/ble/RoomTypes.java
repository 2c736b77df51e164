package com.zallania.alv2core.ble;

/** Room types of the key advertisements. */
public final class RoomTypes {

    private RoomTypes() {
    }

    /** The room type byte of a key advertisement as an unsigned value (0..255). */
    public static int unsigned(int roomType) {
        return roomType & 0xff;
    }
}
