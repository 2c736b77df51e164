package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;
import app.image.ImageLoader;
import app.net2.BitmapCallback;
import app.net2.CacheCategory;
import app.net2.ImageCallback;
import app.net2.ResultCallback;
import app.api.LoadListener;
import app.api.SyncCallback;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.passport.GiftRepository;
import android.preference.PreferenceManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import net.velnebex.passport.android.LineLoginActivity;
import net.velnebex.passport.android.model.MujiLineProfile;

/**
 * Callbacks merged into one class by the shrinker; kind picks the behaviour. Kind 2 and the static
 * members are the image cache loader ({@link ImageLoader}). Kinds 4 and 16 are the
 * LINE restore's mid lookup: kind 16 reads the answer body into a MujiLineProfile and hands it to
 * its second, a kind 4, which returns the LINE profile with that mid from LineLoginActivity (first;
 * second is the login result intent). A failed lookup ends the login with RESULT_FIRST_USER.
 * Kind 15 answers GiftRepository.loadGiftList (first: the repository, second: the gift
 * list read before the request): the fresh list, or on a failed request the earlier one, goes to
 * the repository's SyncCallback (its category), and a fresh list's time is stored as
 * lastDateGetGiftList.
 */
public class CallbackDispatcher implements ResultCallback, LoadListener {

    public final int kind;
    public Object first;
    public Object second;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    public CallbackDispatcher(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(String result) {
        if (kind == 16) {
            MujiLineProfile profile = new MujiLineProfile();
            try {
                profile.updateFromJson(new JSONObject(result));
            } catch (JSONException e) {
                NetUtilsKt.logException(e);
                onFailure(e);
                return;
            }
            ((CallbackDispatcher) second).onProfile(profile);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (kind == 16) {
            ((CallbackDispatcher) second).onFailure(exception);
        } else if (kind == 4) {
            LineLoginActivity activity = (LineLoginActivity) first;
            activity.setResult(Activity.RESULT_FIRST_USER, (Intent) second);
            activity.finish();
        }
    }

    /** Kind 15: the gift list answer; kind 13 hands the answer on to the listener in second. */
    @Override
    public void onSuccess(JSONObject response) {
        if (kind == 13) {
            // Kind 13: the answer of the favourites tab's add-to-cart, for the adapter's listener.
            ((LoadListener) second).onSuccess(response);
            return;
        }
        GiftRepository repository = (GiftRepository) first;
        ArrayList gifts = GiftRepository.parseGifts(response);
        Context appContext = PassportUtils.getAppContext(repository.context);
        if (appContext != null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                    .putString("lastDateGetGiftList", new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE).format(new Date()))
                    .commit();
        }
        deliverGifts(gifts);
    }

    @Override
    public void onError2(int code) {
        if (kind == 13) {
            ((LoadListener) second).onError2(code);
            return;
        }
        deliverGifts((ArrayList) second);
    }

    @Override
    public void onFailure2(String message) {
        if (kind == 13) {
            ((LoadListener) second).onFailure2(message);
            return;
        }
        deliverGifts((ArrayList) second);
    }

    private void deliverGifts(ArrayList gifts) {
        SyncCallback callback = (SyncCallback) ((GiftRepository) first).category;
        callback.onSuccess2(gifts);
        callback.onFinish2();
    }

    /** Kind 4: the looked-up profile, whose mid goes back with the LINE profile. */
    public void onProfile(MujiLineProfile profile) {
        ((LineLoginActivity) first).returnProfileResult((Intent) second, profile);
    }

    /** Starts downloading the image and returns the URL, the tag that marks the view it is for. */
    public String fetchAsync(Context context, String url, ImageCallback callback, CacheCategory category) {
        ImageLoader.fetch(context, url, null, category, callback);
        return url;
    }

    public static Bitmap loadBitmap(Context context, String url, int maxWidth, CacheCategory category) {
        return ImageLoader.loadBitmap(context, url, maxWidth, category);
    }

    public static void loadInto(Context context, String url, Drawable placeholder, ImageView imageView,
                                View progress, BitmapCallback callback, boolean cache) {
        ImageLoader.loadInto(context, url, placeholder, imageView, progress, callback, cache);
    }

    public static void loadIntoView(Context context, String url, Drawable placeholder, ImageView imageView,
                                    View progress, boolean refresh) {
        ImageLoader.loadIntoView(context, url, placeholder, imageView, progress, refresh);
    }
}
