/*
 * Static helpers for Android screens: LiveData operators built on MediatorLiveData (filtering,
 * combining two sources, skipping repeated values), a reflection-based JSON writer, and thin
 * wrappers that start a biometric prompt, a web authorization flow or a browser intent, or
 * register back-press and editor-done handling. The LiveData helpers keep their state in captured
 * arrays, so each returned LiveData or observer has its own memory of past values. toJsonString
 * recurses into lists and object fields and rethrows any reflection failure unchecked through
 * sneakyThrow.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.io.MainThreadExecutor;
import app.ui2.EditorDoneListener;
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;
import jp.caldato.sdk.android.ui.web.WebAuthRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.velnebex.passport.android.R;

/**
 * View and LiveData helpers shared by the screens.
 */
public abstract class ViewUtils {

    /** A LiveData that passes on the values of the source that the predicate accepts. */
    public static <T> MediatorLiveData<T> filter(LiveData<T> filterLiveData, final Function1<? super T, Boolean> predicate) {
        Objects.requireNonNull(filterLiveData, "$this$filter");
        Objects.requireNonNull(predicate, "predicate");
        // The mediator only listens to its source while it has an active observer, so values
        // rejected or emitted while inactive are never set here.
        MediatorLiveData<T> mutableLiveData = new MediatorLiveData<>();
        mutableLiveData.addSource(filterLiveData, value -> {
            if (predicate.invoke(value)) {
                mutableLiveData.setValue(value);
            }
        });
        return mutableLiveData;
    }

    /**
     * A LiveData of the two sources' latest values combined, set each time either one emits once
     * both have emitted.
     */
    public static <A, B, R> MediatorLiveData<R> combineLatest(LiveData<A> combineLatest, LiveData<B> anotherLiveData, final Function2<? super A, ? super B, ? extends R> combine) {
        Objects.requireNonNull(combineLatest, "$this$combineLatest");
        Objects.requireNonNull(anotherLiveData, "with");
        final MediatorLiveData<R> res = new MediatorLiveData<>();

        // The refs hold the latest value from each source and stay null until that source first
        // emits.
        final Object[] latest = new Object[2];
        res.addSource(combineLatest, value -> {
            latest[0] = value;
            combineInto(res, latest, combine);
        });
        res.addSource(anotherLiveData, value -> {
            latest[1] = value;
            combineInto(res, latest, combine);
        });

        return res;
    }

    @SuppressWarnings("unchecked")
    private static <A, B, R> void combineInto(MediatorLiveData<R> res, Object[] latest, Function2<? super A, ? super B, ? extends R> combine) {
        // A source that emits null puts its slot back to null, and nothing is emitted until it
        // sends a non-null value again; e.g. A emits 1, B emits 2 gives combine(1, 2), then B
        // emitting null gives nothing.
        if (latest[0] != null && latest[1] != null) {
            res.setValue(combine.invoke((A) latest[0], (B) latest[1]));
        }
    }

    public static String toJsonString(Object obj) {
        try {
            if (obj == null) {
                return "null";
            }

            if (List.class.isAssignableFrom(obj.getClass())) {
                List asList = !(obj instanceof List) ? null : (List) obj;
                if (asList != null) {
                    // Elements are written recursively and separated by commas, so a list of 1 and
                    // "a" becomes [1,"a"] with no spaces.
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
            // Booleans and any Number subclass are written unquoted through toString, e.g. a
            // Double 3.5 becomes 3.5 and true becomes true.
            if (Boolean.class.isAssignableFrom(obj.getClass()) || Boolean.TYPE.isAssignableFrom(obj.getClass()) || Integer.TYPE.isAssignableFrom(obj.getClass()) || Long.TYPE.isAssignableFrom(obj.getClass()) || Float.TYPE.isAssignableFrom(obj.getClass()) || Double.TYPE.isAssignableFrom(obj.getClass()) || Number.class.isAssignableFrom(obj.getClass())) {
                return obj.toString();
            }
            if (String.class.isAssignableFrom(obj.getClass()) || obj instanceof Character) {
                // Escape backslashes and quotes so the value cannot break out of the JSON string.
                return "\"" + obj.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
            }
            if (Enum.class.isAssignableFrom(obj.getClass())) {
                String name = ((Enum) obj).name();
                // Each enum constant is a public field of its enum class named after the constant,
                // so a SerializedName annotation on it, when present, replaces the plain name.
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
            // Names starting with "$" and static fields are skipped.
            Field[] declaredFields = obj.getClass().getDeclaredFields();
                        // Tracks whether an entry was already written so commas go only between
                        // entries; an object with no eligible fields gives {}.
                        boolean flag = false;
            for (Field field : declaredFields) {
                String name2 = field.getName();
                if (!name2.startsWith("$") && !Modifier.isStatic(field.getModifiers())) {
                    if (flag) {
                        sb2.append(",");
                    } else {
                        flag = true;
                    }
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    // The annotation's value is the JSON key; without the annotation the Java
                    // field name is used.
                    if (serializedName == null || (name2 = serializedName.value()) == null) {
                        name2 = field.getName();
                    }
                    sb2.append("\"" + name2 + "\":");
                    // Private fields need setAccessible before get; a failure here or in getField
                    // above reaches the catch below.
                    field.setAccessible(true);
                    sb2.append(toJsonString(field.get(obj)));
                }
            }
            String sb3 = sb2.append("}").toString();
            return sb3;
        } catch (Throwable t) {
            // Checked reflection exceptions leave unwrapped, so callers see the original exception
            // type even though this method declares none.
            throw sneakyThrow(t);
        }
    }
    public static final void clearFocusAndHideKeyboardOnActionDone(Fragment fragment, EditText editText) {
        Objects.requireNonNull(fragment, "$this$clearFocusAndHideKeyboardOnActionDone");
        Objects.requireNonNull(editText, "editText");
        // The listener gets both the fragment and the field; how focus is cleared and the keyboard
        // hidden is decided inside EditorDoneListener.
        editText.setOnEditorActionListener(new EditorDoneListener(fragment, editText));
    }

    public static final void authenticateBiometricPrompt(Fragment fragment, BiometricPrompt.AuthenticationCallback biometricCallback) {
        Objects.requireNonNull(fragment, "$this$authenticateBiometricPrompt");
        // The negative button text is set because the PromptInfo builder requires one when
        // device-credential fallback is not allowed.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragment.getString(R.string.biometric_prompt_title))
                .setDescription(fragment.getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(fragment.getString(R.string.biometric_prompt_negative))
                .build();
        // The prompt is bound to the fragment, and the callback's methods are dispatched through
        // the MainThreadExecutor instance.
        new BiometricPrompt(fragment, new MainThreadExecutor(1), biometricCallback).authenticate(promptInfo);
    }

    public static final void startSimpleAuthForResult(Fragment fragment, WebAuthRequest webRequest) {
        Objects.requireNonNull(fragment, "$this$startSimpleAuthForResult");
        Objects.requireNonNull(webRequest, "webRequest");
        // Runs after both null checks and passes the fragment, so the authorization flow is
        // started from it.
        AuthorizationManagementActivity.Companion.startAuthorizationForResult(fragment, webRequest);
    }

    /** Observes only the changes: a value equal to the last one delivered is not passed on again. */
    public static final <T> void observeOnChanged(LiveData<T> observeOnChanged, LifecycleOwner owner, Observer<T> observer) {
        Objects.requireNonNull(observeOnChanged, "$this$observeOnChanged");
        Objects.requireNonNull(owner, "owner");
        // The last delivered value starts as null, so an initial null is swallowed; e.g. emissions
        // 5, 5, 7 deliver 5 then 7.
        final Object[] last = new Object[1];
        observeOnChanged.observe(owner, value -> {
            if (!Objects.equals(last[0], value)) {
                last[0] = value;
                observer.onChanged(value);
            }
        });
    }

    public static final boolean hasDialog(Fragment fragment, String tag) {
        Objects.requireNonNull(fragment, "$this$hasDialog");
        Objects.requireNonNull(tag, "tag");
        Fragment fragmentTag = fragment.getChildFragmentManager().findFragmentByTag(tag);
        // True when a child fragment with this tag is found in the child fragment manager, since a
        // fragment found by tag carries a non-null tag.
        return (fragmentTag != null ? fragmentTag.getTag() : null) != null;
    }

    public static void addBackPressCallback(OnBackPressedDispatcher backPressDispatcher, LifecycleOwner owner, final Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        Objects.requireNonNull(onBackPressed, "onBackPressed");
        // Created enabled; the handler receives the callback itself so it can disable or remove it
        // and let later presses reach other callbacks.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        // With an owner the dispatcher adds and removes the callback following the owner's
        // lifecycle; without one it stays registered until removed.
        if (owner != null) {
            backPressDispatcher.addCallback(owner, onBackPressedCallback);
        } else {
            backPressDispatcher.addCallback(onBackPressedCallback);
        }
    }

    public static final void transitToWebBrowser(Fragment fragment, String urlString) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
        Context activity = fragment.getActivity();
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            // The browser opens only when the fragment is attached to an activity and some
            // installed app resolves the VIEW intent; otherwise the call does nothing.
            if (pm != null && intent.resolveActivity(pm) != null) {
                fragment.startActivity(intent);
            }
        }
    }
    public static void checkParameterNotNull(Object obj, String message) {
        if (obj == null) {
            // The caller's message becomes the exception message.
            throw new NullPointerException(message);
        }
    }

    // Last value reached from start in steps of step without passing end.
    public static final int alignToStep(int start, int end, int step) {
        // If start is already at or past end in the step's direction, end is returned unchanged,
        // e.g. start 10, end 3, step 2 gives 3.
        int result = end;
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int startMod = start % step;
                // Both remainders are shifted into 0..step-1 so negative values work; e.g. start
                // 0, end 10, step 3 gives endMod 1, startMod 0, diff 1, result 9, the last of 0,
                // 3, 6, 9.
                int diff = ((endMod < 0 ? endMod + step : endMod) - (startMod < 0 ? startMod + step : startMod)) % step;
                result = end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                // Reached only for a zero step, because negative steps fall through to the branch
                // below.
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int endMod = end % negStep;
                // Mirror of the positive case; e.g. start 10, end 0, step -3 gives negStep 3,
                // startMod 1, endMod 0, diff 1, result 1, the last of 10, 7, 4, 1.
                int diff = ((startMod < 0 ? startMod + negStep : startMod) - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                result = end + (diff < 0 ? diff + negStep : diff);
            }
        }
        return result;
    }

    public static List singletonListOf(Object o) {
        // The returned list has a fixed size of one; add, remove and set throw
        // UnsupportedOperationException.
        return Collections.singletonList(o);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) to end a
        // branch.
        throw (T) thrown;
    }

    /** A read-only list of the one element (kotlin's listOf(element)); RIdLinkViewModel's terms paths. */
    public static <T> java.util.List<T> listOf(T element) {
        // Same fixed-size, read-only list as singletonListOf, but typed by the element.
        return java.util.Collections.singletonList(element);
    }
}
