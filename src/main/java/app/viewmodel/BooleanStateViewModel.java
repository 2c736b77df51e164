/*
 * Holds a tutorial page's banner attributes, loading and image-visibility flags, and an
 * open-campaign event derived from a browser event source by ViewUtils.filter with
 * ConditionPredicate.conditionSeventeen.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.handler3.TaggedHandler;
import app.util.ViewUtils;
import app.event.ValueBox;
import kotlin.jvm.functions.Function1;

/** The tutorial pages' view model (campaign banner of page 0). */

public final class BooleanStateViewModel extends ViewModel {
    public final MediatorLiveData<ValueBox<String>> openCampaignEvent;
    public final MutableLiveData<BannerAttribute> bannerAttribute;
    public final MutableLiveData<ValueBox<String>> openTransitBrowserEvent;
    public boolean needsLoading;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> imageVisibility;
    public final TaggedHandler scope;

    public BooleanStateViewModel(TaggedHandler taggedHandler) {
        this.scope = taggedHandler;
        openTransitBrowserEvent = new MutableLiveData<>();
        // openTransitBrowserEvent is assigned on the line above because filter is handed that
        // object; with the lines swapped it would receive null.
        openCampaignEvent = ViewUtils.filter(openTransitBrowserEvent, (Function1) ConditionPredicate.conditionSeventeen);
        imageVisibility = new MutableLiveData<>(false);
        loadingState = new MutableLiveData<>(false);
        bannerAttribute = new MutableLiveData<>();
        needsLoading = true;
    }
}
