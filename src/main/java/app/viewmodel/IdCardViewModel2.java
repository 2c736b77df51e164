/*
 * Keeps three document images and builds multipart form parts for uploading them. setImage stores
 * a Bitmap in the field for its ImageId and publishes a BitmapDrawable, or null, to the matching
 * LiveData. resetImages clears all three images and then raises a true myNumberState event.
 * Several source LiveData are paired with MediatorLiveData built by ViewUtils.filter and a
 * ConditionPredicate, so the labels and states derive from the sources. buildImagePart and
 * buildTextPart each return a new form-type builder holding exactly one part.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

import app.event.ValueBox;
import app.payment.SessionRepository;
import app.util.ViewUtils;
import jp.caldato.core.android.data.network.MediaType;
import jp.caldato.core.android.data.network.MultipartBody;
import jp.caldato.core.android.data.network.RequestBody;
import jp.caldato.sdk.android.SGCApplication;
import jp.caldato.sdk.android.model.ImageId;

public final class IdCardViewModel2 extends androidx.lifecycle.ViewModel {
    public final Context context;
    public final SessionRepository repository;
    public final androidx.lifecycle.MutableLiveData<Object> loading = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<Object> frontImageSource = new androidx.lifecycle.MutableLiveData<>(new ValueBox(null));
    public final androidx.lifecycle.MediatorLiveData frontImageLabel = ViewUtils.filter(
            frontImageSource,
            ConditionPredicate.conditionEight
    );
    public final androidx.lifecycle.MutableLiveData<Object> backImageSource = new androidx.lifecycle.MutableLiveData<>("");
    /**
     * backImageLabel is the same object as backImageSource, not a filtered copy as the other
     * labels are.
     */
    public final androidx.lifecycle.MutableLiveData backImageLabel = backImageSource;
    public final androidx.lifecycle.MutableLiveData<Object> myNumberSource = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MediatorLiveData myNumberLabel = ViewUtils.filter(
            myNumberSource,
            ConditionPredicate.conditionTen
    );
    public final androidx.lifecycle.MutableLiveData<Object> frontImageState = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    /**
     * backImageState derives from frontImageState, not from a separate back-image source.
     */
    public final androidx.lifecycle.MediatorLiveData backImageState = ViewUtils.filter(
            frontImageState,
            ConditionPredicate.conditionNine
    );
    public final androidx.lifecycle.MutableLiveData<Object> myNumberState = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MediatorLiveData uploadState = ViewUtils.filter(
            myNumberState,
            ConditionPredicate.conditionEleven
    );
    public final androidx.lifecycle.MutableLiveData<Object> uploadLabel = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MediatorLiveData uploadResult = ViewUtils.filter(
            uploadLabel,
            ConditionPredicate.conditionTwelve
    );
    public final androidx.lifecycle.MutableLiveData<Object> frontImageError = new androidx.lifecycle.MutableLiveData<>(null);
    public final androidx.lifecycle.MutableLiveData<Object> backImageError = new androidx.lifecycle.MutableLiveData<>(null);
    public final androidx.lifecycle.MutableLiveData<Object> myNumberError = new androidx.lifecycle.MutableLiveData<>(null);
    /**
     * These Bitmaps are written only by setImage, which also puts drawables wrapping the same
     * Bitmaps into the matching error LiveData.
     */
    public Bitmap frontImage;
    public Bitmap backImage;
    public Bitmap myNumberImage;

    /**
     * Takes the application context from SGCApplication and creates its own SessionRepository.
     */
    public IdCardViewModel2() {
        Context context = SGCApplication.INSTANCE.getApplicationContext();
        SessionRepository sessionRepository = new SessionRepository();
        this.context = context;
        this.repository = sessionRepository;
    }

    /**
     * Compresses the image to JPEG at quality 80 in memory. It then adds one form part, named by a
     * string resource ID, with the given filename and the bytes typed as image/jpg. Each call
     * makes its own builder, and the context is used only to resolve the part name.
     */
    public static MultipartBody.Builder buildImagePart(Context context, String filename, Bitmap image) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(
                MultipartBody.Companion.getFORM()
        );
        String uploadKey = context.getString(2131952420);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType jpegMedia = MediaType.Companion.parse("image/jpg");
        byte[] imageBytes = outputStream.toByteArray();
        return builder.addFormDataPart(uploadKey, filename, companion.create(jpegMedia, imageBytes));
    }

    /**
     * Adds one form field whose body is the value's UTF-8 bytes typed as plain text, passing an
     * empty filename. A null value throws NullPointerException at getBytes.
     */
    public static final MultipartBody.Builder buildTextPart(IdCardViewModel2 viewModel, String key, String value) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(
                MultipartBody.Companion.getFORM()
        );
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType textMedia = MediaType.Companion.parse("text/plain;charset=utf-8");
        byte[] valueBytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return builder.addFormDataPart(key, "", companion.create(textMedia, valueBytes));
    }

    /**
     * Clearing goes through setImage, so each drawable LiveData is also set to null before
     * myNumberState receives its true event.
     */
    public static final void resetImages(IdCardViewModel2 viewModel) {
        viewModel.setImage(ImageId.DrivingLicenseFront, null);
        viewModel.setImage(ImageId.DrivingLicenseBack, null);
        viewModel.setImage(ImageId.MyNumberCard, null);
        viewModel.myNumberState.setValue(new ValueBox(true));
    }

    public final void setImage(ImageId imageId, Bitmap image) {
        // Branches on the ImageId ordinal: 0 updates the front fields, 1 the back fields and 2 the
        // my-number fields. Any other ordinal changes nothing. Reordering the ImageId constants
        // would change which slot an image goes to.
        switch (imageId.ordinal()) {
            case 0:
                frontImage = image;
                frontImageError.setValue(
                        image != null ? new BitmapDrawable(this.context.getResources(), image) : null
                );
                break;
            case 1:
                backImage = image;
                backImageError.setValue(
                        image != null ? new BitmapDrawable(this.context.getResources(), image) : null
                );
                break;
            case 2:
                myNumberImage = image;
                myNumberError.setValue(
                        image != null ? new BitmapDrawable(this.context.getResources(), image) : null
                );
                break;
            default:
                return;
        }
    }
}
