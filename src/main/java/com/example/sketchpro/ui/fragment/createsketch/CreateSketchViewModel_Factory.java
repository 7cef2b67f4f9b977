package com.example.sketchpro.ui.fragment.createsketch;

import com.example.sketchpro.ui.fragment.createsketch.textfilterapi.TextFilterRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new CreateSketchViewModel on every get(); nothing is cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateSketchViewModel_Factory implements Factory<CreateSketchViewModel> {
  private final Provider<TextFilterRepo> textFilterRepoProvider;

  private CreateSketchViewModel_Factory(Provider<TextFilterRepo> textFilterRepoProvider) {
    this.textFilterRepoProvider = textFilterRepoProvider;
  }

  @Override
  public CreateSketchViewModel get() {
    // The repo is fetched only when a view model is requested, not when the factory is built.
    return newInstance(textFilterRepoProvider.get());
  }

  public static CreateSketchViewModel_Factory create(
      Provider<TextFilterRepo> textFilterRepoProvider) {
    return new CreateSketchViewModel_Factory(textFilterRepoProvider);
  }

  public static CreateSketchViewModel newInstance(TextFilterRepo textFilterRepo) {
    return new CreateSketchViewModel(textFilterRepo);
  }
}
