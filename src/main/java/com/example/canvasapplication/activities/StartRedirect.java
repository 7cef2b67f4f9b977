/*
 * A no-argument callback bound to the splash activity; when invoked it opens StartActivity, then
 * finishes the splash so Back does not return to it.
 */
package com.example.canvasapplication.activities;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import util.AppUtils;

public final class StartRedirect extends Lambda implements Function0 {
    public final SplashActivity activity;

    public StartRedirect(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppUtils.openActivity(this.activity, StartActivity.class);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
