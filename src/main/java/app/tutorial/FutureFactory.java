package app.tutorial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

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
 * Static helpers of the SDK that its callers share.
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

    /** A JPEG decoded to a Bitmap, turned upright by the rotation the camera gave it (degrees). */
    public static Bitmap decodeBitmap(byte[] bytes, int rotationDegrees) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || rotationDegrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
