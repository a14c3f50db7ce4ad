/*
 * Forwards calls on the "pelririx" method channel to PelririxStats and PelririxBillingStats, and
 * sends their Firebase events back to Dart as "onEventReceived" calls. Billing stats are
 * initialised when the engine attaches. The "initialize" call then registers the event listener,
 * which later posts through the channel stored on attach. Each handled call replies success(null)
 * after its handler returns, whether or not anything was dispatched.
 */
package com.example.pelririx

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pelririx.android.billing.PelririxBillingStats
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.ads.AdFormat
import com.pelririx.android.stats.ads.ApplovinImpressionProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Bridges the "pelririx" method channel to PelririxStats and PelririxBillingStats; only the
 * three listed method names are handled.
 */
class PelririxPlugin: FlutterPlugin, MethodCallHandler {
  private lateinit var channel : MethodChannel
  private lateinit var binding: FlutterPlugin.FlutterPluginBinding
  private lateinit var context: Context

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    this.binding = flutterPluginBinding
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "pelririx")
    channel.setMethodCallHandler(this)
    context = flutterPluginBinding.applicationContext
    // Runs as soon as the engine attaches, before any Dart call arrives.
    PelririxBillingStats.initialise(context)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    when(call.method) {
      "initialize" -> initialize(call)
      "appLovinImpressionEvent" -> appLovinImpressionEvent(call)
      "adViewedEvent" -> adViewedEvent(call)
      else -> return result.notImplemented()
    }
    // Reached only by the three handled names, because the else branch returns after
    // notImplemented, so no call gets two replies.
    result.success(null)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

  private fun adViewedEvent(call: MethodCall) {
    // A missing adUnitId dispatches nothing, but the caller still gets success.
    call.argument<String>("adUnitId")?.let { adUnitId ->
      PelririxStats.dispatchAdViewedEvent(adUnitId)
    }
  }

  private fun initialize(call: MethodCall) {
    // Forwards every Firebase event, with its bundle contents, to the Dart side
    PelririxStats.listenToFirebaseEvents { eventName, firebaseBundle ->
      val map = HashMap<String, Any?>()
      // Every key in the bundle is copied into the map, with its value passed through unchanged.
      firebaseBundle.keySet().forEach { key ->
        map[key] = firebaseBundle.get(key)
      }
      // Set after the copy, so it overwrites any bundle key that is also named "eventName".
      map["eventName"] = eventName
      binding.binaryMessenger.let {
        // Posting to the main looper makes invokeMethod run on the main thread, which Flutter
        // requires for channel calls, whatever thread the listener runs on.
        Handler(Looper.getMainLooper()).post {
          channel.invokeMethod("onEventReceived", map)
        }
      }
    }
  }

  private fun appLovinImpressionEvent(call: MethodCall) {
    val revenue = call.argument<Double>("revenue")
    val formatLabel = call.argument<String>("formatLabel")
    val adUnitId = call.argument<String>("adUnitId")
    val precision = call.argument<String>("precision")
    val networkName = call.argument<String>("networkName")

    // All five arguments must be present; if any is missing, the event is dropped with no error
    // and onMethodCall still replies success.
    if (revenue == null || formatLabel == null || adUnitId == null || precision == null || networkName == null) return

    PelririxStats.dispatchAdImpressionEvent(
        ApplovinImpressionProvider(
            impressionRevenue = revenue,
            adFormat = AdFormat.Custom(label = formatLabel),
            adUnitId = adUnitId,
            precision = precision,
            networkName = networkName
        )
    )
  }
}
