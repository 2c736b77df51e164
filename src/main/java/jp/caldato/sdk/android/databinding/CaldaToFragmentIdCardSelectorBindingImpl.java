/*
 * Binds the ID card selector screen to an IdVerifyViewModel. It watches two LiveData fields: one
 * drives the visibility of the retake-reason box and the other drives the description text.
 * Nationality-dependent strings and the menu's click callback are rebuilt whenever the view model
 * changes. When an observed value changes, onFieldChange sets a dirty bit, and executeBindings
 * then reads and clears all bits under the lock. Separate masks then limit each refresh to the
 * views that depend on the changed input.
 */
package jp.caldato.sdk.android.databinding;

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
import androidx.lifecycle.LiveData;

import app.viewmodel.IdVerifyViewModel;

import jp.caldato.sdk.android.R;
import menu.ItemClickCallback;

import jp.caldato.sdk.android.ui.view.widget.NonScrollListView;

public class CaldaToFragmentIdCardSelectorBindingImpl extends CaldaToFragmentIdCardSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are looked up by id, at slots 6 to 12. Slots 1 to 5 are the tagged views
        // that receive bound values, and slot 0 is the root ScrollView.
        sViewsWithIds.put(R.id.id_card_retake_reason_title, 6);
        sViewsWithIds.put(R.id.id_card_retake_reason1, 7);
        sViewsWithIds.put(R.id.id_card_retake_reason2, 8);
        sViewsWithIds.put(R.id.id_card_retake_reason4, 9);
        sViewsWithIds.put(R.id.constraint_layout, 10);
        sViewsWithIds.put(R.id.image_up, 11);
        sViewsWithIds.put(R.id.top_divider, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public CaldaToFragmentIdCardSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentIdCardSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: slot 0 is retakeReasonVisibility and
        // slot 1 is guide. These slots match updateLiveDataRegistration and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (NonScrollListView) bindings[5]
            , (ImageView) bindings[11]
            , (View) bindings[12]
            );
        this.idCardDescTextView.setTag(null);
        this.idCardGuideTextView.setTag(null);
        this.idCardRetakeReason3.setTag(null);
        this.idCardRetakeReasonBox.setTag(null);
        this.idCardSelectorMenu.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of every mask in executeBindings (0xd,
                // 0xe and 0xc), so all three groups of views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((IdVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IdVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also falls inside every mask, so a new view model causes both LiveData fields to
            // be read again and registered again, and the strings and click callback to be
            // rebuilt.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id chooses which dirty bit to set. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRetakeReasonVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGuide((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRetakeReasonVisibility(LiveData<Integer> ViewModelRetakeReasonVisibility, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuide(LiveData<Integer> ViewModelGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdVerifyViewModel viewModel = mViewModel;
        Integer viewModelGuideGetValue = null;
        int viewModelGuideGetValueSafeUnbox = 0;
        ItemClickCallback viewModelItemClickCallback = null;
        String viewModelIsJapaneseNationalGuideText = null;
        String viewModelIsJapaneseNationalRetakeReason3Text = null;
        Integer viewModelRetakeReasonVisibilityGetValue = null;
        int viewModelRetakeReasonVisibilityGetValueSafeUnbox = 0;

        // 0xf covers every input bit, and the three inner tests split the work. Example: a new
        // guide value sets 0x2, which passes 0xe but fails 0xd and 0xc, so only idCardDescTextView
        // is updated.
        if ((dirtyFlags & 0xfL) != 0) {


                // read viewModel.retakeReasonVisibility
                LiveData<Integer> viewModelRetakeReasonVisibility = null;
                // read viewModel.guide
                LiveData<Integer> viewModelGuide = null;
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retakeReasonVisibility
                        viewModelRetakeReasonVisibility = viewModel.retakeReasonVisibility;
                    }
                    // Registration runs even when the LiveData is null, so slot 0 stops following
                    // an old LiveData once the view model, or its field, becomes null.
                    updateLiveDataRegistration(0, viewModelRetakeReasonVisibility);


                    // read viewModel.retakeReasonVisibility.getValue()
                    viewModelRetakeReasonVisibilityGetValue = (viewModelRetakeReasonVisibility != null) ? viewModelRetakeReasonVisibility.getValue() : null;

                    // read safeUnbox(viewModel.retakeReasonVisibility.getValue())
                    viewModelRetakeReasonVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelRetakeReasonVisibilityGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guide
                        viewModelGuide = viewModel.guide;
                    }
                    updateLiveDataRegistration(1, viewModelGuide);


                    // read viewModel.guide.getValue()
                    viewModelGuideGetValue = (viewModelGuide != null) ? viewModelGuide.getValue() : null;

                    // read safeUnbox(viewModel.guide.getValue())
                    viewModelGuideGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelGuideGetValue);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.isJapaneseNational()
                    boolean viewModelIsJapaneseNational = false;
                    // read viewModel.isJapaneseNational()
                    boolean viewModelIsJapaneseNational1 = false;
                    // With a null view model both flags stay false. The foreign-national and
                    // "other" strings are then chosen, and the menu's click listener is set to
                    // null.
                    if (viewModel != null) {
                        // read viewModel.isJapaneseNational()
                        viewModelIsJapaneseNational = viewModel.isJapaneseNational();
                        // read viewModel.isJapaneseNational()
                        viewModelIsJapaneseNational1 = viewModel.isJapaneseNational();
                        // item click handler of the id card menu
                        viewModelItemClickCallback = new ItemClickCallback(viewModel, 3);
                    }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelIsJapaneseNational) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelIsJapaneseNational1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Both strings are fetched from the views' own resources each time this group
                    // runs, so they follow the current configuration.
                    viewModelIsJapaneseNationalGuideText = ((viewModelIsJapaneseNational) ? (idCardGuideTextView.getResources().getString(R.string.coin_plus_id_card_guide_japanese_national)) : (idCardGuideTextView.getResources().getString(R.string.coin_plus_id_card_guide_foreign_national)));
                    viewModelIsJapaneseNationalRetakeReason3Text = ((viewModelIsJapaneseNational1) ? (idCardRetakeReason3.getResources().getString(R.string.coin_plus_id_card_retake_reason_3_japanese)) : (idCardRetakeReason3.getResources().getString(R.string.coin_plus_id_card_retake_reason_3_other)));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The unboxed int goes to TextView.setText(int), which treats it as a string resource
            // id.
            this.idCardDescTextView.setText(viewModelGuideGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.idCardGuideTextView, viewModelIsJapaneseNationalGuideText);
            TextViewBindingAdapter.setText(this.idCardRetakeReason3, viewModelIsJapaneseNationalRetakeReason3Text);
            // A new ItemClickCallback is created on every 0xc pass and replaces the previous
            // listener.
            this.idCardSelectorMenu.setOnItemClickListener(viewModelItemClickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed value is passed straight to setVisibility, so the LiveData is expected
            // to hold one of the View visibility constants.
            this.idCardRetakeReasonBox.setVisibility(viewModelRetakeReasonVisibilityGetValueSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.retakeReasonVisibility
        flag 1 (0x2L): viewModel.guide
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isJapaneseNational() false
        flag 5 (0x20L): viewModel.isJapaneseNational() true
        flag 6 (0x40L): viewModel.isJapaneseNational() false
        flag 7 (0x80L): viewModel.isJapaneseNational() true
    flag mapping end*/
}
