package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.X_2;

import app.util.ViewUtils;
import jp.caldato.sdk.android.model.IdCardType;

public final class IdCardViewModel extends ViewModel {

    public IdCardType idCardType;
    public final F_2 idCardTypeData = new F_2();
    public final E_2 idCardTypeLabel;
    public final F_2 iconData = new F_2();
    public final E_2 iconColor;
    public final F_2 isShowing = new F_2();
    public final F_2 visibility = new F_2(4);
    public final F_2 backgroundColor = new F_2();
    public final F_2 iconDrawable = new F_2();

    {
        // This block runs after the field initializers written above it, so idCardTypeData and
        // iconData already exist. Moving the block above them would pass null.
        idCardTypeLabel = X_2.k(idCardTypeData, ViewMappers.loadingTextMapper);
        iconColor = ViewUtils.filterLiveData(iconData, ConditionPredicate.conditionFifteen);
    }

    /**
     * When useDrawable is true, visibility becomes 8, the background is transparent and the icon
     * is the drawable resource. When it is false, visibility becomes 0, the color resource is the
     * background and the icon is transparent.
     */
    public final void applyIconState(Context context, boolean useDrawable) {
        int color;
        Drawable drawable;
        F_2 liveData = visibility;
        int n = !useDrawable ? 0 : 8;
        liveData.k(n);
        liveData = backgroundColor;
        color = useDrawable ? android.R.color.transparent : 2131099750;
        liveData.k(new ColorDrawable(ContextCompat.getColor(context, color)));
        if (useDrawable) {
            drawable = context.getDrawable(2131231001);
        } else {
            drawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent));
        }
        iconDrawable.k(drawable);
    }

}
