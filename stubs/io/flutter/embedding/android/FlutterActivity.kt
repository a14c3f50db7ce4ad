// Stand-in for the Flutter embedding's FlutterActivity (a host program, not rebuilt): it starts an
// engine, registers the app's plugins and attaches them to this activity. No Dart UI is shown.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        GeneratedPluginRegistrant.registerWith(engine)
        engine.plugins.attachToActivity(this)
    }
}
