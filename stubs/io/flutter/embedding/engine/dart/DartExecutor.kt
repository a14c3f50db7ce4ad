// Stand-in for the Flutter engine's DartExecutor: method channel calls pass in memory, and the Dart
// side is played by whoever holds it (a test or the start example).
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DartExecutor : BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /** The platform's invokeMethod calls, as (channel, call), in the order Dart received them. */
    val received = mutableListOf<Pair<String, MethodCall>>()

    override fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun invokeMethod(channel: String, call: MethodCall) {
        received.add(channel to call)
    }

    /** Dart calls a platform method; a channel with no handler answers notImplemented. */
    fun call(channel: String, method: String, arguments: Any? = null): DartReply {
        val reply = DartReply()
        handlers[channel]?.onMethodCall(MethodCall(method, arguments), reply) ?: reply.notImplemented()
        return reply
    }
}

class DartReply : MethodChannel.Result {
    var value: Any? = null
    var succeeded = false
    var notImplemented = false

    override fun success(result: Any?) {
        value = result
        succeeded = true
    }

    override fun notImplemented() {
        notImplemented = true
    }
}
