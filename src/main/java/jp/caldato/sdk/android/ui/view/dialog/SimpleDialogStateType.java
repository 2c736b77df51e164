/*
 * Serializable type for a dialog's state, with two field-less singleton subtypes, DefaultState and
 * ExtraState; because it is Serializable, a state can be stored in a Bundle.
 */
package jp.caldato.sdk.android.ui.view.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class SimpleDialogStateType implements Serializable {

    public static final class DefaultState extends SimpleDialogStateType {
        public static final DefaultState INSTANCE = new DefaultState();

        public DefaultState() {
            super(null);
        }
    }

    public static final class ExtraState extends SimpleDialogStateType {
        public static final ExtraState INSTANCE = new ExtraState();

        public ExtraState() {
            super(null);
        }
    }

    public SimpleDialogStateType() {
    }

    /**
     * Constructor taking the Kotlin marker, used by both subtypes; it delegates to the no-argument
     * constructor.
     */
    public SimpleDialogStateType(DefaultConstructorMarker marker) {
        this();
    }
}
