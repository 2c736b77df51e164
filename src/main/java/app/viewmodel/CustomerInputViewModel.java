package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import livedata.LiveDataUtils;
import app.payment.PredicateRule;
import runtime.Intrinsics;

/**
 * The derived LiveData fields depend on the order of the assignments below.
 */
public final class CustomerInputViewModel extends ViewModel {
    public final ServiceGateway repository;
    public final Context context;
    public final F_2 isBusy;
    public final F_2 isSaved;
    public final F_2 nameErrorLiveData;
    public final F_2 kanaErrorLiveData;
    public final F_2 dateErrorLiveData;
    public final F_2 genderLiveData;
    public final F_2 postalCodeLiveData;
    public final E_2 prefectureLiveData;
    public final F_2 cityLiveData;
    public final F_2 streetLiveData;
    public final F_2 countryLiveData;
    public final E_2 countryStateLiveData;
    public boolean isSubmitting;
    public Boolean lastValidation;
    public CustomerInputViewModel(ServiceGateway serviceGateway, Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = serviceGateway;
        this.context = context;
        Boolean bool = Boolean.FALSE;
        this.isBusy = new F_2(bool);
        this.isSaved = new F_2(bool);
        // nameErrorLiveData and dateErrorLiveData start with no value, unlike kanaErrorLiveData,
        // which starts false.
        this.nameErrorLiveData = new F_2();
        this.kanaErrorLiveData = new F_2(bool);
        this.dateErrorLiveData = new F_2();
        this.genderLiveData = new F_2(new ValueBox(bool));
        this.postalCodeLiveData = new F_2(new ValueBox(bool));
        // Must come after the postalCodeLiveData assignment; placed earlier, the filter would get
        // null as its source.
        this.prefectureLiveData = LiveDataUtils.filterLiveData(this.postalCodeLiveData, PredicateRule.rule25);
        this.cityLiveData = new F_2();
        this.streetLiveData = new F_2();
        this.countryLiveData = new F_2(new ValueBox(bool));
        // Must come after the countryLiveData assignment, for the same reason.
        this.countryStateLiveData = LiveDataUtils.filterLiveData(this.countryLiveData, PredicateRule.rule24);
    }
}
