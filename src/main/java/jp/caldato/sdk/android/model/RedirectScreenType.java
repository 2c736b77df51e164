/*
 * Abstract serializable base kept by @Keep; outside subclasses must use the public marker
 * constructor, because the no-argument one is private.
 */
package jp.caldato.sdk.android.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public abstract class RedirectScreenType implements Serializable {
    private RedirectScreenType() {
    }

    public RedirectScreenType(DefaultConstructorMarker marker) {
        this();
    }
}
