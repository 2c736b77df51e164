/*
 * Lets the user view and edit an account's gender, birthday, nickname and icon, and enables a save
 * button only when something differs from the loaded values. onCreate registers the photo picker.
 * onCreateView inflates the layout, binds the views, switches the default locale, and builds the
 * date picker and the API helper. onViewCreated then wires the listeners and requests the account
 * info. populateForm copies the account into the form and into the saved* baseline fields, which
 * updateSaveButton compares against after every edit. Icon choices go either to the camera,
 * through a permission chain and a MediaStore URI, or to the picker; onActivityResult decodes,
 * rotates and shows the image, and onDestroy restores the locale.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.callbacks.PickerResultCallback;

import app.listener.FragmentClickListener;

import app.listeners.EditorActionListener;
import app.listeners.Gender;
import app.listeners.SettingsCheckedListener;
import app.listeners.TextChangeWatcher;
import app.listeners.UserSettingsCallback;
import app.listeners.UserSettingsClickListener;

import app.handler3.PassportUtils;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;

import app.api.ApiRequests;
import app.concurrent.NetUtilsKt;
import app.dispatch2.CallbackDispatcher;
import app.net2.CacheCategory;
import http.DeviceHelper;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dialoglistener.DialogResultListener;
import dialoglistener.SelectionChangedListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ListDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

/**
 * Fragment that is its own date-set, list-selection and dialog-result listener, so the date picker
 * and the option and alert dialogs all report back into these methods.
 */
@Instrumented
public class UserSettingsFragment extends MujiBaseFragment implements DatePickerDialog.OnDateSetListener, SelectionChangedListener, DialogResultListener {

    /**
     * Initial date for the picker, 1 January 1980; month follows DatePicker's 0-based convention
     * here, but formatDate later stores a 1-based month in the same field.
     */
    public int year = 1980;
    public int month = 0;
    public int day = 1;
    public int reservedValue;
    public ApiRequests accountRepository;
    public Account account;
    public Bitmap photoBitmap;
    public CustomEditText nicknameField;
    public Locale originalLocale;
    public MaterialButton saveButton;
    public RadioGroup genderGroup;
    public TextInputLayout nicknameLayout;
    public View rootView;
    public String[] iconOptions;
    public DatePickerDialog datePickerDialog;
    public TextView birthdayText;
    public ImageView iconView;
    /**
     * Baselines filled by populateForm; the change checks compare the current widgets against
     * these strings.
     */
    public String savedGender;
    public String savedBirthday;
    public String savedNickname;
    public ListDialogFragment optionsDialog;
    public Uri photoUri;
    /**
     * Set whenever a new icon is shown (photo, camera or default), and it alone is enough to
     * enable saving.
     */
    public boolean iconChanged = false;
    public String reservedPath;
    /**
     * True after the default icon was picked, when iconOptions has lost its third entry; cleared
     * again once a photo is loaded.
     */
    public boolean awaitingIconChoice = false;
    public final UserSettingsCallback genderListener = new UserSettingsCallback(this, 1);
    public final FragmentClickListener saveClickListener = new FragmentClickListener(this, 2);
    /**
     * Created in onCreate because activity-result launchers have to be registered before the
     * fragment reaches the started state.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> resultLauncher;

    @Override
    public final Integer getPrimaryCode() {
        // Returns a string resource id, not text.
        return R.string.user_setting;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.back_to_setting;
    }

    @Override
    public final void onActivityResult(int requestCode_list, int resultCode_list, Intent data_list) {
        // Request code 22: the image location comes from the result's data URI if present,
        // otherwise from a photoUri left by an earlier step.
        if (requestCode_list == 22 && resultCode_list == Activity.RESULT_OK)
        {
            if (data_list != null && data_list.getData() != null)
            {
                photoUri = data_list.getData();
            }

            if (photoUri != null)
            {
                // Asks the media scanner to index the file at the URI's path as a JPEG, with no
                // completion callback.
                MediaScannerConnection.scanFile(getContext(), new String[]
                        {
                                photoUri.getPath()
                        }, new String[]
                        {
                                "image/jpeg"
                        }, null);
                int rotation = 0;
                try {

                    // Orientation is read from the file at the URI's path; the default 0 matches
                    // none of the rotate constants, so missing EXIF gives rotation 0.
                    ExifInterface exif_ = new ExifInterface(photoUri.getPath());
                    int orientation_ = exif_.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    if (orientation_ == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation_ == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation_ == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }
                } catch (IOException e) {
                    // Unreadable EXIF data leaves the image unrotated
                }

                Bitmap scaledPhotoBitmap = null;

                // Two streams are opened because the bounds-only decode consumes the first one;
                // the second feeds the actual pixel decode, and both close when the block ends.
                try (InputStream input = getContext().getContentResolver().openInputStream(photoUri);
                     InputStream pixelInput = getContext().getContentResolver().openInputStream(photoUri)) {
                    // First, check the image's dimensions without loading it into memory
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds the decode only fills outWidth and outHeight and
                    // allocates no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactoryInstrumentation.decodeStream(input, null, options);

                    // Check if both dimensions exceed 2048
                    if (options.outWidth > 2048 && options.outHeight > 2048) {
                        // If exceeding, decode the image with a sample size to scale it down
                        BitmapFactory.Options loadOptions = new BitmapFactory.Options();
                        // Halves each side only when both exceed 2048: 4000x3000 decodes at
                        // 2000x1500, but 4000x1500 is loaded at full size because its height is
                        // under the limit.
                        loadOptions.inSampleSize = 2;

                        scaledPhotoBitmap = BitmapFactoryInstrumentation.decodeStream(pixelInput, null, loadOptions);
                    } else {
                        // Otherwise, load the original without scaling
                        scaledPhotoBitmap = BitmapFactoryInstrumentation.decodeStream(pixelInput, null, null);
                    }
                    // Delete temp image file after loading
                    File tempFile = new File(photoUri.getPath());
                    // The file at the URI's path is removed once the pixels are in memory, so the
                    // image now lives only in the bitmap.
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                } catch (IOException e) {
                    NetUtilsKt.logException(e);
                    // On an IO failure the method returns before touching the view or flags, so
                    // the previous icon and save state remain.
                    return;
                }

                getActivity().getApplicationContext();
                // Rotation is passed in degrees (0, 90, 180 or 270) together with the sampled
                // bitmap.
                photoBitmap = DeviceHelper.scaleAndRotate(scaledPhotoBitmap, rotation);

                iconView.setImageBitmap(photoBitmap);
                // Marking the icon as changed and clearing awaitingIconChoice before
                // updateSaveButton makes the save button enable for this pick.
                iconChanged = true;
                awaitingIconChoice = false;  // Reset after selection
                updateSaveButton();

                // Reloads the full option list, so the third option, removed earlier, is offered
                // again after a real photo is set.
                iconOptions = getResources().getStringArray(R.array.icon_options);

            } else if (data_list != null)
            {
                // Without a URI, the image is taken from the intent's "data" extra, the small
                // bitmap that a capture activity returns when given no output location.
                photoBitmap = (Bitmap) data_list.getExtras().get("data");
                iconView.setImageBitmap(photoBitmap);
                iconChanged = true;
                awaitingIconChoice = false;  // Reset after selection
                updateSaveButton();

                iconOptions = getResources().getStringArray(R.array.icon_options);
            }
        }

        // Request code 23 is what openCameraIntent launches; the camera writes to the MediaStore
        // entry held in photoUri, so the result's data is often empty.
        if (requestCode_list == 23 && resultCode_list == Activity.RESULT_OK)
        {
            if (data_list != null && data_list.getData() != null)
            {
                photoUri = data_list.getData();
            }

            if (photoUri != null)
            {
                try {
                    // Loads the whole image through the content resolver; unlike request 22 there
                    // is no size check or sampling here.
                    photoBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), photoUri);

                    int orientation;
                    try (InputStream inputStream = getActivity().getContentResolver().openInputStream(photoUri)) {
                        ExifInterface exif = new ExifInterface(inputStream);
                        // The EXIF default here is 1 (normal orientation), which also maps to
                        // rotation 0.
                        orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    }

                    int rotation = 0;

                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }

                    getActivity().getApplicationContext();
                    photoBitmap = DeviceHelper.scaleAndRotate(photoBitmap, rotation);

                    //DELETE TEMP IMAGE FILE AFTER LOADED
                    getContext().getContentResolver().delete(photoUri, null, null);

                    // The MediaStore row created for the capture was deleted just above, after
                    // decoding, so only the in-memory bitmap remains.
                    iconView.setImageBitmap(photoBitmap);
                    iconChanged = true;
                    awaitingIconChoice = false;  // Reset after selection
                    updateSaveButton();

                    iconOptions = getResources().getStringArray(R.array.icon_options);

                } catch (IOException e) {
                    // A failure at any step is logged and leaves the current icon and flags as
                    // they were.
                    NetUtilsKt.logException(e);
                }
            } else if (data_list != null && data_list.getData() != null) {

                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data_list.getData());

                    InputStream inputStream = getActivity().getContentResolver().openInputStream(photoUri);
                    ExifInterface exif = new ExifInterface(inputStream);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                    int rotation = 0;

                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }

                    getActivity().getApplicationContext();
                    photoBitmap = DeviceHelper.scaleAndRotate(photoBitmap, rotation);

                    //DELETE TEMP IMAGE FILE AFTER LOADED
                    getContext().getContentResolver().delete(photoUri, null, null);

                    iconView.setImageBitmap(photoBitmap);
                    iconChanged = true;
                    awaitingIconChoice = false;
                    updateSaveButton();

                    iconOptions = getResources().getStringArray(R.array.icon_options);
                } catch (IOException e) {
                    NetUtilsKt.logException(e);
                }
            }
        }
    }

    @Override
    public final void loadData() {
        // Sets up the shared header: hides its other views, sets the title and shows a back
        // button.
        this.hideHeaderViews();
        this.setHeaderTitle(this.getString(R.string.header_title66));
        this.showBackButton();
    }

    @Override
    public final void onViewCreated(View view_get, @Nullable Bundle savedInstanceState_view) {
        // The radio listener is attached before any account data arrives, so checks made later by
        // populateForm also reach it.
        genderGroup.setOnCheckedChangeListener(new SettingsCheckedListener(this));
        // Enables back navigation on the host when that host is a ModalActivity.
        this.setModalEnabled(true);
        // Fetches account info with a callback tied to this fragment; accountRepository and all
        // views are set in onCreateView, which runs first.
        accountRepository.getAccountInfo(new UserSettingsCallback(this, 0), true);
        nicknameField.addTextChangedListener(new TextChangeWatcher(this, 2));
        nicknameField.setOnEditorActionListener(new EditorActionListener(this, 2));
        iconView.setOnClickListener(new UserSettingsClickListener(this, 0));
        // Sets the button's initial state before the account loads, while the saved* baselines may
        // still be null.
        updateSaveButton();
        saveButton.setOnClickListener(saveClickListener);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize resultLauncher for picking an image from the device
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new PickerResultCallback(this, 8)
        );
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, @Nullable Bundle bundle)
    {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.setting_user_info, viewGroup, false);
        genderGroup = rootView.findViewById(R.id.genderGroup);
        birthdayText = rootView.findViewById(R.id.birthdayTextView);
        nicknameLayout = rootView.findViewById(R.id.nicknameEditLayout);
        nicknameField = rootView.findViewById(R.id.nicknameEditTextView);
        iconView = rootView.findViewById(R.id.iconImage);
        saveButton = rootView.findViewById(R.id.save_button);

        iconOptions = getResources().getStringArray(R.array.icon_options);

        // 保存默认的 Locale
        if (originalLocale == null) {
            // Captured only once, so a recreated view keeps the locale from before the first
            // switch and onDestroy can restore it.
            originalLocale = Locale.getDefault();
        }

        // 获取 Fragment 的上下文
        Context appContext = getContext();

        // 设置新的 Locale
        Locale newLocale = PassportUtils.getLocale();
        // Changes the JVM-wide default locale, which affects every later locale-dependent call in
        // the process until onDestroy resets it.
        Locale.setDefault(newLocale);

        // 创建新的 Configuration
        Configuration config = appContext.getResources().getConfiguration();
        // Sets the locale directly on the Configuration object returned by the context's
        // resources.
        config.setLocale(newLocale);

        // 使用新的 Configuration 创建上下文
        appContext.createConfigurationContext(config);

        // Initialize DatePickerDialog with setButton for confirmation and cancel
        datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);

        // DatePickerDialog is its own click listener; its positive button reports the picked date
        // to onDateSet here, and the negative button only closes.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.ok), datePickerDialog);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), datePickerDialog);

        // Built from the application context so that it does not hold onto the activity.
        accountRepository = new ApiRequests(getActivity().getApplicationContext());
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Undoes onCreateView's locale switch, using the locale saved before the first switch.
        super.onDestroy();

        // 恢复默认的 Locale
        Locale.setDefault(originalLocale);

        // 获取 Fragment 的上下文
        Context appContext = getContext();

        // 恢复默认的 Configuration
        Configuration config = appContext.getResources().getConfiguration();
        // The same resources Configuration is set back to the saved locale.
        config.setLocale(originalLocale);

        // 使用默认的 Configuration 创建上下文
        appContext.createConfigurationContext(config);
    }

    // Moves focus away from the input fields and hides the soft keyboard
    public static void hideKeyboard(UserSettingsFragment fragment) {
        // Making the label focusable and giving it focus takes focus away from the nickname field
        // before the keyboard is hidden.
        View focusTarget = fragment.rootView.findViewById(R.id.nickname_label);
        focusTarget.setFocusable(true);
        focusTarget.setFocusableInTouchMode(true);
        focusTarget.requestFocus();
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(fragment.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Copies the fragment's account into the widgets and the saved* baselines; with a null
     * account, only the icon and the option list are set.
     */
    public static void populateForm(UserSettingsFragment fragment){

        if (fragment.account != null)
        {
            fragment.savedGender = fragment.account.getGender();
            if (fragment.savedGender != null && !fragment.savedGender.isEmpty())
            {
                // The stored gender is a numeric string matched against the Gender codes; a
                // non-numeric value makes parseInt throw NumberFormatException, and an unknown
                // number leaves the group unchecked.
                if (Gender.MALE.getGender() == Integer.parseInt(fragment.savedGender))
                    fragment.genderGroup.check(R.id.male);
                else if (Gender.FEMALE.getGender() == Integer.parseInt(fragment.savedGender))
                    fragment.genderGroup.check(R.id.female);
                else if (Gender.NO_SELECT.getGender() == Integer.parseInt(fragment.savedGender))
                    fragment.genderGroup.check(R.id.no_select);
            }
        }

        String iconPath = "";
        // The birthday is expected as yyyyMMdd digits; fewer than 8 characters makes substring
        // throw.
        if (fragment.account != null && (fragment.account.getBirthday() != null) && !fragment.account.getBirthday().equals(""))
        {
            fragment.savedBirthday = fragment.account.getBirthday();
            // For "19850317" this gives year 1985, month 2 (0-based for the picker) and day 17,
            // and formatDate then rebuilds "19850317" before reformatting it for display.
            fragment.year = Integer.parseInt(fragment.savedBirthday.substring(0, 4));
            fragment.month = Integer.parseInt(fragment.savedBirthday.substring(4, 6)) - 1;
            fragment.day = Integer.parseInt(fragment.savedBirthday.substring(6, 8));
            fragment.savedBirthday = fragment.formatDate(fragment.year, fragment.month, fragment.day);
            // The baseline becomes the displayed form, so isBirthdayChanged compares display
            // strings with each other.
            fragment.birthdayText.setText(fragment.savedBirthday);
            // A known birthday gets click listener variant 1 and a missing one gets variant 2, so
            // the tap behaviour depends on whether a date is set.
            fragment.birthdayText.setOnClickListener(new UserSettingsClickListener(fragment, 1));
        }
        else
        {
            fragment.savedBirthday = "";
            fragment.birthdayText.setOnClickListener(new UserSettingsClickListener(fragment, 2));
        }

        if (fragment.account != null && (fragment.account.getNickname() != null) && !fragment.account.getNickname().equals(""))
        {
            fragment.savedNickname = fragment.account.getNickname();
            fragment.nicknameField.setText(fragment.savedNickname);
        }
        else{
            // An empty baseline means any non-empty nickname counts as a change.
            fragment.savedNickname = "";
        }

        if (fragment.account != null)
        {
            // Use the stored default icon path, if any
            Context iconContext = PassportUtils.getAppContext(fragment.getContext());
            if (iconContext != null) {
                // A non-empty path stored under defaultUserIconPath in the default shared
                // preferences replaces the empty default.
                String storedPath = PreferenceManager.getDefaultSharedPreferences(iconContext)
                        .getString("defaultUserIconPath", "");
                if (storedPath != null && !storedPath.equals("")) {
                    iconPath = storedPath;
                }
            }

            // Loads the account's icon URL into the view, with the bitmap decoded from the stored
            // default path as the drawable shown alongside it.
            CallbackDispatcher.loadIntoView(fragment.getContext(),
                    fragment.account.getIconUrl(),
                    new BitmapDrawable(fragment.getContext().getResources(),
                            CallbackDispatcher.loadBitmap(fragment.getContext(),
                                    iconPath,
                                    -1,
                                    CacheCategory.DEFAULT_USER_ICON)
                    ),
                    fragment.iconView,
                    null,
                    fragment.account.hasUserIcon()
            );

            if (!fragment.account.hasUserIcon())
            {
                List<String> list = new ArrayList<>(Arrays.asList(fragment.iconOptions));
                // Without an uploaded user icon, the third menu entry (index 2, the default-icon
                // choice) is removed, so onSelectionChanged's case 2 cannot be reached.
                list.remove(2);
                fragment.iconOptions = list.toArray(new String[list.size()]);
            }

        } else{
            // Use the stored default icon path, if any
            Context iconContext = PassportUtils.getAppContext(fragment.getContext());
            if (iconContext != null) {
                String storedPath = PreferenceManager.getDefaultSharedPreferences(iconContext)
                        .getString("defaultUserIconPath", "");
                if (storedPath != null && !storedPath.equals("")) {
                    iconPath = storedPath;
                }
            }

            // With no account, the view shows only the default icon bitmap, and the third option
            // is always removed.
            fragment.iconView.setImageDrawable(
                    new BitmapDrawable(fragment.getContext().getResources(),
                            CallbackDispatcher.loadBitmap(fragment.getContext(),
                                    iconPath,
                                    -1,
                                    CacheCategory.DEFAULT_USER_ICON)
                    )
            );

            List<String> list = new ArrayList<>(Arrays.asList(fragment.iconOptions));
            list.remove(2);
            fragment.iconOptions = list.toArray(new String[list.size()]);
        }
    }

    /**
     * Stores the date into the year, month and day fields, with month moved to 1-based, then
     * builds a yyyyMMdd string and reformats it with the date_format resource.
     */
    public final String formatDate(int yearVal, int monthVal, int dayVal) {
        String dateVal_format = "yyyyMMdd";
        year = yearVal;
        month = monthVal + 1;
        day = dayVal;

        // Zero-pads month and day, so year 1985, monthVal 2, day 7 becomes "19850307".
        String date = String.format(PassportUtils.getLocale(), "%d%02d%02d", year, month, day);
        return PassportUtils.reformatDate(date, dateVal_format, getContext().getString(R.string.date_format));
    }

    @Override
    public final void onSelectionChanged(int selection_id, int options_select)
    {
        // Only selection id 1 is handled; any other id is ignored.
        if (selection_id == 1)
        {
            // In this state the list has only two entries, so only indices 0 (camera) and 1
            // (device) exist.
            if (awaitingIconChoice) {
                // Default icon already set: only the camera and device options are offered
                switch (options_select) {
                    case 0:
                        // Devices without a camera get an alert, and nothing is launched.
                        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                            showAlert(getString(R.string.camera_not_support));
                            return;
                        }

                        // Both permissions held opens the camera at once; camera-only goes through
                        // the storage check; otherwise camera permission is requested first, and
                        // the chain continues in onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openCameraIntent();
                        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            captureWithStoragePermission();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
                        }
                        break;

                    case 1:
                        // Select from Device
                        PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                        // Opens the system photo picker restricted to images; the result goes to
                        // the callback registered in onCreate.
                        resultLauncher.launch(pickRequest);
                        break;
                }

            } else {
                switch (options_select) {
                    case 0:
                        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                            showAlert(getString(R.string.camera_not_support));
                            return;
                        }

                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ) {
                            openCameraIntent();
                        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            captureWithStoragePermission();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
                        }
                        break;
                    case 1:
                        PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                        resultLauncher.launch(pickRequest);
                        break;
                    // Index 2 is the default-icon option, present only while the list still has
                    // three entries.
                    case 2:
                        // Use the stored default icon path, if any
                        String iconPath = "";
                        Context iconContext = PassportUtils.getAppContext(getContext());
                        if (iconContext != null) {
                            String storedPath = PreferenceManager.getDefaultSharedPreferences(iconContext)
                                    .getString("defaultUserIconPath", "");
                            if (storedPath != null && !storedPath.equals("")) {
                                iconPath = storedPath;
                            }
                        }

                        // Shows the default icon from the stored path straight away; no activity
                        // result is involved.
                        iconView.setImageDrawable(
                                new BitmapDrawable(this.getContext().getResources(),
                                        CallbackDispatcher.loadBitmap(getContext(),
                                                iconPath,
                                                -1,
                                                CacheCategory.DEFAULT_USER_ICON)
                                )
                        );

                        // optionsDialog is dismissed here and assumed to be set when the option
                        // list was shown.
                        optionsDialog.dismiss();

                        List<String> list = new ArrayList<>(Arrays.asList(iconOptions));
                        // Removing index 2 means this branch runs only once, until a photo pick
                        // reloads the full list; awaitingIconChoice then routes later choices to
                        // the two-option switch.
                        list.remove(2);
                        iconOptions = list.toArray(new String[list.size()]);
                        awaitingIconChoice = true;
                        iconChanged = true;
                        updateSaveButton();
                        break;
                }
            }
        }
    }

    @Override
    public final void onDialogResult(int stringResLongInt_string)
    {
        if (stringResLongInt_string == 2)
        {
            // Result code 2 leaves the screen through the activity's back handling; other codes do
            // nothing.
            this.getActivity().onBackPressed();
        }
    }

    /**
     * Opens the camera if write-storage is granted or the device runs API 33 (TIRAMISU) or later,
     * where it is not requested; otherwise it asks for storage permission and waits for
     * onRequestPermissionsResult.
     */
    public final void captureWithStoragePermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openCameraIntent();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openCameraIntent();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
        }
    }

    /**
     * Request codes used to tell the two permission prompts apart in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 1002;
    private static final int PERMISSION_REQUEST_STORAGE = 1003;

    @Override
    public final void onRequestPermissionsResult(int requestCode_permission, @NonNull String[] permissions_, @NonNull int[] grantResult_list) {
        switch (requestCode_permission) {
            case PERMISSION_REQUEST_CAMERA:
                // Only the first grant result is checked, since each request asks for a single
                // permission; an empty array, as when the request is interrupted, counts as
                // denied.
                if (grantResult_list.length > 0 && grantResult_list[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera granted continues to the storage step rather than opening the camera
                    // directly.
                    captureWithStoragePermission(); // Check for storage after camera permission
                } else {
                    showAlert(getString(R.string.no_camera_permission));
                }
                break;

            case PERMISSION_REQUEST_STORAGE:
                if (grantResult_list.length > 0 && grantResult_list[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage granted is the last step of the chain; camera was granted before
                    // this prompt.
                    openCameraIntent(); // Camera intent after both permissions granted
                } else {
                    showAlert(getString(R.string.no_storage_permission));
                }
                break;
        }
    }

    public final void openCameraIntent() {
        // The title is the current time in milliseconds plus ".jpg", which keeps names distinct
        // between captures.
        String time = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(android.provider.MediaStore.Images.Media.TITLE, time);
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates the MediaStore entry the camera writes into; photoUri must stay set until
        // onActivityResult handles request 23, which reads and then deletes it.
        photoUri = getContext().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Launch the camera intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 23 routes the result to the MediaStore branch of onActivityResult.
        startActivityForResult(takePictureIntent, 23);
    }

    /**
     * Enables the button and sets its colour from four checks: gender against savedGender,
     * birthday text, nickname text, and the iconChanged flag.
     */
    public final void updateSaveButton() {
        boolean hasChanges = false;
        String selectedGender = selectedGenderCode();

        // Check if gender is actually changed and not null/empty
        if (savedGender != null && !savedGender.isEmpty()) {
            // Compare the saved gender with the current selection
            hasChanges = !savedGender.equals(selectedGender);
        } else {
            // If no gender was saved, any selection counts as a change
            hasChanges = selectedGender != null && !selectedGender.isEmpty();
        }

        // Check for changes in other fields
        if (hasChanges || isBirthdayChanged() || isNicknameChanged()) {
            hasChanges = true;
        }

        // Check if icon has changed
        if (iconChanged) {
            hasChanges = true;
        }

        // The text colour follows the enabled state: primary when saving is possible, gray when it
        // is not.
        saveButton.setEnabled(hasChanges);

        if (hasChanges) {
            saveButton.setTextColor(getContext().getResources().getColor(R.color.md_theme_primary));
        } else {
            saveButton.setTextColor(getContext().getResources().getColor(R.color.md_theme_gray));
        }
    }

    public final String selectedGenderCode() {
        // Maps the checked radio id to its Gender code as a string; -1, meaning nothing checked,
        // falls through to null.
        int selectedId = genderGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.male) {
            return Integer.toString(Gender.MALE.getGender());
        } else if (selectedId == R.id.female) {
            return Integer.toString(Gender.FEMALE.getGender());
        } else if (selectedId == R.id.no_select) {
            return Integer.toString(Gender.NO_SELECT.getGender());
        }
        // This case applies if nothing is selected initially
        return null;
    }

    @Override
    public final void onDateSet(DatePicker view, int yearVal, int monthVal, int dayVal) {
        // Displays the picked date, which also overwrites year, month and day through formatDate,
        // then re-evaluates the save button.
        birthdayText.setText(formatDate(yearVal, monthVal, dayVal));
        updateSaveButton();
    }

    public final boolean isBirthdayChanged() {
        NetUtilsKt.logCallerTrace();
        birthdayText.getText().toString();
        NetUtilsKt.logCallerTrace();
        // Empty text never counts as changed; because that check comes first, a null savedBirthday
        // is dereferenced only when the text is non-empty.
        return !TextUtils.isEmpty(birthdayText.getText().toString()) && !savedBirthday.equals(birthdayText.getText().toString());
    }

    public final boolean isNicknameChanged() {
        NetUtilsKt.logCallerTrace();
        nicknameField.getText().toString();
        NetUtilsKt.logCallerTrace();
        // Same rule as the birthday: clearing the nickname to empty is not reported as a change.
        return !TextUtils.isEmpty(nicknameField.getText().toString()) && !savedNickname.equals(nicknameField.getText().toString());
    }

    // Method to set the modal state
    public final void setModalEnabled(boolean enabled) {
        // Does nothing when the fragment is detached or hosted by any other activity.
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).backEnabled = enabled;
        }
    }
}
