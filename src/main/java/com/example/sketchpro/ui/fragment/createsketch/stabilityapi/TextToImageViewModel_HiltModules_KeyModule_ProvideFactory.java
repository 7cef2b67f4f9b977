package com.example.sketchpro.ui.fragment.createsketch.stabilityapi;

import dagger.internal.Factory;

/**
 * This factory holds no state, so one shared instance serves every caller.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextToImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TextToImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TextToImageViewModel_HiltModules.KeyModule.provide();
  }

  // The holder delays creation until the first create() call; JVM class initialization makes that
  // thread-safe.
  private static final class InstanceHolder {
    static final TextToImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextToImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
