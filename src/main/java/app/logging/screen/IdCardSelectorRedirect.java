/*
 * A RedirectScreenType variant that carries idVerifyInfo and has value equality. Two instances are
 * equal when their idVerifyInfo values are equal, and hashCode and toString also follow that
 * single field.
 */
package app.logging.screen;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.sdk.android.model.IdVerifyInfo;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class IdCardSelectorRedirect extends RedirectScreenType {
    public final IdVerifyInfo idVerifyInfo;

    public IdCardSelectorRedirect(IdVerifyInfo idVerifyInfo) {
        super(null);

        // Null is rejected here, after the superclass constructor has already run.
        Intrinsics.checkNotNullParameter(idVerifyInfo, "idVerifyInfo");
        this.idVerifyInfo = idVerifyInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IdCardSelectorRedirect) && Intrinsics.areEqual(this.idVerifyInfo, ((IdCardSelectorRedirect) obj).idVerifyInfo);
        }
        return true;
    }

    @Override
    public int hashCode() {
        IdVerifyInfo idVerifyInfo = this.idVerifyInfo;
        // The 0 for null is never reached while the constructor check holds.
        return idVerifyInfo != null ? idVerifyInfo.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "IdCardSelector(idVerifyInfo=" + this.idVerifyInfo + ")";
    }
}
