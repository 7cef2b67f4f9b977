package com.example.sketchpro.ui.fragment.createsketch;

/**
 * Do not instantiate. For internal use only.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateSketchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Must equal CreateSketchViewModel's fully qualified name; moving or renaming the class without
  // updating this breaks the lookup.
  public static String lazyClassKeyName = "com.example.sketchpro.ui.fragment.createsketch.CreateSketchViewModel";

  // This matches binding method KeyModule.provide.
  static CreateSketchViewModel keepFieldType;
}
