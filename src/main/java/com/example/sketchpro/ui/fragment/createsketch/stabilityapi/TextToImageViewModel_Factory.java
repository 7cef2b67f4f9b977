package com.example.sketchpro.ui.fragment.createsketch.stabilityapi;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new TextToImageViewModel on every get(); both dependencies are fetched from their
 * providers at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextToImageViewModel_Factory implements Factory<TextToImageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TextToImageStabilityRepo> repoProvider;

  private TextToImageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TextToImageStabilityRepo> repoProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TextToImageViewModel get() {
    // The arguments follow the constructor's parameter order, application first and then repo. The
    // two provider types differ, so swapping them would not compile.
    return newInstance(applicationProvider.get(), repoProvider.get());
  }

  public static TextToImageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TextToImageStabilityRepo> repoProvider) {
    return new TextToImageViewModel_Factory(applicationProvider, repoProvider);
  }

  public static TextToImageViewModel newInstance(Application application,
      TextToImageStabilityRepo repo) {
    return new TextToImageViewModel(application, repo);
  }
}
