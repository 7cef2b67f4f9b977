package com.example.sketchpro.ui.fragment.camera

/**
 * What the capture button does on the camera screen.
 */
enum class CaptureMode {
    PHOTO,
    VIDEO
}
