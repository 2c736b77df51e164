/*
 * Binds a tutorial screen's banner to a view model holding LiveData of a banner attribute. The
 * constructor maps the inflated views into slots, installs one click listener and schedules a
 * first bind. Setting the view model or a change in the observed LiveData sets bits in mDirtyFlags
 * and requests a rebind; executeBindings then takes and clears those bits, reads the current
 * attribute and updates the image, title and visibilities. A banner click reads the attribute's
 * transit URL at that moment and posts it as a browser event on the view model.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.ImageViewBindingAdapter;

import app.event.ValueBox;
import app.viewmodel.BannerAttribute;
import app.viewmodel.BooleanStateViewModel;

public class CaldaToFragmentTutorialBindingImpl extends CaldaToFragmentTutorialBinding implements ClickCallbackHandler {

    /**
     * Both tables feed mapBindings: sIncludes is null because the layout includes no other binding
     * layouts, and sViewsWithIds gives the bindings-array slot for views found by id rather than
     * by tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are located by id; slots 0 to 3 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.ekyc_scroll_body_linear_layout, 4);
        sViewsWithIds.put(R.id.banner_icon_image_view, 5);
    }
    @NonNull
    private final ScrollView mboundView0;

    public CaldaToFragmentTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots (0 to 5) must cover every index used below; the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single LiveData registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // Tags were only needed to find these views during mapBindings, so they are cleared to
        // leave the views' tags free.
        this.banner.setTag(null);
        this.campaignLayout.setTag(null);
        this.campaignTitle.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding so that a later bind on the same
        // root can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new ItemClickListener(1, 7, this);
        // Called last, once every view field and mCallback39 are assigned, because the scheduled
        // bind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet every update block in executeBindings tests 0x7 or
                // 0x4, so a full invalidation rebinds everything and reinstalls the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, setViewModel or a LiveData change, counts as
            // pending until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted here; any other id returns false so the caller can see
        // the variable does not belong to this layout.
        if (27 == variableId) {
            setViewModel((BooleanStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BooleanStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new view model causes its bannerAttribute
            // LiveData to be re-read and re-registered on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerAttribute((androidx.lifecycle.LiveData<BannerAttribute>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerAttribute(androidx.lifecycle.LiveData<BannerAttribute> ViewModelBannerAttribute, int fieldId) {
        // Only the whole-object notification (BR._all), which a LiveData value change delivers,
        // marks bit 0x1; other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock so that a change arriving while the views
            // are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        Bitmap image = null;
        BooleanStateViewModel viewModel = mViewModel;
        BannerAttribute bannerAttribute = null;
        androidx.lifecycle.LiveData<BannerAttribute> viewModelBannerAttribute = null;
        boolean imageIsNull = false;
        int campaignLayoutVisibility = 0;
        boolean titleIsEmpty = false;
        int campaignTitleVisibility = 0;

        // Any of view model, its LiveData or a full invalidation forces the whole banner chain to
        // be recomputed; a null view model or null value leaves image and title null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.bannerAttribute
                viewModelBannerAttribute = viewModel.bannerAttribute;
            }
            // Runs even when the LiveData is null so the registration at index 0 is replaced,
            // which stops observation of a previous view model's LiveData.
            updateLiveDataRegistration(0, viewModelBannerAttribute);


            if (viewModelBannerAttribute != null) {
                // read viewModel.bannerAttribute.getValue()
                bannerAttribute = viewModelBannerAttribute.getValue();
            }


            if (bannerAttribute != null) {
                // read viewModel.bannerAttribute.getValue().image
                image = bannerAttribute.image;
                // read viewModel.bannerAttribute.getValue().title
                title = bannerAttribute.title;
            }


            // read viewModel.bannerAttribute.getValue().image == null
            imageIsNull = (image) == (null);
            // read TextUtils.isEmpty(viewModel.bannerAttribute.getValue().title)
            titleIsEmpty = TextUtils.isEmpty(title);
            if((dirtyFlags & 0x7L) != 0) {
                if(imageIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.bannerAttribute.getValue().image == null ? View.GONE : View.VISIBLE
            campaignLayoutVisibility = ((imageIsNull) ? (View.GONE) : (View.VISIBLE));

            // read TextUtils.isEmpty(viewModel.bannerAttribute.getValue().title) ? View.GONE : View.VISIBLE
            campaignTitleVisibility = ((titleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // The listener is attached only on the full-invalidation pass, since mCallback39 never
        // changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.banner.setOnClickListener(mCallback39);
        }

        // Example: a value with an image but an empty title shows the campaign layout and hides
        // the title text; with no view model both image and title are null and both views become
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.loadImage(this.banner, image);
            this.campaignLayout.setVisibility(campaignLayoutVisibility);
            TextViewBindingAdapter.setText(this.campaignTitle, title);
            this.campaignTitle.setVisibility(campaignTitleVisibility);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback39;
    /**
     * Works from the view model held at click time, not from the last bound values; when the view
     * model, its current value or transitUrl is null, nothing is posted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BooleanStateViewModel viewModel = mViewModel;
        // viewModel.bannerAttribute.getValue()
        BannerAttribute viewModelBannerAttributeGetValue = null;
        // viewModel.bannerAttribute.getValue().transitUrl
        java.lang.String viewModelBannerAttributeGetValueTransitUrl = null;



        if (viewModel != null) {


            viewModelBannerAttributeGetValue = viewModel.bannerAttribute.getValue();
            if (viewModelBannerAttributeGetValue != null) {

                viewModelBannerAttributeGetValueTransitUrl = viewModelBannerAttributeGetValue.transitUrl;
                if (viewModelBannerAttributeGetValueTransitUrl != null) {
                    viewModel.openTransitBrowserEvent.postValue(new ValueBox<java.lang.String>(viewModelBannerAttributeGetValueTransitUrl));
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bannerAttribute
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.bannerAttribute.getValue().title) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.bannerAttribute.getValue().title) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.bannerAttribute.getValue().image == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.bannerAttribute.getValue().image == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
