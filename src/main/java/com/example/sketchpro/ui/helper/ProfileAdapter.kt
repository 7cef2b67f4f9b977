package com.example.sketchpro.ui.helper

/**
 * Which screen an UploadImagesAdapter serves: Profile, or the album with multi-select.
 */
enum class ProfileAdapter {
    PROFILE_ADAPTER,
    VIEW_ALL_PROFILE_ADAPTER
}
