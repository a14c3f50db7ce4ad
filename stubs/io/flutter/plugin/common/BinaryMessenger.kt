// Stand-in for the Flutter embedding's BinaryMessenger: carries method calls, not encoded bytes.
package io.flutter.plugin.common

interface BinaryMessenger {
    fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?)
    fun invokeMethod(channel: String, call: MethodCall)
}
