// Stand-in for the Flutter embedding's MethodCall.
package io.flutter.plugin.common

/**
 * Non-map arguments give null here; Flutter's argument also reads a JSONObject and throws
 * ClassCastException for other types.
 */
class MethodCall(val method: String, val arguments: Any?) {
    /** The named argument of a map of arguments, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}
