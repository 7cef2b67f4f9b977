package com.example.sketchpro.ui.fragment.createsketch.stabilityapi;

/**
 * Do not instantiate. For internal use only.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextToImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must equal TextToImageViewModel's fully qualified name; moving or renaming the class without
  // updating this breaks the lookup.
  public static String lazyClassKeyName = "com.example.sketchpro.ui.fragment.createsketch.stabilityapi.TextToImageViewModel";

  // This matches binding method BindsModule.binds.
  static TextToImageViewModel keepFieldType;
}
