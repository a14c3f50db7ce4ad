/*
 * Adds each plugin to the engine's registry inside its own try block. A plugin whose construction
 * or registration throws is logged under TAG, and the next plugin is still added.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine that FlutterActivity starts.
 */
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new com.example.keyboard.KeyboardPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin keyboard, com.example.keyboard.KeyboardPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.example.pelririx.PelririxPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin pelririx, com.example.pelririx.PelririxPlugin", e);
    }
  }
}
