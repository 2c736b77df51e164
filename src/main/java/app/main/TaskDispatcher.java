package app.main;

import reactiveops.ChainedSource;
import reactiveops.ErrorHandlers;
import reactiveops.MappedSource;
import reactiveops.PeekSource;

import callbacks.ActivityResultCallback;
import callbacks.DismissListener;
import callbacks.SurfaceResultListener;
import callbacks.TextureViewProvider;

import components.ComponentEntry;
import components.ComponentFactory;
import components.FunctionSelector;
import components.SearchActionListener;

import barcode.BarcodeEncoder;

import app.util.CampaignImpression;
import app.util.CampaignImpressionList;
import app.util.ClientAppInfo;
import app.util.FetchRequest;
import app.util.FetchResponse;
import app.util.FetchResponseBuilder;
import app.util.ViewUtils;

import completer.CompletableCallback;
import completer.CompleterResolver;

import display.DismissReason;
import display.InAppMessage;

import inapp.CacheUpdateAction;
import inapp.CampaignApiClient;
import inapp.CampaignCache;
import inapp.CampaignFetcher;
import inapp.DisplayCallbacks;
import inapp.DisplayEventHandler;
import inapp.FetchAction;
import inapp.GrpcClient;
import inapp.ImpressionStorageClient;
import inapp.InstallationResult;
import inapp.MetricsLoggerClient;
import inapp.ProtoStorage;
import inapp.ProviderInstallerHelper;
import inapp.RateLimitCounter;
import inapp.RateLimitState;
import inapp.RateLimiterClient;
import inapp.StorageWrite;
import inapp.TaskCallbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.camera.core.impl.J_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.z_2;
import androidx.fragment.app.D_2;

import app.base.Preconditions2;
import app.callback3.LibraryVersion;
import app.concurrent.DirectExecutor;
import app.handler3.PassportUtils;
import app.task.AsyncFunction;
import app.task.FutureUtils;
import app.task.ImmediateFuture;
import app.tutorial.FutureFactory;
import app.viewmodel.ValueMapper;
import ui.bankaccount.PrefsUtil;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.protobuf.C;
import com.google.protobuf.E_2;
import com.google.protobuf.M_2;

import rpc.CallOptions;
import rpc.Channel;
import rpc.ClientCall;
import rpc.Deadline;
import rpc.MethodDescriptor;
import rpc.MethodType;
import rpc.Ticker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.splash.SplashFragment;

import diagnostics.PatternType;
import diagnostics.PayServiceLocator;

import camera2.CaptureSessionOpener;
import camera2.SyncCaptureSession;

import proto.ProtoParserHolder;
import proto.ProtoRegistry;

import reactive.Source;

import rxfunctions.Action;
import rxfunctions.Function;

import cameraview.CaptureStage;
import cameraview.SurfaceRequest;

import completable.CompletableTask;

import handlers.ErrorResume;

import stub.ApiClient;

import blocking.CallFuture;
import blocking.ClientCalls;
import blocking.StubType;
import blocking.ThreadlessExecutor;

import appcore.AppInstance;

import signals.ClientSignals;

import tools.Logs;
import tools.MainThreadExecutor;

import remoteconfig.RemoteConfig;

import configfetch.ConfigFetchHandler;
import configfetch.ConfigMetadata;

import model.DisplayMessage;
import model.RateLimit;

import events.Event;
import events.EventHandler;

import sync.CriticalSection;

import registry.EventSource;

import fiamdisplay.InAppDisplay;

import displaylog.DisplayLog;

import persistence.EventStore;

import scheduling.Uploader;

import metrics.DropReason;

import installations.InstallationsApi;

import versions.VersionExtractor;

/**
 * One class stands in for many single-method callbacks. switching_field picks the behaviour, and
 * first and second hold two captured values whose types depend on that choice. Each interface
 * method handles only some cases and casts first and second to match, so pairing a case with the
 * wrong arguments fails with a ClassCastException when the callback runs, not when it is built.
 */
public final class TaskDispatcher implements ComponentFactory, CompleterResolver, EventHandler, CriticalSection, FirebaseInAppMessagingDisplay, Action, Function, OnCompleteListener, ViewIndexingTrigger.OnShakeListener, Continuation, AsyncFunction, FileDownloadTask.Callback, J_2 {
    // Selects which of the callbacks this instance stands for.
    public final int switching_field;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The argument order differs from the other constructor: the string goes into first and the
     * object into second.
     */
    public TaskDispatcher(String str, int i, Object obj) {
        this.switching_field = i;
        this.second = obj;
        this.first = str;
    }

    /**
     * Case 0 wraps another factory in a trace section named by first. Any other case builds a
     * LibraryVersion from first as the name and a version read from the resolved Context.
     */
    @Override // components.ComponentFactory
    public final Object provide(SearchActionListener resolver) {
        switch (this.switching_field) {
            case 0: {
                String str = (String) this.first;
                ComponentEntry component = (ComponentEntry) this.second;
                // The finally block makes endSection run even when the wrapped factory throws, so
                // begin and end calls stay paired on this thread.
                try {
                    Trace.beginSection(str);
                    return component.factory.provide(resolver);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                Context context = (Context) resolver.get(Context.class);
                String version = ((VersionExtractor) this.second).extract(context);
                return new LibraryVersion((String) this.first, version);
            }
        }
    }

    @Override // events.EventHandler
    public final void handle(Event event) {
        // Case 2 sends the event to both handlers, first and then second. Any other case forwards
        // it to a DisplayEventHandler, with second as the source.
        switch (this.switching_field) {
            case 2:
                ((EventHandler) this.first).handle(event);
                ((EventHandler) this.second).handle(event);
                return;
            default:
                ((DisplayEventHandler) this.first).onEvent((EventSource) this.second, event);
                return;
        }
    }

    @Override // rxfunctions.Function
    public final Object transform(Object input) {
        switch (this.switching_field) {
            case 8: {
                CampaignImpressionList impressions = (CampaignImpressionList) input;
                ImpressionStorageClient storageClient = (ImpressionStorageClient) this.first;
                storageClient.getClass();
                C builder = CampaignImpressionList.newBuilder(impressions);
                builder.i();
                CampaignImpressionList.addImpression((CampaignImpressionList) builder.e, (CampaignImpression) this.second);
                CampaignImpressionList updated = (CampaignImpressionList) builder.g();
                ProtoStorage storage = storageClient.storage;
                storage.getClass();
                // andThen starts the cache update only after the storage write completes without
                // error, so a failed write leaves the cache unchanged.
                return new CompletableTask(new StorageWrite(1, storage, updated), 2).andThen(new CacheUpdateAction(storageClient, updated, 0));
            }
            // Case 9 rebuilds the list, keeping only impressions whose campaign id is not in the
            // set held in second. An empty set keeps every impression. Duplicates that survive the
            // filter stay duplicated. The write and then the cache update follow, as in case 8.
            case 9: {
                CampaignImpressionList impressions = (CampaignImpressionList) input;
                ImpressionStorageClient storageClient = (ImpressionStorageClient) this.first;
                storageClient.getClass();
                impressions.toString();
                PatternType.debug();
                C builder = CampaignImpressionList.newBuilder();
                for (CampaignImpression impression : (Iterable<CampaignImpression>) impressions.getImpressionList()) {
                    String id = impression.getCampaignId();
                    if (!((HashSet) this.second).contains(id)) {
                        builder.i();
                        CampaignImpressionList.addImpression((CampaignImpressionList) builder.e, impression);
                    }
                }
                CampaignImpressionList remaining = (CampaignImpressionList) builder.g();
                remaining.toString();
                PatternType.debug();
                ProtoStorage storage = storageClient.storage;
                storage.getClass();
                return new CompletableTask(new StorageWrite(1, storage, remaining), 2).andThen(new CacheUpdateAction(storageClient, remaining, 1));
            }
            // Case 10: when data collection is disabled, the fetch is skipped. It emits a response
            // with no campaigns and an expiration of 1 ms after the epoch, a time long past.
            case 10: {
                CampaignImpressionList impressions = (CampaignImpressionList) input;
                CampaignFetcher fetcher = (CampaignFetcher) this.first;
                Source result;
                if (!fetcher.dataCollectionHelper.isEnabled()) {
                    PatternType.info();
                    C emptyBuilder = FetchResponse.newBuilder();
                    emptyBuilder.i();
                    FetchResponse.setExpirationEpochTimestampMillis((FetchResponse) emptyBuilder.e, 1L);
                    result = Source.just((FetchResponse) emptyBuilder.g());
                } else {
                    FunctionSelector selector = new FunctionSelector(20);
                    Source cachedSource = (Source) this.second;
                    cachedSource.getClass();
                    // The mapped output of the cached source feeds case 12, which receives it as
                    // an InstallationResult. Case 12 uses these impressions to build the request.
                    Source fetched = new ChainedSource(new MappedSource(cachedSource, selector, 0), new TaskDispatcher(12, fetcher, impressions), 1);
                    C fallbackBuilder = FetchResponse.newBuilder();
                    fallbackBuilder.i();
                    FetchResponse.setExpirationEpochTimestampMillis((FetchResponse) fallbackBuilder.e, 1L);
                    // If the fetch chain completes without a value, the same placeholder response,
                    // with expiration 1, is emitted instead.
                    Source withFallback = fetched.orElse(Source.just((FetchResponse) fallbackBuilder.g()));
                    PeekSource withSuccess = new PeekSource(withFallback, new FunctionSelector(21), Preconditions2.byteBufferD);
                    PeekSource withFetchAction = new PeekSource(withSuccess, new FetchAction(fetcher, 0), Preconditions2.byteBufferD);
                    PeekSource withListener = new PeekSource(withFetchAction, new ActivityResultCallback(fetcher.fetchListener, 14), Preconditions2.byteBufferD);
                    PeekSource withRecorder = new PeekSource(withListener, new ActivityResultCallback(fetcher.impressionRecorder, 15), Preconditions2.byteBufferD);
                    // This last peek sets only an error callback. The earlier peeks run in order,
                    // on success only.
                    PeekSource withErrorCallback = new PeekSource(withRecorder, Preconditions2.byteBufferD, new FunctionSelector(22));
                    result = new ChainedSource(withErrorCallback, new ErrorResume(ErrorHandlers.IGNORE, 1), 2);
                }
                return result;
            }
            // Case 12 makes a blocking unary call to FetchEligibleCampaigns on the calling thread.
            // It returns only after a response arrives or the call fails. The request carries the
            // project number, the impressions in second, client signals, and the installation id
            // and token taken from the input.
            case 12: {
                CampaignFetcher fetcher = (CampaignFetcher) this.first;
                CampaignImpressionList impressionList = (CampaignImpressionList) this.second;
                InstallationResult installation = (InstallationResult) input;
                CampaignApiClient apiClient = fetcher.apiClient;
                apiClient.getClass();
                PatternType.info();
                ProviderInstallerHelper installerHelper = apiClient.providerInstaller;
                installerHelper.getClass();
                try {
                    // A failure to install the provider is only printed. The fetch still goes
                    // ahead.
                    ProviderInstaller.installIfNeeded(installerHelper.context);
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                GrpcClient grpcClient = (GrpcClient) apiClient.grpcClientProvider.get();
                C customAttributeForPosition = FetchRequest.newBuilder();
                AppInstance firebaseApp = apiClient.firebaseApp;
                firebaseApp.checkNotDeleted();
                String washingtonDigits = firebaseApp.options.projectNumber;
                customAttributeForPosition.i();
                FetchRequest.setProjectNumber((FetchRequest) customAttributeForPosition.e, washingtonDigits);
                M_2 sentMessageList = impressionList.getImpressionList();
                customAttributeForPosition.i();
                FetchRequest.addAllImpressions((FetchRequest) customAttributeForPosition.e, sentMessageList);
                C omAdView = ClientSignals.newBuilder();
                String errorString = String.valueOf(Build.VERSION.SDK_INT);
                omAdView.i();
                ClientSignals.setPlatformVersion((ClientSignals) omAdView.e, errorString);
                String listenerToCallbackMap = Locale.getDefault().toString();
                omAdView.i();
                ClientSignals.setLanguageCode((ClientSignals) omAdView.e, listenerToCallbackMap);
                String connected = TimeZone.getDefault().getID();
                omAdView.i();
                ClientSignals.setTimeZone((ClientSignals) omAdView.e, connected);
                Context context = apiClient.context;
                String packgeInfo;
                // If the package lookup fails, versionName becomes null. A null or empty version
                // leaves the app version field unset.
                try {
                    packgeInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e2) {
                    e2.getMessage();
                    packgeInfo = null;
                }
                if (!TextUtils.isEmpty(packgeInfo)) {
                    omAdView.i();
                    ClientSignals.setAppVersion((ClientSignals) omAdView.e, packgeInfo);
                }
                ClientSignals clientSignals = (ClientSignals) omAdView.g();
                customAttributeForPosition.i();
                FetchRequest.setClientSignals((FetchRequest) customAttributeForPosition.e, clientSignals);
                C advertiserIdEncrypt = ClientAppInfo.newBuilder();
                AppInstance firebaseApp2 = apiClient.firebaseApp;
                firebaseApp2.checkNotDeleted();
                String fabricResponse = firebaseApp2.options.applicationId;
                advertiserIdEncrypt.i();
                ClientAppInfo.setAppId((ClientAppInfo) advertiserIdEncrypt.e, fabricResponse);
                String str = installation.installationId;
                advertiserIdEncrypt.i();
                ClientAppInfo.setInstallationId((ClientAppInfo) advertiserIdEncrypt.e, str);
                String str2 = installation.token.value;
                advertiserIdEncrypt.i();
                ClientAppInfo.setInstallationToken((ClientAppInfo) advertiserIdEncrypt.e, str2);
                ClientAppInfo clientApp = (ClientAppInfo) advertiserIdEncrypt.g();
                customAttributeForPosition.i();
                FetchRequest.setClientApp((FetchRequest) customAttributeForPosition.e, clientApp);
                FetchRequest gmsCoreAdStats = (FetchRequest) customAttributeForPosition.g();
                ApiClient chatManager = grpcClient.stub;
                TimeUnit interval = TimeUnit.MILLISECONDS;
                CallOptions serviceConfig = (CallOptions) chatManager.callOptions;
                serviceConfig.getClass();
                // interval was just assigned MILLISECONDS, so this throw is never reached.
                if (interval == null) {
                    Ticker mapToRgb = Deadline.SYSTEM_TICKER;
                    throw new NullPointerException("units");
                }
                // 30000 ms is a 30 second deadline, counted from now. It is converted to
                // 30,000,000,000 ns.
                Deadline listenerToCallbackMap2 = new Deadline(interval.toNanos(30000L));
                com.bumptech.glide.f_2 optionsBuilder = CallOptions.toBuilder(serviceConfig);
                optionsBuilder.a = listenerToCallbackMap2;
                CallOptions callOptions = new CallOptions(optionsBuilder);
                Channel pay = (Channel) chatManager.channel;
                PayServiceLocator.checkNotNull(pay, "channel");
                MethodDescriptor descriptor = ViewUtils.instance;
                // The shared method descriptor is created lazily. The read outside the lock skips
                // locking once the descriptor exists. The second read inside the lock keeps two
                // threads from both building one.
                if (descriptor == null) {
                    synchronized (ViewUtils.class) {
                        descriptor = ViewUtils.instance;
                        if (descriptor == null) {
                            MethodType methodType = MethodType.UNARY;
                            String serviceName = MethodDescriptor.fullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns");
                            FetchRequest defaultInstance = FetchRequest.getDefaultInstance();
                            com.google.protobuf.s_2 extensionRegistry = ProtoRegistry.registry;
                            ProtoParserHolder lifecycleOwner = new ProtoParserHolder(defaultInstance);
                            FetchResponse defaultInstance2 = FetchResponse.getDefaultInstance();
                            descriptor = ViewUtils.instance = new MethodDescriptor(methodType, serviceName, lifecycleOwner, new ProtoParserHolder(defaultInstance2));
                        }
                    }
                }
                Logger logger = ClientCalls.LOGGER;
                // A ThreadlessExecutor runs the call's callbacks on this thread, and only while
                // waitAndDrain is being called. The loop below must keep draining, or the response
                // future never completes.
                ThreadlessExecutor executor = new ThreadlessExecutor();
                CallOptions modifiers = callOptions.withOption(ClientCalls.STUB_TYPE_OPTION, StubType.BLOCKING);
                com.bumptech.glide.f_2 blockingBuilder = CallOptions.toBuilder(modifiers);
                blockingBuilder.b = executor;
                CallOptions blockingOptions = new CallOptions(blockingBuilder);
                ClientCall httpClient = pay.newCall(descriptor, blockingOptions);
                // Blocking unary call: drain the executor on this thread until the response arrives.
                boolean interrupted = false;
                FetchResponse gmsVerifyResponse;
                try {
                    CallFuture responseFuture = ClientCalls.futureUnaryCall(httpClient, gmsCoreAdStats);
                    while (!responseFuture.isDone()) {
                        try {
                            executor.waitAndDrain();
                        } catch (InterruptedException e3) {
                            interrupted = true;
                            httpClient.cancel("Thread interrupted", e3);
                        }
                    }
                    executor.shutdown();
                    gmsVerifyResponse = (FetchResponse) ClientCalls.getUnchecked(responseFuture);
                } catch (RuntimeException e) {
                    ClientCalls.cancelThrow(httpClient, e);
                    throw null;
                } catch (Error e) {
                    ClientCalls.cancelThrow(httpClient, e);
                    throw null;
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                // Keep the server's expiration if it lies between one minute and three days ahead,
                // otherwise expire the response one day from now.
                long expiration = gmsVerifyResponse.getExpirationEpochTimestampMillis();
                apiClient.clock.getClass();
                // Worked example: with now at 1,000,000 ms, the server expiration is kept only if
                // it lies between 1,060,000 and 260,200,000 (now plus 259,200,000 ms, which is
                // three days). The two bounds each read the clock separately.
                long now = System.currentTimeMillis();
                long expiresIn = TimeUnit.MINUTES.toMillis(1L);
                long gmsSdkVersion = now + expiresIn;
                if (expiration >= gmsSdkVersion) {
                    long expiration2 = gmsVerifyResponse.getExpirationEpochTimestampMillis();
                    long now2 = System.currentTimeMillis();
                    long expiresIn2 = TimeUnit.DAYS.toMillis(3L);
                    long expiresAt = now2 + expiresIn2;
                    if (expiration2 <= expiresAt) {
                        return gmsVerifyResponse;
                    }
                }
                // The server response is copied into a builder, so only the expiration changes and
                // every other field keeps its value.
                C builder = (C) gmsVerifyResponse.o(E_2.NEW_BUILDER);
                if (!builder.d.equals(gmsVerifyResponse)) {
                    builder.i();
                    C.j(builder.e, gmsVerifyResponse);
                }
                C responseBuilder = (FetchResponseBuilder) builder;
                long now3 = System.currentTimeMillis();
                long twoDays = TimeUnit.DAYS.toMillis(1L);
                responseBuilder.i();
                // The fallback expiration is now plus 86,400,000 ms, which is one day.
                FetchResponse.setExpirationEpochTimestampMillis((FetchResponse) responseBuilder.e, now3 + twoDays);
                return (FetchResponse) responseBuilder.g();
            }
            // The default case takes the counter from the input, increments its count (4 becomes
            // 5), and clears its start field. It then stores the result under second's limiterKey
            // in a new state built from first. put replaces any counter already held under that
            // key.
            default: {
                RateLimitCounter counter = (RateLimitCounter) input;
                C counterBuilder = RateLimitCounter.newBuilder(counter);
                counterBuilder.i();
                RateLimitCounter.clearStart((RateLimitCounter) counterBuilder.e);
                long count = counter.getCount() + 1L;
                counterBuilder.i();
                RateLimitCounter.setCount((RateLimitCounter) counterBuilder.e, count);
                RateLimitCounter incremented = (RateLimitCounter) counterBuilder.g();
                C stateBuilder = RateLimitState.newBuilder((RateLimitState) this.first);
                String limiterKey = ((RateLimit) this.second).limiterKey;
                limiterKey.getClass();
                stateBuilder.i();
                RateLimitState.getMutableCounters((RateLimitState) stateBuilder.e).put(limiterKey, incremented);
                return (RateLimitState) stateBuilder.g();
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.switching_field) {
            case 20:
                // A result of 402 on Android O or later hands the intent to h_2.a for a second
                // attempt. Any other result, or an older platform, returns the original task
                // unchanged.
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    Context context = (Context) this.first;
                    return com.google.firebase.messaging.h_2.a(context, (Intent) this.second).continueWith(new DirectExecutor(), new TaskCallbacks(18));
                }
                return task;
            case 21: {
                com.google.firebase.messaging.h_2 messagingHandler = (com.google.firebase.messaging.h_2) this.second;
                String key = (String) this.first;
                // The key is removed while holding the handler's monitor, so the removal does not
                // interleave with other code that locks the same handler.
                synchronized (messagingHandler) {
                    ((androidx.collection.b_2) messagingHandler.b).remove(key);
                    return task;
                }
            }
            case 28: {
                HashMap customHeaders = (HashMap) (Map) this.second;
                return ((ConfigFetchHandler) this.first).fetchIfCacheExpired(task, 0L, customHeaders);
            }
        }
        // The remaining cases record the fetch outcome. Success stores status -1 and the fetch
        // time. A throttled fetch stores 2, and any other failure stores 1. A failed task with no
        // exception leaves the stored status as it was.
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.first;
        Date date = (Date) this.second;
        fetchHandler.getClass();
        if (task.isSuccessful()) {
            ConfigMetadata metadata = fetchHandler.metadata;
            // The write is made under the metadata lock, so it does not interleave with other code
            // that holds the same lock.
            synchronized (metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadata metadata2 = fetchHandler.metadata;
                    synchronized (metadata2.lock) {
                        metadata2.preferences.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadata metadata3 = fetchHandler.metadata;
                    synchronized (metadata3.lock) {
                        metadata3.preferences.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override // app.task.AsyncFunction
    public final ValueMapper apply(Object p1) {
        List list = (List) p1;
        switch (this.switching_field) {
            // Case 22 treats a null in the resolved list as a closed surface. It reports the entry
            // at the same index in second, so second must line up with list in length and order.
            // The null check runs before the empty check. Both failures come back as failed
            // futures rather than as thrown exceptions.
            case 22: {
                SyncCaptureSession session = (SyncCaptureSession) this.first;
                session.toString();
                BarcodeEncoder.log("SyncCaptureSessionBase");
                return list.contains(null) ? new ImmediateFuture(new DeferrableSurface$SurfaceClosedException("Surface closed", (z_2) ((List) this.second).get(list.indexOf(null))), 1) : list.isEmpty() ? new ImmediateFuture(new IllegalArgumentException("Unable to open capture session without surfaces"), 1) : FutureUtils.immediateResult(list);
            }
            default:
                return CaptureSessionOpener.openWithSurfaces((CaptureSessionOpener) this.first, (ArrayList) (List) this.second);
        }
    }

    @Override // androidx.camera.core.impl.J_2
    public void c(K_2 stage) {
        CaptureStage captureStage = (CaptureStage) this.first;
        captureStage.getClass();
        ((J_2) this.second).c(captureStage);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.switching_field) {
            case 16:
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    D_2 activity = (D_2) (Activity) this.second;
                    ((com.google.android.play.core.review.b_2) this.first).a(activity, reviewInfo).addOnCompleteListener(new TaskCallbacks(2));
                } else {
                    Logs.log();
                }
                return;
            case 17: {
                // Case 17 stops the splash animation whatever the task's outcome. On success, it
                // saves the remote-config value whose key is the ab_welcome_key string as
                // initial_tab_name. On failure, nothing is stored.
                SplashFragment splashFragment = (SplashFragment) this.first;
                splashFragment.animation.stop();
                Logs.log();
                task.isSuccessful();
                Logs.log();
                if (task.isSuccessful()) {
                    Objects.toString(task.getResult());
                    Logs.log();
                    Context context = PassportUtils.getAppContext(splashFragment.getContext());
                    String viewParameterConflict = PassportUtils.getAppContext(splashFragment.getContext()).getResources().getString(R.string.ab_welcome_key);
                    String bing = ((RemoteConfig) this.second).getString(viewParameterConflict);
                    Context context2 = PassportUtils.getAppContext(context);
                    // The write is skipped when no application context is available.
                    if (context2 != null) {
                        PrefsUtil.putString(context2, "initial_tab_name", bing);
                    }
                }
                return;
            }
            default:
                ((com.google.firebase.messaging.g_2) this.first).a((Intent) this.second);
                return;
        }
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public void onComplete(File file) {
        ModelManager.TaskHandler.Companion.b((ModelManager.TaskHandler) this.first, (Model) this.second, file);
    }

    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
    public final void displayMessage(DisplayMessage inAppMessage, InAppMessage appCompatActivity) {
        InAppDisplay display = (InAppDisplay) this.first;
        // Only one message is shown at a time. A message that arrives while another is current is
        // dropped and only logged.
        if (display.currentMessage == null) {
            display.config.getClass();
            display.currentMessage = inAppMessage;
            display.currentCallbacks = appCompatActivity;
            display.showActiveMessage((Activity) this.second);
            return;
        }
        DisplayLog.log();
    }

    @Override // com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener
    public void onShake() {
        CodelessManager.b((FetchedAppSettings) this.second, (String) this.first);
    }

    @Override // sync.CriticalSection
    public Object execute() {
        switch (this.switching_field) {
            case 3: {
                EventStore eventStore = (EventStore) ((Uploader) this.first).eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.second;
                // When there are no ids, no statement is run at all.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable)).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) this.first;
                uploader.getClass();
                // Each map entry records its count under its key as a drop with reason
                // INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
                    ((EventStore) uploader.healthStore).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override // rxfunctions.Action
    public void run() {
        switch (this.switching_field) {
            case 6:
                ((CampaignCache) this.first).cachedResponse = (FetchResponse) this.second;
                return;
            case 7: {
                DisplayCallbacks displayCallbacks = (DisplayCallbacks) this.first;
                MetricsLoggerClient metricsLogger = displayCallbacks.metricsLogger;
                metricsLogger.getClass();
                DisplayMessage message = displayCallbacks.message;
                // Test messages skip the dismiss logging but still reach the listener check below.
                if (!message.campaignMetadata.isTestMessage) {
                    Task task = ((InstallationsApi) metricsLogger.installations).getId();
                    DismissListener listener = new DismissListener(metricsLogger, message, 7, (DismissReason) this.second);
                    task.addOnSuccessListener(metricsLogger.executor, listener);
                    metricsLogger.logEvent(message, "fiam_dismiss", false);
                }
                Iterator iterator = metricsLogger.listenerRegistry.listeners.values().iterator();
                if (iterator.hasNext()) {
                    PrefsUtil.rejectListener(iterator.next());
                    throw null;
                }
                return;
            }
            default: {
                RateLimiterClient limiterClient = (RateLimiterClient) this.first;
                limiterClient.getClass();
                // Later readers of cachedState get a source that emits this new state.
                limiterClient.cachedState = Source.just((RateLimitState) this.second);
                return;
            }
        }
    }

    /**
     * The returned string only describes the request. The outcome reaches completer through the
     * listener, which runs on the main-thread executor.
     */
    @Override // completer.CompleterResolver
    public String attachCompleter(CompletableCallback completer) {
        TextureViewProvider surface = (TextureViewProvider) this.first;
        surface.getClass();
        BarcodeEncoder.log("TextureViewImpl");
        SurfaceRequest request = surface.surfaceRequest;
        MainThreadExecutor executor = FutureFactory.mainThreadExecutor();
        SurfaceResultListener listener = new SurfaceResultListener(completer, 1);
        Surface v = (Surface) this.second;
        request.provideSurface(v, executor, listener);
        return "provideSurface[request=" + surface.surfaceRequest + " surface=" + v + "]";
    }
}
