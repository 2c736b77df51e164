/*
 * Wraps a single IdentityPreset, which may be null because the constructor does no check. equals
 * compares the preset, hashCode returns its hash or 0 for null, and toString prints it after the
 * prefix Output(.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.IdentityPreset;

public final /* data */ class IdentityPresetOutput {

    /**
     * Nullable, so any reader must handle the absent case.
     */
    public final IdentityPreset identityPreset;

    public IdentityPresetOutput(IdentityPreset identityPreset) {
        this.identityPreset = identityPreset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityPresetOutput)) {
            return false;
        }
        IdentityPresetOutput otherOutput = (IdentityPresetOutput) other;
        return Intrinsics.areEqual(this.identityPreset, otherOutput.identityPreset);
    }

    public final int hashCode() {
        IdentityPreset identityPreset = this.identityPreset;
        if (identityPreset != null) {
            return identityPreset.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "Output(identityPreset=" + this.identityPreset + ")";
    }
}
