/*
 * Base for the app's dialogs. It forces portrait while a dialog is attached and restores the
 * activity's earlier orientation on detach. It shows a dialog under the tag from getDialogTag, and
 * only when the manager holds no fragment with that tag.
 */
package net.velnebex.passport.android.dialog;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import app.concurrent.NetUtilsKt;

/**
 * Base class for dialog fragments
 */
@Instrumented
public class BaseDialogFragment extends DialogFragment implements TraceFieldInterface {

    /**
     * Holds the orientation to restore. onAttach sets it and onDetach reads it.
     */
    private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    @Override
    public void _nr_setTrace(final Trace trace) {
    }

    @Override
    public void onAttach(final Activity activity) {
        // The orientation in force before this call is restored in onDetach.
        super.onAttach(activity);

        /* ダイアログ表示時は必ずポートレートで表示するようにする */
        mOriginalOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDetach() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(mOriginalOrientation);
        }
        super.onDetach();
    }

    /**
     * ダイアログの表示を開始
     */
    @Override
    public final void show(final FragmentManager manager, final String tag) {
        // With a null manager, nothing is shown and nothing is logged.
        if (manager == null) {
            return;
        }
        try {
            // The tag argument is not used: the lookup and the add both use getDialogTag(). With
            // the default "DialogFragment", a second dialog of a subclass that keeps that tag is
            // skipped while the first one is still in the manager.
            final Fragment mayBeTheFragment = manager.findFragmentByTag(getDialogTag());
            if (mayBeTheFragment == null) {
                super.show(manager, getDialogTag());
            }
        } catch (final Exception ex) {
            NetUtilsKt.logException(ex);
        }
    }

    /**
     * 表示済みかチェックするためのフラグメント識別子
     * @return フラグメント識別子
     */
    public String getDialogTag() {
        return "DialogFragment";
    }

    /**
     * インスタンスに対して指定した FragmentManager を使って DialogFragment を表示させる。
     * @param fragmentManager FragmentManager
     */
    public final void showFragment(final FragmentManager fragmentManager) {
        // All three show helpers end here and pass getDialogTag() as the tag.
        this.show(fragmentManager, getDialogTag());
    }

    /** showFragment と同じ */
    public final void showDialog(final FragmentManager fragmentManager) {
        showFragment(fragmentManager);
    }

    /** showFragment と同じ */
    public final void show(final FragmentManager fragmentManager) {
        showFragment(fragmentManager);
    }
}
