package com.zallania.alv2core.ble;

/** Shared static helpers (merged by the shrinker): room types. */
public final class RoomTypes {

    private RoomTypes() {
    }

    /** The room type byte of a key advertisement as an unsigned value (0..255). */
    public static int p1(int roomType) {
        return roomType & 0xff;
    }
}
