package app.core.base.common.model;

/**
 * One row of the room key info: a label and its value.
 */
public final class RoomInfoItem {

    public final String label;
    public final String value;

    public RoomInfoItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
