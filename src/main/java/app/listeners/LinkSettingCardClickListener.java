/*
 * Handles the two buttons of the card link settings screen: mode 0 opens the birthday date picker,
 * and any other mode submits the entered card number with the chosen birthday to the API. The
 * submission reads the input view, records the value on the fragment, and passes the request
 * result to a CallbackDispatcher built around this listener.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.api.ApiRequests;
import app.callback3.CallbackDispatcher;
import app.client.ApiClient;
import app.net2.RequestParams;
import request.RequestFactory;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.hamburger.LinkSettingMujiCardFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public final class LinkSettingCardClickListener implements View.OnClickListener {
    public final int mode;
    public final LinkSettingMujiCardFragment fragment;

    public LinkSettingCardClickListener(LinkSettingMujiCardFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LinkSettingMujiCardFragment.hideKeyboard(this.fragment);
                // The keyboard is hidden first. Then the picker's first touchable child is clicked
                // before the dialog shows, which needs at least one touchable or get(0) throws.
                this.fragment.datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                this.fragment.datePickerDialog.show();
                return;

            default:
                // The submit button is disabled and progress shown before the request is built, so
                // further taps on the button do nothing while this request is prepared.
                this.fragment.submitButton.setEnabled(false);
                this.fragment.setProgressVisible(true);
                String cardId = ((CustomEditText) this.fragment.rootView.findViewById(R.id.input)).getText().toString();
                // The entered text is stored in pendingValue and read back from there as the card
                // id parameter.
                this.fragment.pendingValue = cardId;
                final Context context = this.fragment.getActivity();
                final ApiClient apiRequests = new ApiRequests(context);
                String modeValue = this.fragment.pendingValue;
                String birthday = this.fragment.birthdayValue;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 23);
                String modeUrl = context.getString(R.string.url_domain);
                String modeSecureToken = context.getString(R.string.api_secure_token);
                String url = UrlBuilder.buildApiUrl(modeUrl, modeSecureToken);
                // init receives the activity context before newParams creates the parameter set.
                RequestFactory.init(context);
                RequestParams params = RequestFactory.newParams();
                params.put("creditCardId", modeValue);
                params.put("creditCardBirthday", birthday);
                apiRequests.request(url, callbackDispatcher, params, false);
                // The submit state is re-evaluated after the request is sent, rather than left as
                // set above.
                this.fragment.updateSubmitState();
                return;
        }
    }
}
