package app.concurrent;

import app.intrinsics.Intrinsics;

import app.sequence.SequencesKt;

import app.text.StringExtensionsKt;
import app.text.StringSearchKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.Streams;
import com.google.gson.stream.MalformedJsonException;

import ui.bankaccount.AgreementChromeClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.IDN;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import jp.caldato.sdk.android.ui.SplashActivity;

import net.velnebex.passport.android.common.MujiApplication;

import app.navigation.NavBackStackEntry;
import app.navigation.NavController;
import app.navigation.NavGraph;
import app.navigation.NavSequences;

import app.io2.BufferedStreamSource;
import app.io2.PageHistoryViewHolder;
import app.io2.SocketLogs;

import app.util2.HandlerPostTask;

import app.enumentries.EnumEntryList;

import app.logging.screen.FourthDefaultScreenRedirect;

import app.ui2.FinishSdkBackCallback;
import app.ui2.SdkFinisher;

import app.camera.LoopingAnimationListener;

import app.task.TaskRunner;

import app.functions.ClientInfoGetter;

import app.lang.Unit;

import app.intent.CallCreator;

import app.ranges.IntProgression;
import app.ranges.IntRange;

import app.widget.OnBackHandler;

import app.request.RequestFactory;

import app.debug.LayoutDebugger;

import threads.HexUtil;

import app.json.JsonReader;
import app.json.JsonToken;

import app.socket.SocketTimeout;

import app.io2.Buffer;
import app.io2.SinkWrapper;
import app.io2.SourceWrapper;

/**
 * Static helpers. The two Pattern fields are compiled on first use and cached for the life of the
 * process.
 */
public abstract class NetUtilsKt {
    public static Pattern filterPattern;
    public static Pattern blockPattern;
    public static volatile NetworkState instance;

    public static int sum(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    /**
     * Returns a canonical lowercase host, or null if it is not a valid IPv6 literal or
     * ASCII-compatible host name. Any host containing ':' is treated as IPv6, with or without
     * surrounding brackets.
     */
    public static final String normalizeHost(String host) {
        InetAddress inetAddress;
        Intrinsics.checkNotNullParameter(host, "<this>");
        if (StringSearchKt.contains(host, ":")) {
            if (StringExtensionsKt.startsWith(host, "[", false) && StringExtensionsKt.endsWith(host, "]")) {
                inetAddress = parseIpv6Address(1, host.length() - 1, host);
            } else {
                inetAddress = parseIpv6Address(0, host.length(), host);
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            // Picks the longest run of zero groups for "::". A run must span at least two groups
            // (4 bytes), and on a tie the first run wins because the comparison is strict.
            // Example: 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
            if (address.length == 16) {
                int longestRunOffset = -1;
                int index = 0;
                int longestRunLength = 0;
                int runEnd;
                // runEnd + 2 steps past the non-zero group that ended the run.
                for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                    runEnd = runStart;
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int runLength = runEnd - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                }
                Buffer buffer = new Buffer(0);
                while (index < address.length) {
                    // This ':' plus the leading ':' of the next group forms "::". A run that
                    // reaches the end has no next group, so the second ':' is written here.
                    if (index == longestRunOffset) {
                        buffer.writeByte(58);
                        index += longestRunLength;
                        if (index == 16) {
                            buffer.writeByte(58);
                        }
                    } else {
                        if (index > 0) {
                            buffer.writeByte(58);
                        }
                        byte high = address[index];
                        byte[] bytes = HexUtil.BYTES;
                        buffer.writeHex16((high & 255) << 8 | address[index + 1] & 255);
                        index += 2;
                    }
                }
                return buffer.readUtf8();
            } else if (address.length == 4) {
                return inetAddress.getHostAddress();
            } else {
                throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
            }
        } else {
            try {
                // IDN.toASCII turns Unicode labels into their ASCII form and throws
                // IllegalArgumentException on invalid input, which yields null below. Locale.US
                // keeps lowercasing independent of the device locale.
                String ascii = IDN.toASCII(host);
                Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (lowerCase.length() == 0) {
                    return null;
                }
                int length = lowerCase.length();
                for (int index = 0; index < length; index++) {
                    char charAt = lowerCase.charAt(index);
                    // Rejects control characters, DEL and anything non-ASCII, plus URL delimiters
                    // that cannot appear in a host.
                    if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || StringSearchKt.indexOf$default(" #%/:?@[\\]", charAt, 0, false, 6) != -1) {
                        return null;
                    }
                }
                return lowerCase;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /**
     * Parses input[pos, limit) into 16 bytes, or returns null if the text is not a valid IPv6
     * address.
     */
    public static final InetAddress parseIpv6Address(int pos, int limit, String input) {
        byte[] address = new byte[16];
        int writeIndex = 0;
        int compressIndex = -1;
        int groupOffset = -1;
        while (true) {
            if (pos >= limit) {
                break;
            } else if (writeIndex == 16) {
                return null;
            } else {
                int afterColons = pos + 2;
                // "::" may appear only once. It reserves one zero group at once, and compressIndex
                // marks where the rest of the omitted zeros are inserted at the end.
                if (afterColons <= limit && StringExtensionsKt.regionMatches(input, "::", pos, false)) {
                    if (compressIndex != -1) {
                        return null;
                    }
                    writeIndex += 2;
                    if (afterColons == limit) {
                        compressIndex = writeIndex;
                        break;
                    }
                    compressIndex = writeIndex;
                    groupOffset = afterColons;
                } else {
                    // Every group after the first must follow a ':' unless the "::" branch
                    // consumed it. A '.' means the group just read was the first IPv4 octet, not
                    // hex.
                    if (writeIndex != 0) {
                        if (StringExtensionsKt.regionMatches(input, ":", pos, false)) {
                            pos++;
                        } else if (StringExtensionsKt.regionMatches(input, ".", pos, false)) {
                            // The last group is an embedded IPv4 address: decode it again as four decimal octets.
                            int ipv4Start = writeIndex - 2;
                            int ipv4Index = ipv4Start;
                            while (groupOffset < limit) {
                                if (ipv4Index == 16) {
                                    return null;
                                }
                                if (ipv4Index != ipv4Start) {
                                    if (input.charAt(groupOffset) != '.') {
                                        return null;
                                    }
                                    groupOffset++;
                                }
                                int octetStart = groupOffset;
                                int octet = 0;
                                while (groupOffset < limit) {
                                    char charAt = input.charAt(groupOffset);
                                    if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                        break;
                                    } else if (octet != 0 || octetStart == groupOffset) {
                                        octet = (octet * 10) + charAt - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                        groupOffset++;
                                    } else {
                                        return null;
                                    }
                                }
                                if (groupOffset - octetStart == 0) {
                                    return null;
                                }
                                int nextIndex = ipv4Index + 1;
                                address[ipv4Index] = (byte) octet;
                                ipv4Index = nextIndex;
                            }
                            // Exactly four octets are required, filling the last two groups.
                            if (ipv4Index != writeIndex + 2) {
                                return null;
                            }
                            writeIndex += 2;
                            break;
                        } else {
                            return null;
                        }
                    }
                    groupOffset = pos;
                }
                pos = groupOffset;
                int value = 0;
                while (pos < limit) {
                    int hexDigitValue = HexUtil.hexDigitValue(input.charAt(pos));
                    if (hexDigitValue == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigitValue;
                    pos++;
                }
                // Each hex group holds 1 to 4 digits. Example: "fe80" gives value 0xfe80, stored
                // as bytes 0xfe, 0x80.
                int groupLength = pos - groupOffset;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int nextIndex = writeIndex + 1;
                address[writeIndex] = (byte) ((value >>> 8) & 255);
                writeIndex += 2;
                address[nextIndex] = (byte) (value & 255);
            }
        }
        // Fewer than 16 bytes is valid only with "::". The bytes written after the marker are
        // shifted to the end, and the gap is zero-filled. Example: "1::2" has writeIndex 6 and
        // compressIndex 4, so bytes 4..5 move to 14..15 and bytes 4..13 become zero.
        if (writeIndex != 16) {
            if (compressIndex == -1) {
                return null;
            }
            int compressedLength = writeIndex - compressIndex;
            System.arraycopy(address, compressIndex, address, 16 - compressedLength, compressedLength);
            Arrays.fill(address, compressIndex, 16 - writeIndex + compressIndex, (byte) 0);
        }
        try {
            // The array is always 16 bytes, so the UnknownHostException for a bad length cannot
            // occur. It is still rethrown unchecked.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    public static final SourceWrapper createSocketSource(Socket socket) throws IOException {
        Logger logger = SocketLogs.LOGGER;
        // The wrapper and the wrapped stream share one SocketTimeout.
        SocketTimeout socketTimeout = new SocketTimeout(socket, 2);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        return new SourceWrapper(0, socketTimeout, new SourceWrapper(1, inputStream, socketTimeout));
    }

    /**
     * Follows the START_DESTINATION chain from the graph's start node and returns its last
     * element. An empty sequence throws NoSuchElementException.
     */
    public static NavBackStackEntry findLastEntry(NavGraph navGraph) {
        Intrinsics.checkNotNullParameter(navGraph, "<this>");
        NavBackStackEntry startEntry = navGraph.findNode(navGraph.startDestinationId, true);
        Iterator iterator = SequencesKt.generateSequence(NavSequences.START_DESTINATION, startEntry).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return (NavBackStackEntry) last;
    }

    /**
     * Null or empty input is always false. The value must match an alternative in full, since
     * matches() is used, not find().
     */
    public static boolean matchesBlockPattern(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (blockPattern == null) {
            StringBuilder sb = new StringBuilder();
            // Alternation pattern built from a string-array resource.
            for (String part : MujiApplication.instance.getResources().getStringArray(2130903051)) {
                sb.append(part);
                sb.append("|");
            }
            String pattern = "";
            // Drops the trailing '|'. An empty array leaves the pattern "", which matches only the
            // empty string, so such a list never matches here.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                pattern = sb.toString();
            }
            blockPattern = Pattern.compile(pattern);
        }
        return blockPattern.matcher(value).matches();
    }

    public static final BufferedStreamSource asSource(PageHistoryViewHolder pageHistoryViewHolder) {
        Intrinsics.checkNotNullParameter(pageHistoryViewHolder, "<this>");
        return new BufferedStreamSource(pageHistoryViewHolder);
    }

    /**
     * True only when the error has a cause and its message mentions "getsockname failed".
     */
    public static final boolean isGetsockNameError(AssertionError assertionError) {
        Logger logger = SocketLogs.LOGGER;
        if (assertionError.getCause() == null) {
            return false;
        }
        String message = assertionError.getMessage();
        return message != null && StringSearchKt.contains(message, "getsockname failed");
    }

    /**
     * The optional callback runs before the splash screen starts.
     */
    public static void finishSdk(Fragment fragment, ClientInfoGetter<Unit> clientInfoGetter) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$finishSdk");
        if (clientInfoGetter != null) {
            clientInfoGetter.invoke();
        }
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        launchSplash(requireActivity);
    }

    /**
     * Checks the entry itself and then each parent in turn. True if any destinationId is in the
     * set.
     */
    public static final boolean hasDestinationId(NavBackStackEntry navBackStackEntry, Set<Integer> destinationIds) {
        Intrinsics.checkNotNullParameter(navBackStackEntry, "<this>");
        Intrinsics.checkNotNullParameter(destinationIds, "destinationIds");
        int companion = NavBackStackEntry.COMPANION;
        for (Iterator iterator = SequencesKt.generateSequence(NavSequences.PARENT, navBackStackEntry).iterator(); iterator.hasNext();) {
            NavBackStackEntry entry = (NavBackStackEntry) iterator.next();
            if (destinationIds.contains(entry.destinationId)) {
                return true;
            }
        }
        return false;
    }

    public static final void handleBackNavigation(NavController navController, HandlerPostTask handlerPostTask) {
        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
        OnBackHandler onBackHandler = (OnBackHandler) handlerPostTask.backCallback;
        // A registered handler takes the back press only when the current entry lies under one of
        // the given destinations. Otherwise, pending requests are cancelled as long as the back
        // stack is not empty.
        if (onBackHandler == null || currentBackStackEntry == null || !hasDestinationId(currentBackStackEntry, (Set) handlerPostTask.destinationIds)) {
            if (!navController.isEmptyBackStack()) {
                RequestFactory requestFactory = (RequestFactory) handlerPostTask.requestFactory;
                if (requestFactory != null) {
                    requestFactory.cancelAll();
                    return;
                }
                return;
            }
            return;
        }
        onBackHandler.handle();
    }

    /**
     * The end is exclusive: until(0, 3) is 0..2. With end == Integer.MIN_VALUE, end - 1 would
     * overflow, so an empty range is returned.
     */
    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }

    public static void logException(Throwable throwable) {
        logCallerTrace();
        throwable.getLocalizedMessage();
    }

    /**
     * The step must be positive. Its sign follows the range's direction, so a range with step -1
     * and step 2 gives step -2.
     */
    public static IntProgression stepRange(IntRange intRange, int step) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        if (step > 0) {
            int currentStep = intRange.step;
            if (currentStep <= 0) {
                step = -step;
            }
            return new IntProgression(intRange.first, intRange.last, step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
    }

    public static boolean matchesFilterPattern(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (filterPattern == null) {
            StringBuilder sb = new StringBuilder();
            // Alternation pattern built from a string-array resource.
            for (String part : MujiApplication.instance.getResources().getStringArray(2130903050)) {
                sb.append(part);
                sb.append("|");
            }
            String pattern = "";
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                pattern = sb.toString();
            }
            filterPattern = Pattern.compile(pattern);
        }
        return filterPattern.matcher(value).matches();
    }

    public static void launchSplash(Context context) {
        int marker = SplashActivity.j;
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(CallCreator.createIntent(context, FourthDefaultScreenRedirect.DEFAULT));
    }

    /**
     * GONE views (visibility 8) are measured at 0×0 regardless of the requested size.
     */
    public static void measureView(View view, int width, int height, int widthMode, int heightMode) {
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        LayoutDebugger.check();
        if (view.getVisibility() == 8) {
            height = 0;
            width = 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        LayoutDebugger.check();
    }

    public static void measureViewAtMost(View view, int width, int height) {
        // Integer.MIN_VALUE is the bit pattern of View.MeasureSpec.AT_MOST.
        measureView(view, width, height, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Every bit in source must be set, not just any one.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    public static final EnumEntryList createEnumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntryList(entries);
    }

    public static final SinkWrapper createSocketSink(Socket socket) throws IOException {
        Logger logger = SocketLogs.LOGGER;
        SocketTimeout socketTimeout = new SocketTimeout(socket, 2);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        return new SinkWrapper(0, socketTimeout, new SinkWrapper(1, outputStream, socketTimeout));
    }

    public static void logCallerTrace() {
        // Index 4 counts from Thread.getStackTrace itself. The frame picked therefore depends on
        // how many calls sit between the caller and this method.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        String className = stackTraceElement.getClassName();
        String[] split = Pattern.compile("[\\.]+").split(className);
        String simpleName = split[split.length - 1];
        stackTraceElement.getMethodName();
        stackTraceElement.getLineNumber();
    }

    public static ScaleAnimation createScaleAnimation(float fromScale, float toScale, long durationMillis) {
        // Pivot type 1 is RELATIVE_TO_SELF, so scaling centres on the view. setFillAfter keeps the
        // final scale once the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(durationMillis);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    public static boolean isNearlyEqual(float value, float other) {
        // The tolerance of 3.0 is inclusive.
        return Math.abs(value - other) <= 3.0f;
    }

    /**
     * Forces lenient parsing and restores the caller's setting in finally, even on failure. Stack
     * or memory exhaustion from deep or huge input becomes JsonParseException.
     */
    public static JsonElement parseJsonReader(JsonReader jsonReader) {
        boolean lenient = jsonReader.lenient;
        jsonReader.lenient = true;
        try {
            return Streams.parse(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e2) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e2);
        } finally {
            jsonReader.lenient = lenient;
        }
    }

    /**
     * A zero-length 0.1 scale with fill-after holds the view shrunk at once. After 500 ms on the
     * main thread, it grows to 1.15 (230 ms), then 0.98 (300 ms), then 1.0 (260 ms). Each listener
     * is given the next animation in the chain.
     */
    public static void playPressAnimation(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.startAnimation(createScaleAnimation(0.1f, 0.1f, 0));
        Animation expandAnimation = createScaleAnimation(0.1f, 1.15f, 230);
        ScaleAnimation shrinkAnimation = createScaleAnimation(1.15f, 0.98f, 300);
        ScaleAnimation settleAnimation = createScaleAnimation(0.98f, 1.0f, 260);
        expandAnimation.setAnimationListener(new LoopingAnimationListener(view, shrinkAnimation));
        shrinkAnimation.setAnimationListener(new LoopingAnimationListener(view, settleAnimation));
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(28, view, expandAnimation), 500);
    }

    public static void setupFragmentBackPress(SdkFinisher sdkFinisher, Fragment fragment, ClientInfoGetter<Unit> clientInfoGetter) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$setupBackPressedFinishSdkDispatcher");
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // Registering with the fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity.getOnBackPressedDispatcher().addCallback(fragment, new FinishSdkBackCallback(sdkFinisher, fragment, clientInfoGetter, 1));
    }

    public static void setupActivityBackPress(SdkFinisher sdkFinisher, AgreementChromeClient agreementChromeClient, ClientInfoGetter<Unit> clientInfoGetter) {
        Intrinsics.checkParameterIsNotNull(agreementChromeClient, "$this$setupBackPressedFinishSdkDispatcher");
        agreementChromeClient.getOnBackPressedDispatcher().addCallback(agreementChromeClient, new FinishSdkBackCallback(sdkFinisher, agreementChromeClient, clientInfoGetter, 0));
    }

    public static JsonElement parseJson(String json) {
        StringReader stringReader = new StringReader(json);
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            JsonElement element = parseJsonReader(jsonReader);
            // Trailing content after a non-null element is a syntax error. A JsonNull result skips
            // that check.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e2) {
            throw new JsonIOException(e2);
        } catch (NumberFormatException e3) {
            throw new JsonSyntaxException(e3);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
