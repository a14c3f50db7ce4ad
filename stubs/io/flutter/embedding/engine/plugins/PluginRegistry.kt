// Stand-in for the Flutter engine's plugin registry: attaches each added plugin to the engine and,
// for ActivityAware plugins, to the activity.
package io.flutter.embedding.engine.plugins

import android.app.Activity
import android.content.Context
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger

class PluginRegistry(private val context: Context, private val messenger: BinaryMessenger) {
    private val plugins = mutableListOf<FlutterPlugin>()
    private var activity: Activity? = null

    fun add(plugin: FlutterPlugin) {
        // A plugin added twice is attached twice here; Flutter's registry skips a plugin class it
        // already holds.
        plugins.add(plugin)
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context, messenger))
        activity?.let { (plugin as? ActivityAware)?.onAttachedToActivity(ActivityPluginBinding(it)) }
    }

    fun attachToActivity(activity: Activity) {
        this.activity = activity
        plugins.filterIsInstance<ActivityAware>().forEach { it.onAttachedToActivity(ActivityPluginBinding(activity)) }
    }
}
