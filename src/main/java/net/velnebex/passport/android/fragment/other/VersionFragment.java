package net.velnebex.passport.android.fragment.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

import app.handler3.PassportUtils;
import app.task.TaskRunner;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

/**
 * The app version and the licences of the libraries it uses. The licence text is read off the
 * main thread by TaskRunner kind 20 and handed back through the handler.
 */
public class VersionFragment extends MujiBaseFragment {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.more_menu_app_version_info));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_version, container, false);
        ((TextView) view.findViewById(R.id.version_name)).setText(PassportUtils.getAppVersionName(getContext()));
        final TextView licenses = view.findViewById(R.id.version_licenses);
        Consumer<String> showText = licenses::setText;
        new Thread(new TaskRunner(20, showText, this)).start();
        return view;
    }
}
