/*
 * A RequestPart holding one key and one value, either of which may be null. equals and hashCode
 * use null-safe checks on both fields. hashCode is 31 * hash(key) + hash(value), with 0 for null:
 * key "a" and value "b" give 97 * 31 + 98 = 3105, and two nulls give 0.
 */
package net.jalvovia.result;

import kotlin.jvm.internal.Intrinsics;

public final class Param extends RequestPart {
    public final String key;
    public final String value;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Param)) {
                return false;
            }
            Param param = (Param) obj;
            if (!Intrinsics.areEqual(this.key, param.key) || !Intrinsics.areEqual(this.value, param.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        int hashCode;
        if (key != null) {
            hashCode = key.hashCode();
        } else {
            hashCode = 0;
        }
        int result = hashCode * 31;
        String value = this.value;
        if (value != null) {
            return result + value.hashCode();
        }
        return result + 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Param(key=").append(this.key).append(", value=").append(this.value).append(")").toString();
    }

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
