package com.example.sketchpro.ui.fragment.createsketch.stabilityapi;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new TextToImageStabilityRepo on every get(), passing the Context that the provider
 * returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextToImageStabilityRepo_Factory implements Factory<TextToImageStabilityRepo> {
  private final Provider<Context> contextProvider;

  private TextToImageStabilityRepo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToImageStabilityRepo get() {
    // The Context is resolved on each call, so the factory keeps only the provider and never a
    // Context.
    return newInstance(contextProvider.get());
  }

  public static TextToImageStabilityRepo_Factory create(Provider<Context> contextProvider) {
    return new TextToImageStabilityRepo_Factory(contextProvider);
  }

  public static TextToImageStabilityRepo newInstance(Context context) {
    return new TextToImageStabilityRepo(context);
  }
}
