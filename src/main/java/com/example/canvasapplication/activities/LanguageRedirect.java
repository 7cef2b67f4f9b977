/*
 * A no-argument callback bound to the splash activity; when invoked it starts a remote-config
 * fetch with a LanguageConfigCallback for that activity, opens LanguageActivity and finishes the
 * splash, returning Unit as Kotlin's Function0 contract expects.
 */
package com.example.canvasapplication.activities;

import com.example.canvasapplication.localization.LanguageActivity;
import com.example.canvasapplication.remote.AdsRemoteConfigModel;

import config.RemoteConfigLoader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import util.AppUtils;

public final class LanguageRedirect extends Lambda implements Function0 {
    public final SplashActivity activity;

    public LanguageRedirect(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AdsRemoteConfigModel adsRemoteConfigModel = RemoteConfigLoader.config;
        RemoteConfigLoader.fetch(this.activity, new LanguageConfigCallback(this.activity));
        AppUtils.openActivity(this.activity, LanguageActivity.class);
        // Finishing after opening the next screen keeps Back from returning to the splash.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
