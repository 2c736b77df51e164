package app.enumentries;

import L5.k_2;

import java.io.Serializable;

import app.concurrent.NetUtilsKt;

public final class EnumEntriesSerialized implements Serializable {
    public final Class entryClass;

    public EnumEntriesSerialized(Enum[] entries) {
        k_2.f(entries, "entries");
        // An array's component type is its enum class, so even an empty array records which enum
        // it belongs to.
        Class<?> componentType = entries.getClass().getComponentType();
        k_2.c(componentType);
        this.entryClass = componentType;
    }

    private final Object readResolve() {
        Class cls = this.entryClass;
        Object[] enumConstants = cls.getEnumConstants();
        k_2.e(enumConstants, "getEnumConstants(...)");
        return NetUtilsKt.enumEntries((Enum[]) enumConstants);
    }
}
