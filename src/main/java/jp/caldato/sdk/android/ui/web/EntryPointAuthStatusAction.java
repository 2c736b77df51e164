/*
 * Dispatches each EntryPointAuthStatus event to the fragment. A start launches the auth URL, a
 * redirect asks the ViewModel for an access token, and completion is mapped by the fragment. A
 * cancellation finishes the fragment, and an error ends the flow and shows the exception.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.internal.Lambda;

import android.net.Uri;

import kotlin.Unit;

public final class EntryPointAuthStatusAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final EntryPointAuthFragment fragment;

    public EntryPointAuthStatusAction(EntryPointAuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for a value that is not an EntryPointAuthStatus. A
        // null passes the cast, matches no branch below, and is ignored.
        this.invoke((EntryPointAuthStatus) value);
        return Unit.INSTANCE;
    }

    public final void invoke(EntryPointAuthStatus event) {
        if (event instanceof EntryPointAuthStatus.AuthStarted) {
            Uri uri = Uri.parse(((EntryPointAuthStatus.AuthStarted) event).getUrl());
            fragment.launchUrl(uri);
        } else if (event instanceof EntryPointAuthStatus.AuthRedirected) {
            fragment.getViewModel().getAccessToken((EntryPointAuthStatus.AuthRedirected) event);
        } else if (event instanceof EntryPointAuthStatus.AuthCompleted) {
            EntryPointAuthFragment.onAuthorizationComplete(fragment, (EntryPointAuthStatus.AuthCompleted) event);
        } else if (event instanceof EntryPointAuthStatus.AuthCancelled) {
            fragment.finishCancel();
        } else if (event instanceof EntryPointAuthStatus.Error) {
            fragment.getViewModel().onAuthorizationFinished();
            fragment.onResultError(((EntryPointAuthStatus.Error) event).getE());
        }

    }
}
