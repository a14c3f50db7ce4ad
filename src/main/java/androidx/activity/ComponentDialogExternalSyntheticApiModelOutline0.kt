/*
 * Wraps single platform calls (two property setters, four constructors, three nullable casts and
 * one dispatcher getter) in static functions, so callers can reach those APIs through this object
 * instead of naming them. No function keeps state or depends on another, so they can be called in
 * any order, and each returns just what its wrapped call or cast yields.
 */
package androidx.activity

import android.app.NotificationChannel
import android.content.Context
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorSpace
import android.media.session.MediaSession
import android.os.Bundle
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Outlined calls to newer platform APIs, kept in one place so that callers
 * do not reference those APIs directly.
 */
object ComponentDialogExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun setColorMode(configuration: Configuration, i: Int) {
        // Mutates the passed Configuration in place; the value is stored without any range check
        // and nothing is returned.
        configuration.colorMode = i
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, i: Int) {
        // Changes only this LayoutParams object; a window sees the new cutout mode only after
        // these params are applied to it.
        layoutParams.layoutInDisplayCutoutMode = i
    }

    /**
     * Arguments go straight to the constructor unchanged, so any checking of id or importance
     * happens there.
     */
    @JvmStatic
    fun createNotificationChannel(id: String, name: CharSequence?, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    @JvmStatic
    fun createBlendModeColorFilter(i: Int, blendMode: BlendMode): BlendModeColorFilter =
        BlendModeColorFilter(i, blendMode)

    @JvmStatic
    fun createRgb(name: String, primaries: FloatArray, whitePoint: FloatArray, transferParameters: ColorSpace.Rgb.TransferParameters): ColorSpace.Rgb =
        ColorSpace.Rgb(name, primaries, whitePoint, transferParameters)

    @JvmStatic
    fun createMediaSession(context: Context, tag: String, sessionInfo: Bundle?): MediaSession =
        MediaSession(context, tag, sessionInfo)

    /**
     * Uses a plain cast to a nullable type, not a safe cast: null comes back as null, but a
     * non-null value of another type throws ClassCastException.
     */
    @JvmStatic
    fun toWindowInsetsAnimationControlListener(value: Any?): WindowInsetsAnimationControlListener? =
        value as WindowInsetsAnimationControlListener?

    @JvmStatic
    fun toAutofillCallback(value: Any?): AutofillManager.AutofillCallback? =
        value as AutofillManager.AutofillCallback?

    @JvmStatic
    fun toOnBackInvokedCallback(value: Any?): OnBackInvokedCallback? =
        value as OnBackInvokedCallback?

    @JvmStatic
    fun getOnBackInvokedDispatcher(componentDialog: ComponentDialog): OnBackInvokedDispatcher =
        componentDialog.getOnBackInvokedDispatcher()
}
