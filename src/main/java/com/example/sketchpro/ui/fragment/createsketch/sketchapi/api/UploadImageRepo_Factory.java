package com.example.sketchpro.ui.fragment.createsketch.sketchapi.api;

import dagger.internal.Factory;

/**
 * UploadImageRepo takes no dependencies, so this factory holds no state and one instance is
 * shared.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadImageRepo_Factory implements Factory<UploadImageRepo> {
  @Override
  public UploadImageRepo get() {
    return newInstance();
  }

  public static UploadImageRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call returns a new repo; no instance is reused.
  public static UploadImageRepo newInstance() {
    return new UploadImageRepo();
  }

  private static final class InstanceHolder {
    static final UploadImageRepo_Factory INSTANCE = new UploadImageRepo_Factory();
  }
}
