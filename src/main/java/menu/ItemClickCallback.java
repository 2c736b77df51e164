package menu;

import android.view.View;
import android.widget.AdapterView;

import app.event.ValueBox;
import app.viewmodel.IdVerifyViewModel;
import jp.caldato.sdk.android.model.IdCardType;
import jp.caldato.sdk.android.model.IdVerifyInfo;

/**
 * Item click listener of the SDK's menu lists; kind 3 is the ID card selector: the tapped document
 * type goes to the camera with the verification info.
 */
public final class ItemClickCallback implements AdapterView.OnItemClickListener {
    private final Object owner;
    private final int kind;

    public ItemClickCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 3) {
            IdVerifyViewModel viewModel = (IdVerifyViewModel) owner;
            IdVerifyInfo info = viewModel.verifyInfo;
            // With a driving licence option the list is licence, my number card; otherwise only the card.
            boolean licenceListed = viewModel.hasDrivingLicenseOption();
            info.setIdCardType(licenceListed && position == 0 ? IdCardType.DRIVING_LICENSE : IdCardType.MY_NUMBER_CARD);
            viewModel.navigation.setValue(new ValueBox<>(info));
        }
    }
}
