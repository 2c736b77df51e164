package app.di;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {

    public final LinkedHashMap map;

    /**
     * Type 1 uses the default capacity. Any other type presizes: 8 / 0.75 + 1 = 11.67, truncated
     * to 11.
     */
    public LinkedMapHolder(int mapType) {
        switch (mapType) {
            case 1:
                this.map = new LinkedHashMap();
                break;

            default:
                // capacity for eight entries at the default load factor
                this.map = new LinkedHashMap((int) (8 / 0.75F + 1.0F));
                break;
        }
    }
}
