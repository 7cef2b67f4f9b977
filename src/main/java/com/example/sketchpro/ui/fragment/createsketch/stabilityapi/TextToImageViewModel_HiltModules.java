package com.example.sketchpro.ui.fragment.createsketch.stabilityapi;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Both modules key TextToImageViewModel by its class, so Hilt's view model factory can find and
 * build it.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class TextToImageViewModel_HiltModules {
  private TextToImageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TextToImageViewModel.class)
    public static boolean provide() {
      // The value itself is unused; only the key's presence in the map matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TextToImageViewModel.class)
    public abstract ViewModel binds(TextToImageViewModel vm);
  }
}
