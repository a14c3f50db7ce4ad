// Stand-in for the Flutter engine (a host program, not rebuilt): its Dart side is played by the
// caller through dartExecutor, and plugins is its plugin registry.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.PluginRegistry

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val plugins = PluginRegistry(context.applicationContext, dartExecutor)
}
