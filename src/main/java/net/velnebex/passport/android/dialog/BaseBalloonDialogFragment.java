package net.velnebex.passport.android.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * 吹き出しのような表示をするダイアログフラグメントの基底クラス
 */
@Instrumented
public abstract class BaseBalloonDialogFragment extends DialogFragment implements TraceFieldInterface {

    /**
     * フラグメントの表示を行う
     *
     * @param manager FragmentManager
     * @param tag フラグメント識別子
     */
    @Override
    public final void show(final FragmentManager manager, final String tag) {
        // A null manager makes show a no-op.
        if(manager == null) {
            return;
        }
        // The duplicate check looks up the caller's tag, the same tag the fragment is added
        // under. An existing dialog is found when it was shown with that tag.
        if (manager.findFragmentByTag(tag) == null) {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }
    public abstract View getContentView();
    /**
     * ダイアログが閉じた時に呼び出される
     * @param dialog dialog
     */
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            getTargetFragment();
        }
    }

    /**
     * 本体部の画面回転が行われたときに呼び出される
     * @param newConfig 新しい画面設定
     */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Does nothing while no dialog exists. Once one exists, getContentView() must not return
        // null.
        if (getDialog() != null) {
            final int orientation = newConfig.orientation;
            // The content is visible only in portrait. Landscape and undefined orientations hide
            // it.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getContentView().setVisibility(View.VISIBLE);
            } else {
                getContentView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void _nr_setTrace(final Trace trace) {
    }
}
