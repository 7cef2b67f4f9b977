package com.example.sketchpro

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

// Without the Hilt Gradle plugin, the generated base class is named explicitly.
@HiltAndroidApp(Application::class)
class App : Hilt_App()
