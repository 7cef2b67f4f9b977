package com.example.sketchpro.ui.fragment.createsketch.sketchapi.api;

/**
 * Do not instantiate. For internal use only.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must equal UploadImageViewModel's fully qualified name; moving or renaming the class without
  // updating this breaks the lookup.
  public static String lazyClassKeyName = "com.example.sketchpro.ui.fragment.createsketch.sketchapi.api.UploadImageViewModel";

  // This matches binding method BindsModule.binds.
  static UploadImageViewModel keepFieldType;
}
