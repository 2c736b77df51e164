package jp.caldato.sdk.android.model;

import runtime.AgreementCheckListener;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public abstract class RedirectScreenType implements Serializable {
    private RedirectScreenType() {
    }

    public RedirectScreenType(AgreementCheckListener agreementCheckListener) {
        this();
    }
}
