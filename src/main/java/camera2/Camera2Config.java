/*
 * Holds one option object for a camera use case and tags it with a target class and a generated
 * target name, chosen by an integer mode. In both constructors, each mode that names a target
 * class reads TargetOptions.TARGET_CLASS, throws if a different class is already there, and fills
 * in the class and a name only where they are missing. The mode stays in a public field that
 * getConfig and createConfig read on every call, so changing it later changes which branch they
 * take. setCaptureRequestOption writes into the same options object that getConfig returns.
 */
package camera2;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.b_2;
import androidx.camera.core.impl.i0_2;

import java.util.UUID;

import target.TargetOptions;
import util2.BoundUseCase;
import util2.ConfigBuilder;
import util2.SearchStateListener;
import util2.TargetedUseCase;

public final class Camera2Config implements ConfigBuilder {

    /**
     * Options are set once in a constructor and then written in place by the constructors and
     * setCaptureRequestOption; the reference itself never changes.
     */
    public final Q_2 options;
    /**
     * Selects the branch in the constructors, getConfig and createConfig; it is public and not
     * final, so later writes affect the two getters.
     */
    public int mode;

    /**
     * Modes 2, 3 and 4 tag the fresh options with TargetedUseCase, SearchStateListener and
     * BoundUseCase respectively; mode 1 and any other value leave them untagged.
     */
    public Camera2Config(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.options = Q_2.b();
                return;
            case 2:
                this.options = Q_2.b();
                Q_2 config = this.options;
                Class newString;
                Object string = null;
                // An IllegalArgumentException from the lookup is swallowed, so a missing entry and
                // a failed read both leave string null and count as "no class set yet".
                try {
                    string = config.g(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                newString = ((Class) string);
                // Null or the expected class is accepted and the class is written again; any other
                // class goes to the throw below.
                if (newString == null || newString.equals(TargetedUseCase.class)) {
                    config.m(TargetOptions.TARGET_CLASS, TargetedUseCase.class);
                    b_2 nameOption = TargetOptions.TARGET_NAME;
                    string = null;
                    try {
                        string = config.g(nameOption);
                    } catch (IllegalArgumentException e) {
                    }
                    // An existing name is kept as is; only a missing name is replaced.
                    if (string == null) {
                        // For example, this yields the TargetedUseCase canonical name, a hyphen,
                        // and a random UUID, so two configs built this way get different names.
                        String string2 = TargetedUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        config.m(TargetOptions.TARGET_NAME, string2);
                        return;
                    }
                    return;
                } else {
                    // The message embeds this, whose fields are only partly set because the
                    // constructor has not finished.
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + newString);
                }
            case 3:
                this.options = Q_2.b();
                config = this.options;
                string = null;
                try {
                    string = config.g(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                newString = ((Class) string);
                if (newString == null || newString.equals(SearchStateListener.class)) {
                    config.m(TargetOptions.TARGET_CLASS, SearchStateListener.class);
                    b_2 nameOption = TargetOptions.TARGET_NAME;
                    string = null;
                    try {
                        string = config.g(nameOption);
                    } catch (IllegalArgumentException e) {
                    }
                    if (string == null) {
                        String string2 = SearchStateListener.class.getCanonicalName() + "-" + UUID.randomUUID();
                        config.m(TargetOptions.TARGET_NAME, string2);
                        return;
                    }
                    return;
                } else {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + newString);
                }
            case 4:
                this.options = Q_2.b();
                config = this.options;
                string = null;
                try {
                    string = config.g(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                newString = ((Class) string);
                if (newString == null || newString.equals(BoundUseCase.class)) {
                    config.m(TargetOptions.TARGET_CLASS, BoundUseCase.class);
                    b_2 nameOption = TargetOptions.TARGET_NAME;
                    string = null;
                    try {
                        string = config.g(nameOption);
                    } catch (IllegalArgumentException e) {
                    }
                    if (string == null) {
                        String string2 = BoundUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        config.m(TargetOptions.TARGET_NAME, string2);
                        return;
                    }
                    return;
                } else {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + newString);
                }
            default:
                // Modes other than 1 to 4 get fresh options with no target class or name.
                this.options = Q_2.b();
                return;
        }
    }

    /**
     * Wraps a supplied option object instead of a fresh one and tags it in place, so the caller's
     * object is what gets the class and name entries.
     */
    public Camera2Config(Q_2 config, int mode) {
        this.mode = mode;
        Object newString;
        switch (mode) {
            // Only mode 4 tags the options with BoundUseCase.
            case 4:
                this.options = config;
                Class class1;
                newString = null;
                try {
                    newString = config.g(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                class1 = ((Class) newString);
                if (class1 == null || class1.equals(BoundUseCase.class)) {
                    config.m(TargetOptions.TARGET_CLASS, BoundUseCase.class);
                    b_2 nameOption = TargetOptions.TARGET_NAME;
                    newString = null;
                    try {
                        newString = config.g(nameOption);
                    } catch (IllegalArgumentException e) {
                    }
                    if (newString == null) {
                        String string2 = BoundUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        config.m(TargetOptions.TARGET_NAME, string2);
                        return;
                    }
                    return;
                } else {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + class1);
                }
            // Every mode except 4 lands here, including 1, 2 and 3, and tags the options with
            // SearchStateListener.
            default:
                this.options = config;
                newString = null;
                try {
                    newString = config.g(TargetOptions.TARGET_CLASS);
                } catch (IllegalArgumentException e) {
                }
                class1 = ((Class) newString);
                if (class1 == null || class1.equals(SearchStateListener.class)) {
                    config.m(TargetOptions.TARGET_CLASS, SearchStateListener.class);
                    b_2 nameOption = TargetOptions.TARGET_NAME;
                    newString = null;
                    try {
                        newString = config.g(nameOption);
                    } catch (IllegalArgumentException e) {
                    }
                    if (newString == null) {
                        String string2 = SearchStateListener.class.getCanonicalName() + "-" + UUID.randomUUID();
                        config.m(TargetOptions.TARGET_NAME, string2);
                        return;
                    }
                    return;
                } else {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + class1);
                }
        }
    }

    /**
     * Modes 0 and 1 throw a NullPointerException, because throw null throws one; every other mode
     * returns the options field itself.
     */
    @Override
    public P_2 getConfig() {
        switch (mode) {
            case 1:
                throw null;
            case 0:
                throw null;
            case 3:
                return this.options;
            default:
                break;
        }
        return this.options;
    }

    /**
     * Mode 3 passes the result of T_2.a on the options to E_2; every other mode passes it to U_2.
     */
    public i0_2 createConfig() {
        switch (mode) {
            case 3:
                return new E_2(T_2.a(this.options));
            default:
                break;
        }
        return new U_2(T_2.a(this.options));
    }

    public void setCaptureRequestOption(CaptureRequest.Key key, Object value) {
        b_2 baseOption = Camera2Options.DEFAULT_OPTION;

        // The option id is built from the key's name, so for a key named android.control.aeMode
        // the id is camera2.captureRequest.option.android.control.aeMode; the key object itself is
        // passed as the third argument.
        b_2 newString = new b_2("camera2.captureRequest.option." + key.getName(), Object.class, key);
        this.options.m(newString, value);
    }
}
