/*
 * A RequestPart holding a list of items under the fixed key termsOfServiceType, which toString
 * shows as Params(key=termsOfServiceType, value=...). Because the key is constant, equals reduces
 * to comparing items. hashCode is the key's hash times 31, plus the list's hash or 0.
 */
package net.jalvovia.result;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ParamList extends RequestPart {
    public final List items;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ParamList)) {
                return false;
            }
            ParamList paramList = (ParamList) obj;
            paramList.getClass();
            if (!"termsOfServiceType".equals("termsOfServiceType") || !Intrinsics.areEqual(this.items, paramList.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = "termsOfServiceType".hashCode() * 31;
        List list = this.items;
        if (list != null) {
            return result + list.hashCode();
        }
        return result + 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Params(key=termsOfServiceType, value=").append(this.items).append(")").toString();
    }

    public ParamList(ArrayList arrayList) {
        // The caller's list is kept by reference, so later changes to it change equals and
        // hashCode.
        this.items = arrayList;
    }
}
