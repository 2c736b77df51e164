package app.tutorial;

import app.payment.ChargeData;
import app.payment.ChargeState;
import app.payment.LoadingState;
import app.payment.SuccessState;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import client.ClientInfo;
import clientinfo.ClientInfoResult;
import clientinfo.ClientInfoResults;

/**
 * Static helpers of the SDK that its callers share. Other parts add their own members here.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    /**
     * The charge data a state carries: the loaded data, or the data kept while loading again.
     */
    public static ChargeData extractChargeData(ChargeState state) {
        if (state instanceof SuccessState) {
            return ((SuccessState) state).data;
        }
        if (state instanceof LoadingState) {
            return ((LoadingState) state).preData;
        }
        return null;
    }

    /** Same as {@link #extractChargeData(ChargeState)}. */
    public static ChargeData unwrap(ChargeState state) {
        return extractChargeData(state);
    }

    /** The NavController of the nav host the fragment is in. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The client settings a settings load gave (a failed load has none: it throws). */
    public static ClientInfo create(ClientInfoResult result) {
        return ClientInfoResults.unwrap(result);
    }

    /** The client settings, already loaded (the view models keep them as they are). */
    public static ClientInfo create(ClientInfo clientInfo) {
        return clientInfo;
    }
}
