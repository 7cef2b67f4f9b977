/*
 * Runs the splash screen: onCreate binds the layout by hand, logs an analytics event, queues a
 * consent request and starts ad SDK setup if ads can already be requested, then fetches remote
 * config, whose callback either preloads the ads that config values select or, when offline,
 * schedules a retry. A coroutine on the main dispatcher starts the progress animation, and a
 * seven-second countdown then swaps the animation and ad label for the start button. The start
 * button's click handler is a ButtonClickAction bound to this activity. initStarted and the core's
 * lock make repeated setup calls harmless, and onDestroy stops the countdown and any pending
 * handler work.
 */
package com.example.canvasapplication.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adcallbacks.OnCameraNativeLoaded;
import adcallbacks.OnMainNativeLoaded;
import adcallbacks.OnSplashNativeFailed;
import adcallbacks.OnSplashNativeLoaded;

import ads.InterstitialAdHelper;
import ads.NativeAdLoader;

import adsinternal.AdapterProvider;
import adsinternal.AdsExecutors;
import adsinternal.AdsFlags;
import adsinternal.AdsLog;
import adsinternal.InitFlags;

import androidx.appcompat.app.AppCompatActivity;

import ar.artprojector.trace.drawing.paint.sketch.R;

import com.airbnb.lottie.LottieAnimationView;
import com.example.canvasapplication.remote.AdsRemoteConfigModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfigLoader;

import consent.ConsentInfo;
import consent.ConsentProvider;
import consent.ConsentRequestTask;
import consent.ConsentRequester;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import databinding.ShimmerLayoutBinding;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import errors.ConsentErrorListener;

import fonts.FontDataLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.ConsentUpdateListener;

import mobileads.BgThreadInitRunnable;
import mobileads.ClientSingletons;
import mobileads.ExecutorInitRunnable;
import mobileads.InitCompleteListener;
import mobileads.MobileAdsCore;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import tasks.RetryTask;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import util.AppUtils;
import util.ButtonClickAction;

import androidx.viewbinding.ViewBindings;

public final class SplashActivity extends AppCompatActivity {
    /**
     * View references for the splash layout, set once in onCreate and read by the countdown, the
     * coroutine and the click setup, each of which throws UninitializedPropertyAccessException if
     * it is still unset.
     */
    public ShimmerLayoutBinding binding;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Created in onCreate before the remote-config fetch, so the config callback finds it set
     * instead of throwing.
     */
    public InterstitialAdHelper interstitialAdClass;
    /**
     * Set to true by the config callback when the splash interstitial is off and a language
     * interstitial load was sent instead; nothing in this class clears it.
     */
    public boolean languageInterPending;
    /**
     * Read from SharedPreferences in onCreate; when true, the config callback skips both the
     * language native ad and the language interstitial.
     */
    public boolean hasSelectedLanguage;
    /**
     * Consent state from ConsentProvider, assigned in onCreate before the check that may start ad
     * setup.
     */
    public ConsentInfo consentInformation;

    /**
     * Lets initializeMobileAds run its body at most once per activity instance: getAndSet returns
     * the old value, so only the first caller sees false and continues.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the thread that builds the activity, which is the main thread, so the retry it
     * posts runs there; onDestroy clears it.
     */
    public final Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the countdown; otherwise onFinish could still touch the views
     * of a destroyed activity.
     */
    private CountDownTimer splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout and passed to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Id of the view that is looked up, reported if it is missing
        int missingId = R.id.adFrame;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adFrame);
        if (adFrame != null) {
            // Each lookup sets missingId before it runs, so a null child makes the nested ifs fall
            // through to the throw naming the first view not found; if btnStart is absent,
            // missingId is R.id.btnStart.
            missingId = R.id.btnStart;
            TextView btnStartView = (TextView) ViewBindings.findChildViewById(root, R.id.btnStart);
            if (btnStartView != null) {
                missingId = R.id.progressBar;
                LottieAnimationView progressBarView =
                        (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.progressBar);
                if (progressBarView != null) {
                    missingId = R.id.shimmer;
                    View shimmerView = ViewBindings.findChildViewById(root, R.id.shimmer);
                    if (shimmerView != null) {
                        // The shimmer child is itself bound into a nested ShimmerLayoutBinding
                        // before the remaining lookups run.
                        ShimmerLayoutBinding shimmerBinding = ShimmerLayoutBinding.bind(shimmerView);
                        missingId = R.id.smallAdCard;
                        CardView smallAdCard = (CardView) ViewBindings.findChildViewById(root, R.id.smallAdCard);
                        if (smallAdCard != null) {
                            missingId = R.id.tvAds;
                            TextView tvAdsView = (TextView) ViewBindings.findChildViewById(root, R.id.tvAds);
                            if (tvAdsView != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitleView = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                if (tvTitleView != null) {
                                    missingId = R.id.tvTitle1;
                                    TextView tvTitle1View =
                                            (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle1);
                                    if (tvTitle1View != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        // All eight looked-up views exist at this point, so the
                                        // binding is built from them and the root layout is shown.
                                        binding = new ShimmerLayoutBinding(rootLayout, adFrame, btnStartView,
                                                progressBarView, shimmerBinding, smallAdCard, tvAdsView,
                                                tvTitleView, tvTitle1View);
                                        setContentView(rootLayout);
                                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
                                        this.firebaseAnalytics = firebaseAnalytics;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("splash_screen", "splash");
                                        // The field is reread with Kotlin's lateinit check before
                                        // the splash_screen event is logged with its one-entry
                                        // bundle.
                                        FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
                                        if (firebaseAnalytics2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                            throw null;
                                        }
                                        firebaseAnalytics2.logEvent("splash_screen", bundle);

                                        // Debug consent settings: a debug geography value and one
                                        // hashed test device id are set on the builder before it
                                        // is built.
                                        ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(this);
                                        builder.debugGeography = 1;
                                        builder.testDeviceHashedIds.add("DEC1419DBDE9136E897DBC5CB17456D6");
                                        ConsentDebugSettings debugSettings = builder.build();
                                        ConsentRequestParameters.Builder paramsBuilder =
                                                new ConsentRequestParameters.Builder();
                                        paramsBuilder.consentDebugSettings = debugSettings;
                                        // Requests are marked as not coming from a user under the
                                        // age of consent.
                                        paramsBuilder.tagForUnderAgeOfConsent = false;
                                        ConsentRequestParameters requestParameters =
                                                new ConsentRequestParameters(paramsBuilder);
                                        ConsentInfo consentInfo = ConsentProvider.from(this).getConsentInformation();
                                        Intrinsics.checkNotNullExpressionValue(consentInfo,
                                                "getConsentInformation(this)");
                                        consentInformation = consentInfo;
                                        ConsentErrorListener errorListener = new ConsentErrorListener(8);
                                        ConsentUpdateListener updateListener = new ConsentUpdateListener(13, this);
                                        // requestedUpdate is set under the ConsentInfo lock before
                                        // the request task is queued, so code reading it under
                                        // that lock sees the update as started.
                                        synchronized (consentInfo.lock) {
                                            consentInfo.requestedUpdate = true;
                                        }
                                        ConsentRequester requester = consentInfo.requester;
                                        // The request runs on the requester's executor, so
                                        // onCreate does not wait for it; the update and error
                                        // listeners are handed to that task.
                                        requester.executor.execute(new ConsentRequestTask(requester, this,
                                                requestParameters, updateListener, errorListener));
                                        ConsentInfo currentConsentInfo = consentInformation;
                                        if (currentConsentInfo == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                                            throw null;
                                        }
                                        // Checked right after the request is queued, without
                                        // waiting for its result; when true, ad setup starts now,
                                        // and initializeMobileAds ignores any later repeat call.
                                        if (currentConsentInfo.canRequestAds()) {
                                            initializeMobileAds();
                                        }

                                        Log.d("splash", "onCreate: ");

                                        // Must exist before the remote-config fetch below, because
                                        // the config callback throws if the helper is still null.
                                        this.interstitialAdClass = new InterstitialAdHelper();

                                        // A missing key reads as false, so a first run counts as
                                        // no language chosen yet.
                                        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                                        hasSelectedLanguage = prefs.getBoolean("hasSelectedLanguage", false);

                                        RemoteConfigLoader.fetch(this, new RemoteConfigCallback());

                                        // SplashInitCoroutine is launched on a scope built from
                                        // the main dispatcher, which lets it start the Lottie
                                        // animation on the UI thread.
                                        FontDataLoader.launch(
                                                CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher),
                                                null, new SplashInitCoroutine(null), 3);

                                        // Counts down 7000 ms in 1000 ms ticks; onFinish runs once
                                        // after about seven seconds on the thread that started the
                                        // timer, unless onDestroy cancels it first.
                                        splashTimer = new CountDownTimer(7000L, 1000L) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // You can update UI here if needed
                                            }

                                            @Override
                                            public void onFinish() {
                                                Log.d("hello123", "onFinish: ");
                                                ShimmerLayoutBinding shimmerLayoutBinding = binding;
                                                if (shimmerLayoutBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                LottieAnimationView progressBar =
                                                        (LottieAnimationView) shimmerLayoutBinding.progressBar;
                                                Intrinsics.checkNotNullExpressionValue(progressBar,
                                                        "binding.progressBar");
                                                // The animation gives up its layout space.
                                                progressBar.setVisibility(View.GONE);

                                                // Each view is read again through the
                                                // lateinit-checked binding field rather than through
                                                // a saved local.
                                                ShimmerLayoutBinding shimmerLayoutBinding2 = binding;
                                                if (shimmerLayoutBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextView tvAds = (TextView) shimmerLayoutBinding2.tvAds;
                                                Intrinsics.checkNotNullExpressionValue(tvAds, "binding.tvAds");
                                                // tvAds is hidden but keeps its space.
                                                tvAds.setVisibility(View.INVISIBLE);

                                                ShimmerLayoutBinding shimmerLayoutBinding3 = binding;
                                                if (shimmerLayoutBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Making the start button visible is the countdown's
                                                // final step, after the animation and ad label are
                                                // hidden.
                                                TextView btnStart = (TextView) shimmerLayoutBinding3.btnStart;
                                                Intrinsics.checkNotNullExpressionValue(btnStart, "binding.btnStart");
                                                btnStart.setVisibility(View.VISIBLE);
                                            }
                                        }.start();
                                        ShimmerLayoutBinding shimmerLayoutBinding = binding;
                                        if (shimmerLayoutBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView btnStart = (TextView) shimmerLayoutBinding.btnStart;
                                        Intrinsics.checkNotNullExpressionValue(btnStart, "binding.btnStart");
                                        // The handler is attached here in onCreate, before the
                                        // countdown ends; the countdown only decides when the
                                        // button becomes visible.
                                        AppUtils.setOnClick(new ButtonClickAction(4, this), btnStart);
                                        // Success returns here, so reaching the code below means
                                        // one of the required views was null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its resource name; if the first lookup fails, the
        // message names the adFrame id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Receives the fetched AdsRemoteConfigModel; when online it preloads ads whose config value
     * selects them, and when offline it posts a retry five seconds later.
     */
    private final class RemoteConfigCallback extends Lambda implements Function1 {
        RemoteConfigCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            AdsRemoteConfigModel config = (AdsRemoteConfigModel) it;
            Intrinsics.checkNotNullParameter(config, "it");
            final SplashActivity activity = SplashActivity.this;
            // Without a network no ad is loaded; the else branch posts a RetryTask on the
            // activity's handler after 5000 ms, which onDestroy removes if it is still pending.
            if (AppUtils.isNetworkAvailable(activity)) {
                // Preload the native ads
                if (config.getSplashNative().getValue() == 1) {
                    // A splash native value of 1 loads three natives in turn: the splash one with
                    // success and failure callbacks, then main and camera with only a success
                    // callback.
                    String splashNativeId = activity.getString(R.string.splashNative);
                    Intrinsics.checkNotNullExpressionValue(splashNativeId, "getString(R.string.splashNative)");
                    final OnSplashNativeLoaded onSuccess = new OnSplashNativeLoaded(activity);
                    final OnSplashNativeFailed onFail = new OnSplashNativeFailed(activity);
                    NativeAdLoader.load(activity, splashNativeId, onSuccess, onFail);
                    String mainNativeId = activity.getString(R.string.mainNative);
                    Intrinsics.checkNotNullExpressionValue(mainNativeId, "getString(R.string.mainNative)");
                    NativeAdLoader.load(activity, mainNativeId, OnMainNativeLoaded.INSTANCE, null);
                    String cameraNativeId = activity.getString(R.string.cameraNative);
                    Intrinsics.checkNotNullExpressionValue(cameraNativeId, "getString(R.string.cameraNative)");
                    NativeAdLoader.load(activity, cameraNativeId, OnCameraNativeLoaded.INSTANCE, null);

                }
                // The language native is loaded only while no language has been chosen; a value of
                // 1 with hasSelectedLanguage true loads nothing.
                if (config.getLanguageNative().getValue() == 1 && !activity.hasSelectedLanguage) {
                    String languageNativeId = activity.getString(R.string.languageNative);
                    Intrinsics.checkNotNullExpressionValue(languageNativeId, "getString(R.string.languageNative)");
                    NativeAdLoader.load(activity, languageNativeId, OnLanguageNativeLoaded.INSTANCE, null);
                }
                // At most one interstitial is requested: the splash one when its value is 1,
                // otherwise the language one when the value is 0 and no language is chosen; any
                // other value, or 0 after a language was chosen, loads none.
                if (config.getInterSplash().getValue() == 1) {
                    // The helper field is checked only for being set; load itself is called
                    // statically with the activity and the ad id.
                    InterstitialAdHelper interstitialAdHelper = activity.interstitialAdClass;
                    if (interstitialAdHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("interstitialAdClass");
                        throw null;
                    }
                    String interSplashId = activity.getString(R.string.interSplash);
                    Intrinsics.checkNotNullExpressionValue(interSplashId, "getString(R.string.interSplash)");
                    InterstitialAdHelper.load(activity, interSplashId);
                } else if (config.getInterSplash().getValue() == 0 && !activity.hasSelectedLanguage) {
                    Log.d("SplashInter", "splash inter off from RC + langInter load call sent ");
                    activity.languageInterPending = true;
                    InterstitialAdHelper interstitialAdHelper2 = activity.interstitialAdClass;
                    if (interstitialAdHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("interstitialAdClass");
                        throw null;
                    }
                    String interLanguageId = activity.getString(R.string.interLanguage);
                    Intrinsics.checkNotNullExpressionValue(interLanguageId, "getString(R.string.interLanguage)");
                    InterstitialAdHelper.load(activity, interLanguageId);
                }
            } else {
                handler.postDelayed(new RetryTask(19, activity), 5000L);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * A suspend lambda with no suspension points: on its first resume it starts the splash
     * progress animation and completes with Unit.
     */
    private final class SplashInitCoroutine extends SuspendLambda implements Function2 {
        SplashInitCoroutine(Continuation<? super SplashInitCoroutine> completion) {
            super(completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh instance with the given continuation and runs its body at once.
            return ((SplashInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            FontDataLoader.throwOnFailure(obj);
            ShimmerLayoutBinding shimmerLayoutBinding = SplashActivity.this.binding;
            if (shimmerLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LottieAnimationView progressBar = (LottieAnimationView) shimmerLayoutBinding.progressBar;

            // Performs the same two steps as LottieAnimationView.playAnimation: PLAY_OPTION is
            // recorded as a user action, then the drawable is played.
            progressBar.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
            progressBar.lottieDrawable.playAnimation();

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // Each start gets a new instance bound to the given continuation.
            return new SplashInitCoroutine(continuation);
        }
    }

    /**
     * Starts ad SDK setup at most once: initStarted stops repeat calls on this instance, and the
     * core's own state stops a second start while setup is running or already done.
     */
    public final void initializeMobileAds() {
        // Initialize once
        if (initStarted.getAndSet(true)) return;

        MobileAdsCore instance = MobileAdsCore.getInstance();
        synchronized (instance.lock) {
            // Checked and set under the core lock, so two callers cannot both pass; a second call
            // during setup sees initializing true and returns.
            if (instance.initializing || instance.initialized) return;
            instance.initializing = true;
        }

        // Setting-manager setup, listener registration and the choice of thread all happen while
        // settingManagerLock is held.
        synchronized (instance.settingManagerLock) {
            try {
                instance.ensureSettingManager(this);
                instance.settingManager.addInitListener(new InitCompleteListener(instance));
                instance.settingManager.setAdapterProvider(new AdapterProvider());
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            AdsFlags.init(this);
            // Thread choice: the background executor when the bg-thread flag and the init flag are
            // both true, otherwise the pool when the executor flag and the init flag are true,
            // otherwise startInitialization on the calling thread.
            if (((Boolean) InitFlags.initOnBgThread.get()).booleanValue()
                    && ((Boolean) ClientSingletons.INSTANCE.flags.read(AdsFlags.initFlag)).booleanValue()) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.background.execute(new BgThreadInitRunnable(instance, this));
            } else if (((Boolean) InitFlags.initOnExecutor.get()).booleanValue()
                    && ((Boolean) ClientSingletons.INSTANCE.flags.read(AdsFlags.initFlag)).booleanValue()) {
                AdsExecutors.pool.execute(new ExecutorInitRunnable(instance, this));
            } else {
                AdsLog.info("Initializing on calling thread");
                instance.startInitialization(this);
            }
        }
    }

    /**
     * The pause, resume and stop callbacks only log under the splash tag after calling super.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.d("splash", "onPause: ");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("splash", "onResume: ");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("splash", "onStop: ");
    }

    // The countdown and a pending remote-config retry hold this activity; both end with it.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        // A null token matches every entry, so all runnables and messages posted to this handler
        // are dropped, not just one.
        handler.removeCallbacksAndMessages(null);
    }

}
