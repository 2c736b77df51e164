/*
 * Displays the prepaid terms of service as plain text read from an asset file whose name comes
 * from a string resource. If reading fails with an IOException, an error dialog with request code
 * 100 is shown and the text view is left unset.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.handler3.AssetReader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.Objects;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class SupportPrepaidTermsOfServiceFragment extends MujiBaseFragment {

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.context_prepaid_terms_of_service));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflated with the activity's inflater and a null parent, so the root's layout_
        // attributes are not resolved against any container.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_muji_prepaid_support_js, null);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView termsTextView = view.findViewById(R.id.prepaid_terms_of_service_textview);

        try {
            // requireNonNull throws a NullPointerException when detached, which the IOException
            // handler does not catch.
            termsTextView.setText(AssetReader.readAsset(Objects.requireNonNull(getContext()), getString(R.string.file_name_prepaid_terms)));
        } catch (IOException e) {
            // Request code 100 is passed to the dialog; this class does not implement
            // DialogResultListener.
            AlertDialogFragment.newInstance(100, this, getResources().getString(R.string.unexpected_error)).showDialog(getFragmentManager());
        }
    }
}
