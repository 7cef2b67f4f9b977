package com.example.sketchpro.ui.fragment.createsketch.sketchapi.api;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new UploadImageViewModel on every get(), taking the repo from its provider at that
 * moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadImageViewModel_Factory implements Factory<UploadImageViewModel> {
  private final Provider<UploadImageRepo> repoProvider;

  private UploadImageViewModel_Factory(Provider<UploadImageRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UploadImageViewModel get() {
    return newInstance(repoProvider.get());
  }

  // The constructor is private, so this is the only way to build the factory.
  public static UploadImageViewModel_Factory create(Provider<UploadImageRepo> repoProvider) {
    return new UploadImageViewModel_Factory(repoProvider);
  }

  public static UploadImageViewModel newInstance(UploadImageRepo repo) {
    return new UploadImageViewModel(repo);
  }
}
