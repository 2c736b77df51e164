package app.viewmodel;

import androidx.lifecycle.LiveData;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;

import app.util.ViewUtils;
import jp.caldato.sdk.android.model.IdCardType;

public final class IdCardViewModel extends ViewModel {

    public IdCardType idCardType;
    public final MutableLiveData<Object> idCardTypeData = new MutableLiveData<>();
    public final LiveData<Object> idCardTypeLabel;
    public final MutableLiveData<Object> iconData = new MutableLiveData<>();
    public final MediatorLiveData<Object> iconColor;
    public final MutableLiveData<Object> isShowing = new MutableLiveData<>();
    public final MutableLiveData<Object> visibility = new MutableLiveData<>(4);
    public final MutableLiveData<Object> backgroundColor = new MutableLiveData<>();
    public final MutableLiveData<Object> iconDrawable = new MutableLiveData<>();

    {
        // This block runs after the field initializers written above it, so idCardTypeData and
        // iconData already exist. Moving the block above them would pass null.
        idCardTypeLabel = Transformations.map(idCardTypeData, ViewMappers.loadingTextMapper);
        iconColor = ViewUtils.filter(iconData, ConditionPredicate.conditionFifteen);
    }

    /**
     * When useDrawable is true, visibility becomes 8, the background is transparent and the icon
     * is the drawable resource. When it is false, visibility becomes 0, the color resource is the
     * background and the icon is transparent.
     */
    public final void applyIconState(Context context, boolean useDrawable) {
        int color;
        Drawable drawable;
        MutableLiveData liveData = visibility;
        int n = !useDrawable ? 0 : 8;
        liveData.postValue(n);
        liveData = backgroundColor;
        color = useDrawable ? android.R.color.transparent : 2131099750;
        liveData.postValue(new ColorDrawable(ContextCompat.getColor(context, color)));
        if (useDrawable) {
            drawable = context.getDrawable(2131231001);
        } else {
            drawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent));
        }
        iconDrawable.postValue(drawable);
    }

    // The camera screen's page state (CameraFragment and its binding). -----------------------

    /** Step of the capture: 0 front (or My Number card), 1 driving licence back. */
    public final MutableLiveData<Integer> stepLiveData = new MutableLiveData<>(0);
    /** Toolbar title (string resource) of the step. */
    public final MutableLiveData<Integer> titleRes = new MutableLiveData<>();
    /** Guide text (string resource) under the view finder. */
    public final MutableLiveData<Integer> guide = new MutableLiveData<>(0);
    /** Screen background: black while the camera may run, white when permission is missing. */
    public final MutableLiveData<ColorDrawable> cameraBg = new MutableLiveData<>(new ColorDrawable(0xFF000000));
    /** View finder background: transparent over the preview, grey without permission. */
    public final MutableLiveData<Drawable> finderBg = new MutableLiveData<>(new ColorDrawable(0x00000000));
    /** The "camera permission needed" note: View.GONE (8) while permission is held. */
    public final MutableLiveData<Integer> noPermissionVisibility = new MutableLiveData<>(8);
    public boolean resumed;

    public final void updatePageInfo(int step, IdCardType idCardType) {
        this.idCardType = idCardType;
        stepLiveData.setValue(step);
        int guideRes = idCardType == IdCardType.MY_NUMBER_CARD
                ? jp.caldato.sdk.android.R.string.coin_plus_id_card_take_picture_my_number_card
                : jp.caldato.sdk.android.R.string.coin_plus_id_card_take_picture_driving_license;
        guide.setValue(guideRes);
    }

    public final void updateTitle(int titleResId) {
        if (titleResId != 0) {
            titleRes.setValue(titleResId);
        }
    }

    public final void updateResumed(boolean resumed) {
        this.resumed = resumed;
    }

    /** Shows the preview (permission held) or the permission note and grey finder. */
    public final void updatePermission(Context context, boolean hasPermission) {
        noPermissionVisibility.setValue(hasPermission ? 8 : 0);
        cameraBg.setValue(new ColorDrawable(hasPermission ? 0xFF000000 : 0xFFFFFFFF));
        finderBg.setValue(new ColorDrawable(hasPermission ? 0x00000000 : 0xFFCCCCCC));
    }

}
