package com.example.sketchpro.ui.fragment.createsketch.sketchapi;

/**
 * Implemented by the Hilt component to fill UploadImageFragment's injected fields.
 */
public interface UploadImageFragment_GeneratedInjector {
  void injectUploadImageFragment(UploadImageFragment uploadImageFragment);
}
