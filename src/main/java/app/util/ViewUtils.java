package app.util;

import barcode.BarcodeEncoder;

import runtime.Intrinsics;
import runtime.ObjectRef;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.biometric.c_2;
import androidx.biometric.e_2;
import androidx.biometric.f_2;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.b_2;
import androidx.camera.core.impl.y_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.C;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.w_2;

import callbacks.ViewCallbacks;

import state.AppState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import jp.caldato.core.android.library.json.annotation.SerializedName;
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;
import jp.caldato.sdk.android.ui.web.WebAuthRequest;

import org.xmlpull.v1.XmlPullParserException;

import app.caldato.ClientInfoDataReference;
import app.event.CombineLiveDataAction;
import app.event.ObserverAdapter;
import app.event.RefUpdateObserver;
import app.io.MainThreadExecutor;
import app.io2.ByteWriter;
import app.io2.KeyNode;
import app.ui2.EditorDoneListener;
import app.base.Preconditions2;
import functions.BinaryFunction;
import functions.UnaryFunction;
import logging.Logger;
import text.StringExtensionsKt;
import ui.bankaccount.PrefsUtil;
import errors.ResultHelpers;
import resources.ResourceType;
import graphics.MatrixTarget;
import emitters.Emitters;
import emitters.ScalarEmitter;
import reactive.ReactiveSink;
import reactive.ReactiveSource;
import mappers.Mapper;

public abstract class ViewUtils implements ViewCallbacks {
    public static volatile AppState appState;
    public static Context appContext;
    public static ClientInfoDataReference clientInfoDataReference;
    public static Logger logger;

    public static final E_2 filter(F_2 filterLiveData, final UnaryFunction predicate) {
        Intrinsics.g(filterLiveData, "$this$filter");
        Intrinsics.g(predicate, "predicate");
        E_2 mutableLiveData = new E_2();
        mutableLiveData.m(filterLiveData, new ObserverAdapter(0, predicate, mutableLiveData));
        return mutableLiveData;
    }
    public static final E_2 combineLatest(F_2 combineLatest, F_2 anotherLiveData, final BinaryFunction combine) {
        Intrinsics.g(combineLatest, "$this$combineLatest");
        Intrinsics.g(anotherLiveData, "with");
        final E_2 res = new E_2();

        // The refs hold the latest value from each source and stay null until that source first
        // emits. Index 0 or 1 tells the observer which ref it updates.
        ObjectRef objectRef = new ObjectRef();
        objectRef.d = null;
        ObjectRef objectRef2 = new ObjectRef();
        objectRef2.d = null;
        CombineLiveDataAction combiner = new CombineLiveDataAction(res, objectRef, objectRef2, combine);

        res.m(combineLatest, new RefUpdateObserver(objectRef, combiner, 0));
        res.m(anotherLiveData, new RefUpdateObserver(objectRef2, combiner, 1));

        return res;
    }

    public static String toJsonString(Object obj) {
        try {
            if (obj == null) {
                return "null";
            }

            // Lists serialize element by element with recursion, and an empty list gives "[]".
            if (List.class.isAssignableFrom(obj.getClass())) {
                List asList = !(obj instanceof List) ? null : (List) obj;
                if (asList != null) {
                    StringBuilder sb = new StringBuilder("[");
                    int index = 0;
                    for (Object o : asList) {
                        if (index != 0) {
                            sb.append(",");
                        }
                        sb.append(toJsonString(o));
                        index++;
                    }
                    return sb.append("]").toString();
                }
                return "null";
            }
            // Booleans and numbers are written with their toString form, unquoted.
            if (Boolean.class.isAssignableFrom(obj.getClass()) || Boolean.TYPE.isAssignableFrom(obj.getClass()) || Integer.TYPE.isAssignableFrom(obj.getClass()) || Long.TYPE.isAssignableFrom(obj.getClass()) || Float.TYPE.isAssignableFrom(obj.getClass()) || Double.TYPE.isAssignableFrom(obj.getClass()) || Number.class.isAssignableFrom(obj.getClass())) {
                return obj.toString();
            }
            if (String.class.isAssignableFrom(obj.getClass())) {
                // Escape backslashes and quotes so the value cannot break out of the JSON string.
                return "\"" + obj.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
            }
            if (Enum.class.isAssignableFrom(obj.getClass())) {
                String name = ((Enum) obj).name();
                // Enum constants are public fields, so getField finds the constant and reads its
                // SerializedName, which overrides name().
                SerializedName annotation = obj.getClass().getField(name).getAnnotation(SerializedName.class);

                if (annotation != null) {
                    String value = annotation.value();
                    if (value != null) {
                        name = value;
                    }
                }

                if (name == null) {
                    return "null";
                }
                return "\"" + name + "\"";
            }
            StringBuilder sb2 = new StringBuilder("{");
            // Only fields declared on the object's own class are written, not inherited ones.
            // Names starting with "$" are skipped.
            Field[] declaredFields = obj.getClass().getDeclaredFields();
            Intrinsics.b(declaredFields, "target.javaClass.declaredFields");
            boolean flag = false;
            for (Field field : declaredFields) {
                Intrinsics.b(field, "field");
                String name2 = field.getName();
                Intrinsics.b(name2, "field.name");
                if (!StringExtensionsKt.startsWith(name2, "$", false)) {
                    if (flag) {
                        sb2.append(",");
                    } else {
                        flag = true;
                    }
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    // A missing annotation, or one with a null value, falls back to the field
                    // name.
                    if (serializedName == null || (name2 = serializedName.value()) == null) {
                        name2 = field.getName();
                        Intrinsics.b(name2, "name");
                    }
                    sb2.append("\"" + name2 + "\":");
                    // This is needed to read private fields.
                    field.setAccessible(true);
                    sb2.append(toJsonString(field.get(obj)));
                }
            }
            String sb3 = sb2.append("}").toString();
            Intrinsics.b(sb3, "builder.toString()");
            return sb3;
        } catch (Throwable t) {
            // Reflection exceptions are rethrown unchecked, so the method declares none.
            throw sneakyThrow(t);
        }
    }
    public static final void clearFocusAndHideKeyboardOnActionDone(Fragment clearFocusAndHideKeyboardOnActionDone, EditText editText) {
        Intrinsics.g(clearFocusAndHideKeyboardOnActionDone, "$this$clearFocusAndHideKeyboardOnActionDone");
        Intrinsics.g(editText, "editText");
        editText.setOnEditorActionListener(new EditorDoneListener(clearFocusAndHideKeyboardOnActionDone, editText));
    }
    public static final void authenticateBiometricPrompt(Fragment fragment, c_2 biometricCallback) {
        Intrinsics.g(fragment, "$this$authenticateBiometricPrompt");
        e_2 promptInfoBuilder = new e_2();
        String title = fragment.getString(2131952040);
        Bundle bundle = promptInfoBuilder.a;
        bundle.putCharSequence("title", title);
        bundle.putCharSequence("description", fragment.getString(2131952041));
        bundle.putCharSequence("negative_text", fragment.getString(2131952042));
        e_2 promptInfo = promptInfoBuilder.a();
        new f_2(fragment, new MainThreadExecutor(1), biometricCallback).a(promptInfo);
    }
    public static final void startSimpleAuthForResult(Fragment startSimpleAuthForResult, WebAuthRequest webRequest) {
        Intrinsics.g(startSimpleAuthForResult, "$this$startSimpleAuthForResult");
        Intrinsics.g(webRequest, "webRequest");
        AuthorizationManagementActivity.Companion.startAuthorizationForResult(startSimpleAuthForResult, webRequest);
    }
    public static final void observeOnChanged(C observeOnChanged, w_2 owner, G_2 observer) {
        Intrinsics.g(observeOnChanged, "$this$observeOnChanged");
        Intrinsics.g(owner, "owner");
        ObjectRef objectRef = new ObjectRef();
        objectRef.d = null;
        observeOnChanged.e(owner, new ObserverAdapter(1, objectRef, observer));
    }
    public static final boolean hasDialog(Fragment hasDialog, String tag) {
        Intrinsics.g(hasDialog, "$this$hasDialog");
        Intrinsics.g(tag, "tag");
        Fragment fragmentTag = hasDialog.getChildFragmentManager().y(tag);
        // This is true only when the child fragment manager holds a fragment with this tag.
        return (fragmentTag != null ? fragmentTag.getTag() : null) != null;
    }
    public static void addBackPressCallback(r_2 backPressDispatcher, w_2 owner, UnaryFunction onBackPressed) {
        Intrinsics.f(onBackPressed, "onBackPressed");
        s_2 onBackPressedCallback = new s_2(onBackPressed, true);
        // The owner is optional, and null takes the other registration call.
        if (owner != null) {
            backPressDispatcher.a(owner, onBackPressedCallback);
        } else {
            backPressDispatcher.b(onBackPressedCallback);
        }
    }
    public static void applyCaptureOptions(CaptureRequest.Builder builder, OptionsBundle options) {
        Q_2 mutableOptions = Q_2.b();
        b_2 prefixKey = new b_2("camera2.captureRequest.option.", Void.class, null);
        // The options map is sorted by key id, so every id with the prefix is contiguous from the
        // prefix key on. The loop stops at the first id without it.
        Iterator<Entry> iter = options.d.tailMap(prefixKey).entrySet().iterator();
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            Entry<b_2, ?> entry = iter.next();
            if (!entry.getKey().a.startsWith("camera2.captureRequest.option.")) {
                break;
            }
            b_2 genericObjectKey = entry.getKey();
            mutableOptions.i(genericObjectKey, options.k(genericObjectKey), options.g(genericObjectKey));
        }
        y_2 config = OptionsBundle.a(mutableOptions);
        // An option the builder rejects is logged and skipped, so the other options are still
        // applied.
        for (b_2 option : (Set<b_2>) config.h()) {
            CaptureRequest.Key key = (CaptureRequest.Key) option.c;
            try {
                builder.set(key, config.g(option));
            } catch (IllegalArgumentException e) {
                Objects.toString(key);
                BarcodeEncoder.logError("CaptureRequestBuilder");
            }
        }
    }
    public static final void transitToWebBrowser(Fragment transitToWebBrowser, String urlString) {
        Intrinsics.g(transitToWebBrowser, "$this$transitToWebBrowser");
        Intrinsics.g(urlString, "urlString");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
        Context activity = transitToWebBrowser.getActivity();
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            // The browser starts only if some activity resolves the intent, so a device without
            // one does nothing instead of throwing. A fragment with no activity also does nothing.
            if (pm != null && intent.resolveActivity(pm) != null) {
                transitToWebBrowser.startActivity(intent);
            }
        }
    }
    public static CaptureRequest buildCaptureRequest(CaptureConfig captureConfig, CameraDevice cameraDevice, Map map) {
        try {
            // With no camera device, no request is built.
            if (cameraDevice == null) {
                return null;
            }
            List<DeferrableSurface> list = Collections.unmodifiableList(captureConfig.a);
            ArrayList<Surface> surfaces = new ArrayList<>();
            // Every surface in the config must have a configured Surface in map, otherwise the
            // call fails.
            for (DeferrableSurface it : list) {
                Surface surface = (Surface) map.get(it);
                if (surface == null) {
                    throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
                }
                surfaces.add(surface);
            }
            // A request with no targets is never built, so null is returned instead.
            if (surfaces.isEmpty()) {
                return null;
            }

            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(captureConfig.c);
            y_2 implOptions = captureConfig.b;
            applyCaptureOptions(builder, (OptionsBundle) implOptions);

            // These keys are applied after the generic options, so they override any same keys set
            // there.
            b_2 key = CaptureConfig.g;
            if (implOptions.e(key)) {
                builder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) implOptions.g(key));
            }

            key = CaptureConfig.h;
            if (implOptions.e(key)) {
                // CaptureRequest.JPEG_QUALITY is a Byte key, so the Integer is narrowed.
                builder.set(CaptureRequest.JPEG_QUALITY, ((Integer) implOptions.g(key)).byteValue());
            }

            for (Surface surface : surfaces) {
                builder.addTarget(surface);
            }

            // The tag is carried to capture results so they can be matched back to this config.
            builder.setTag(captureConfig.f);

            return builder.build();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Writes the keys in [from, to) as one trie node, branching on the byte at pos.
    public static void writeNodeRange(long offset, ByteWriter writer, int pos, ArrayList keys, int from, int to, ArrayList values) {
        int commonPrefixLength;
        // The range must be non-empty.
        if (from >= to) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Every key in [from, to) must be at least pos bytes long.
        int index = from;
        while (true) {
            int next = index + 1;
            if (((KeyNode) keys.get(index)).length() < pos) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (next >= to) {
                break;
            } else {
                index = next;
            }
        }
        KeyNode firstKey = (KeyNode) keys.get(from);
        KeyNode lastKey = (KeyNode) keys.get(to - 1);
        // When the first key ends exactly at pos, its value goes into the header slot and the key
        // leaves the branching; otherwise the slot holds -1. This relies on keys being sorted, so
        // a key that ends at pos comes first in the range.
        if (pos == firstKey.length()) {
            commonPrefixLength = ((Number) values.get(from)).intValue();
            from++;
            firstKey = (KeyNode) keys.get(from);
        } else {
            commonPrefixLength = -1;
        }
        // Keys must be sorted so that keys sharing a byte at pos are contiguous. If the first and
        // last bytes differ, this is a branch node; if they match, every key in the range shares
        // that byte.
        if (firstKey.byteAt(pos) != lastKey.byteAt(pos)) {
            int branchCount = 1;
            for (int k = from + 1; k < to; k++) {
                if (((KeyNode) keys.get(k - 1)).byteAt(pos) != ((KeyNode) keys.get(k)).byteAt(pos)) {
                    branchCount++;
                }
            }
            // Offsets count 4-byte ints, not bytes. A branch node has a 2-int header, then
            // branchCount labels, then branchCount slots, so its children start at offset + used +
            // 2 + 2*branchCount. Example: offset 0, empty writer, 3 branches gives baseOffset 2
            // and childOffset 8.
            long baseOffset = offset + writer.size / 4 + 2;
            long childOffset = 2 * branchCount + baseOffset;
            writer.writeInt(branchCount);
            writer.writeInt(commonPrefixLength);
            for (int k = from; k < to; k++) {
                byte current = ((KeyNode) keys.get(k)).byteAt(pos);
                if (k == from || current != ((KeyNode) keys.get(k - 1)).byteAt(pos)) {
                    // Labels are written once per distinct byte, masked to 0..255 so negative
                    // bytes do not sign-extend.
                    writer.writeInt(current & 255);
                }
            }
            ByteWriter childWriter = new ByteWriter(0);
            int start = from;
            while (start < to) {
                byte current = ((KeyNode) keys.get(start)).byteAt(pos);
                int afterStart = start + 1;
                int end = afterStart;
                while (true) {
                    if (end >= to) {
                        end = to;
                        break;
                    } else if (current != ((KeyNode) keys.get(end)).byteAt(pos)) {
                        break;
                    } else {
                        end++;
                    }
                }
                // A lone key that ends right after pos stores its value inline. Any other group
                // stores a negated absolute offset and recurses.
                if (afterStart == end && pos + 1 == ((KeyNode) keys.get(start)).length()) {
                    writer.writeInt(((Number) values.get(start)).intValue());
                } else {
                    // The child's start is computed before it is written: the children already
                    // buffered plus childOffset.
                    writer.writeInt((int) ((childWriter.size / 4) + childOffset) * -1);
                    writeNodeRange(childOffset, childWriter, pos + 1, keys, start, end, values);
                }
                start = end;
            }
            // Children are buffered separately and appended after all slots, which keeps the
            // childOffset arithmetic valid.
            writer.append(childWriter);
            return;
        }
        // Because the keys are sorted, the prefix shared by the first and last key is shared by
        // every key between them.
        int minLength = Math.min(firstKey.length(), lastKey.length());
        int prefixLength = 0;
        for (int k = pos; k < minLength && firstKey.byteAt(k) == lastKey.byteAt(k); k++) {
            prefixLength++;
        }
        // This is the absolute start of the child: header (2) + prefix ints + 1 slot. Example:
        // offset 10, empty writer, prefixLength 3 gives 16.
        long size = offset + (writer.size / 4) + 2 + prefixLength + 1;
        // A prefix node stores its length negated, while a branch node stores a positive branch
        // count.
        writer.writeInt(-prefixLength);
        writer.writeInt(commonPrefixLength);
        for (int k = pos; k < pos + prefixLength; k++) {
            writer.writeInt(firstKey.byteAt(k) & 255);
        }
        // A single remaining key must end exactly where the shared prefix ends.
        if (from + 1 == to) {
            if (pos + prefixLength != ((KeyNode) keys.get(from)).length()) {
                throw new IllegalStateException("Check failed.".toString());
            }
            writer.writeInt(((Number) values.get(from)).intValue());
            return;
        }
        ByteWriter childWriter = new ByteWriter(0);
        writer.writeInt((int) ((childWriter.size / 4) + size) * -1);
        writeNodeRange(size, childWriter, pos + prefixLength, keys, from, to, values);
        writer.append(childWriter);
    }

    public static ResourceType checkTypeMatch(TypedValue typedValue, ResourceType type, ResourceType foundType, String typeName, String foundTypeName) throws XmlPullParserException {
        // A null type accepts whatever was found. A known type must match exactly.
        if (type != null && type != foundType) {
            throw new XmlPullParserException("Type is " + typeName + " but found " + foundTypeName + ": " + typedValue.data);
        }
        return type == null ? foundType : type;
    }

    public static void checkParameterNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    // Last value reached from start in steps of step without passing end.
    public static final int alignToStep(int start, int end, int step) {
        int result = end;
        // When start >= end with a positive step, the progression is empty and end is returned
        // unchanged.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int startMod = start % step;
                // Java's % can be negative, so each remainder is shifted into 0..step-1 before the
                // difference is taken. Example: start 0, end 10, step 3 gives diff 1 and result 9,
                // the last of 0,3,6,9.
                int diff = ((endMod < 0 ? endMod + step : endMod) - (startMod < 0 ? startMod + step : startMod)) % step;
                result = end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // This mirrors the positive case for descending steps. Example: start 10, end 0, step
            // -3 gives diff 1 and result 1, the last of 10,7,4,1.
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int endMod = end % negStep;
                int diff = ((startMod < 0 ? startMod + negStep : startMod) - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                result = end + (diff < 0 ? diff + negStep : diff);
            }
        }
        return result;
    }

    public static int computeJpegRotation(int surfaceDegrees, int sensorDegrees, boolean oppositeFacing) {
        // The opposite-facing branch adds 360 so the difference stays non-negative when inputs are
        // in 0..359. Example: sensor 90, surface 270 gives 180 when opposite-facing and
        // (90+270)%360 = 0 otherwise.
        int degrees = oppositeFacing ? (sensorDegrees - surfaceDegrees) + 360 : sensorDegrees + surfaceDegrees;
        int rotation = degrees % 360;
        if (BarcodeEncoder.isDebugEnabled("CameraOrientationUtil")) {
            BarcodeEncoder.isDebugEnabled("CameraOrientationUtil");
        }
        return rotation;
    }

    public static List singletonListOf(Object o) {
        List list = Collections.singletonList(o);
        Intrinsics.e(list, "singletonList(...)");
        return list;
    }

    @Override // ViewCallbacks
    public void onViewAttached(View view) {
    }

    @Override // ViewCallbacks
    public void onViewDetached() {
    }

    public static void configureInputConnection(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            }
        }
    }
    public static int surfaceRotationToDegrees(int rotation) {
        // Surface.ROTATION_0..ROTATION_270 are 0..3 and map to 0/90/180/270. Any other value
        // throws.
        if (rotation != 0) {
            if (rotation == 1) {
                return 90;
            }
            if (rotation != 2) {
                if (rotation != 3) {
                    throw new IllegalArgumentException(PrefsUtil.format(rotation, "Unsupported surface rotation: "));
                }
                return 270;
            }
            return 180;
        }
        return 0;
    }
    public static boolean subscribeCallable(ReactiveSource reactiveSource, ReactiveSink subscriber, Mapper mapper) {
        // This returns false only for a non-Callable source, which the caller must subscribe to
        // itself. Every other outcome is delivered here and returns true.
        if (reactiveSource instanceof Callable) {
            Object value;
            try {
                value = ((Callable) reactiveSource).call();
            } catch (Throwable th) {
                ResultHelpers.logError(th);
                Emitters.error(th, subscriber);
                return true;
            }
            // A null value completes the subscriber without items.
            if (value == null) {
                Emitters.complete(subscriber);
                return true;
            }
            ReactiveSource mapped;
            try {
                Object mappedObject = mapper.apply(value);
                // A mapper that returns null is reported as an error to the subscriber.
                Preconditions2.requireNonNull(mappedObject, "The mapper returned a null Publisher");
                mapped = (ReactiveSource) mappedObject;
            } catch (Throwable th) {
                ResultHelpers.logError(th);
                Emitters.error(th, subscriber);
                return true;
            }
            if (mapped instanceof Callable) {
                Object scalar;
                try {
                    scalar = ((Callable) mapped).call();
                } catch (Throwable th) {
                    ResultHelpers.logError(th);
                    Emitters.error(th, subscriber);
                    return true;
                }
                if (scalar == null) {
                    Emitters.complete(subscriber);
                    return true;
                }
                // A Callable result is read now and emitted as a single scalar instead of being
                // subscribed to.
                subscriber.onSubscribe(new ScalarEmitter(scalar, subscriber));
            } else {
                mapped.subscribe(subscriber);
            }
            return true;
        }
        return false;
    }

    public abstract void update(MatrixTarget target, float x, float y);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
