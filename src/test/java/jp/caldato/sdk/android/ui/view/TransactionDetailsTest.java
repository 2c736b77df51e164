/*
 * Puts made-up transactions into the backend's transaction list before the home starts, opens the
 * history from the home's trading history item, and checks what the list and its detail pages
 * show. row builds the JSON that the backend returns for one transaction, and screen reads the
 * history activity's current page from its navigation host on each call. The second test attaches
 * an observer to the history list's adapter, which records any item-change range reported beyond
 * the adapter's size while another month's rows are loaded.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.caldato.sdk.android.databinding.CaldaToFragmentTransactionHistoryBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.SplashActivity;

/** A row of the history opens its details: a payment its payment details (with the receipt), others the transaction details. */
@RunWith(AppTestRunner.class)
public class TransactionDetailsTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void historyRowsOpenTheirDetails() throws Exception {
        // Both rows are dated now, in ISO form with an offset, so they fall in the month the
        // history first shows.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN).format(new Date());
        JSONArray transactions = session.driver.backend.state.getJSONObject("sdk").getJSONArray("transactions");
        // put with an index replaces the backend's entry at that index, so the two rows take the
        // first two places rather than being appended.
        transactions.put(0, row("71", "PAYMENT", now, "Cafe Ueno", "480"));
        // The deposit carries bank and branch names, which the details page shows joined with a
        // space, as the check below expects.
        transactions.put(1, row("72", "DEPOSIT", now, "サンプル銀行", "3,000").put("bankName", "サンプル銀行").put("bankBranchName", "本店"));
        Activity home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        // openFromHome clicks the home's trading history item and returns the activity that item
        // opens.
        FragmentActivity history = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeTradingHistoryView.homeMiscListItemView);

        assertTrue(Screens.tap(history.getWindow().getDecorView(), "Cafe Ueno"));
        Screens.waitFor(session.driver, () -> screen(history) instanceof PaymentDetailFragment);
        List<String> payment = AppDriver.texts(history.getWindow().getDecorView());
        assertTrue(payment.toString(), payment.containsAll(List.of("お支払い詳細", "Cafe Ueno", "480円", "71")));
        // The payment details page asks the backend for the receipt, with the row's transactionId
        // sent as paymentId.
        assertEquals("71", session.driver.backend.last("/v1/payments/receipt").param("paymentId"));

        // Back returns to the history list before the deposit row is tapped.
        history.onBackPressed();
        Screens.waitFor(session.driver, () -> screen(history) instanceof TransactionHistoryFragment);
        assertTrue(Screens.tap(history.getWindow().getDecorView(), "サンプル銀行"));
        Screens.waitFor(session.driver, () -> screen(history) instanceof TransactionHistoryDetailsFragment);
        List<String> deposit = AppDriver.texts(history.getWindow().getDecorView());
        // Amounts are shown with the 円 suffix, so the row's 3,000 appears as 3,000円.
        assertTrue(deposit.toString(), deposit.containsAll(List.of("チャージ詳細", "サンプル銀行 本店", "3,000円")));
    }

    /** The previous month's rows reach the list as new rows: every changed range the list is told of lies inside it. */
    @Test
    public void anotherMonthsRowsReachTheListInStep() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN);
        JSONArray transactions = session.driver.backend.state.getJSONObject("sdk").getJSONArray("transactions");
        transactions.put(0, row("71", "PAYMENT", format.format(new Date()), "Cafe Ueno", "480"));
        // The row is dated 40 days back (40 × 86,400,000 ms), which is more than any month's
        // length, so it is never in the month the history shows first.
        transactions.put(1, row("72", "PAYMENT", format.format(new Date(System.currentTimeMillis() - 40L * 86400000)), "Cafe Kanda", "300"));
        Activity home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        FragmentActivity history = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeTradingHistoryView.homeMiscListItemView);
        // The binding is taken once, and the list and header views it holds are reused across the
        // month change.
        CaldaToFragmentTransactionHistoryBinding screen = DataBindingUtil.getBinding(screen(history).requireView());
        RecyclerView.Adapter<?> rows = screen.historyList.getAdapter();
        List<String> outside = new ArrayList<>();
        // The observer records any changed range that reaches past the adapter's item count at the
        // moment it is told; for example, start 3 with count 2 while 4 rows exist is recorded as
        // 3+2.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                if (start < 0 || start + count > rows.getItemCount()) outside.add(start + "+" + count);
            }
        });

        // The header's previous-month control loads the earlier rows into the same list.
        screen.historyHeader.prevMonth.performClick();
        Screens.waitFor(session.driver, () -> AppDriver.texts(screen.historyList).contains("Cafe Kanda"));
        assertTrue(AppDriver.texts(screen.historyList).contains("Cafe Kanda"));
        // An empty list prints as [], so this passes only if no changed range outside the list was
        // reported.
        assertEquals("[]", outside.toString());
    }

    /**
     * Builds the backend's JSON for one transaction; the fee is "0", so both amount fields hold
     * the same string, and the icon URL is left empty.
     */
    private static JSONObject row(String id, String type, String when, String name, String amount) throws Exception {
        return new JSONObject().put("transactionId", id).put("transactionType", type).put("transactionDatetime", when)
                .put("transactionName", name).put("transactionAmountWithoutFee", amount).put("transactionAmountWithFee", amount)
                .put("transactionFee", "0").put("transactionIconImageUrl", "");
    }

    /**
     * The history activity's current page, taken from the first fragment's child manager on each
     * call because it changes with navigation.
     */
    private static Fragment screen(FragmentActivity history) {
        return history.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
