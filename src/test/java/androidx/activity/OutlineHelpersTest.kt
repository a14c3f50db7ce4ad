/*
 * One Robolectric test that calls every helper of ComponentDialogExternalSyntheticApiModelOutline0
 * and ApiModelHelper, checking that each sets, creates or casts the platform object its name
 * gives. Setters are checked by reading the field back. Factories are checked through a property
 * of the result. Casts are checked by identity or by null passing through. The ad-services
 * builders are only constructed, so they pass as long as creation does not throw.
 */
package androidx.activity

import android.app.NotificationManager
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.ColorSpace
import android.net.Uri
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import androidx.transition.ApiModelHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OutlineHelpersTest {
    @Test
    fun eachFactoryCreatesOrCastsThePlatformObjectItNames() {
        val outline = ComponentDialogExternalSyntheticApiModelOutline0
        val configuration = Configuration()
        outline.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES)
        assertEquals(Configuration.COLOR_MODE_HDR_YES, configuration.colorMode)
        val params = WindowManager.LayoutParams()
        outline.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS)
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode)
        assertEquals("news", outline.createNotificationChannel("news", "News", NotificationManager.IMPORTANCE_LOW).id)
        assertEquals(BlendMode.SRC_IN, outline.createBlendModeColorFilter(0xFF0000, BlendMode.SRC_IN).mode)
        val srgb = ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
        // The sRGB space supplies valid primaries, white point and transfer parameters, and only
        // the kept name is checked.
        assertEquals("mine", outline.createRgb("mine", srgb.primaries, srgb.whitePoint, srgb.transferParameters!!).name)
        val context = RuntimeEnvironment.getApplication()
        // A non-null session token shows that the session object was really created.
        assertNotNull(outline.createMediaSession(context, "tag", null).sessionToken)
        // Null in must give null out, so these casts accept a missing value without throwing.
        assertNull(outline.toWindowInsetsAnimationControlListener(null))
        assertNull(outline.toAutofillCallback(null))
        // The dialog is built on a fully set-up ComponentActivity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = ComponentDialog(activity)
        assertNotNull(outline.getOnBackInvokedDispatcher(dialog))
        val callback = OnBackInvokedCallback {}
        // assertSame shows the cast returns the very same callback, not a wrapper.
        assertSame(callback, outline.toOnBackInvokedCallback(callback))

        ApiModelHelper.newAdSelectionConfigBuilder()
        ApiModelHelper.newAdDataBuilder()
        ApiModelHelper.newCustomAudienceBuilder()
        ApiModelHelper.newJoinCustomAudienceRequestBuilder()
        ApiModelHelper.newLeaveCustomAudienceRequestBuilder()
        ApiModelHelper.newTrustedBiddingDataBuilder()
        ApiModelHelper.newDeletionRequestBuilder()
        val uri = Uri.parse("https://example.org/a")
        // Builders that take a URI are built too, and the registration URI is read back to check
        // it was kept.
        val source = ApiModelHelper.newWebSourceParamsBuilder(uri).build()
        assertEquals(uri, source.registrationUri)
        ApiModelHelper.newWebSourceRegistrationRequestBuilder(listOf(source), uri)
        val trigger = ApiModelHelper.newWebTriggerParamsBuilder(uri).build()
        ApiModelHelper.newWebTriggerRegistrationRequestBuilder(listOf(trigger), uri)
        ApiModelHelper.newGetTopicsRequestBuilder()
        assertNull(ApiModelHelper.castToGetTopicsResponse(null))
        assertNull(ApiModelHelper.castToTopic(null))
        assertNull(ApiModelHelper.castToTopicsManager(null))
        // The returned class must be the platform TopicsManager class itself.
        assertEquals(android.adservices.topics.TopicsManager::class.java, ApiModelHelper.topicsManagerClass())
    }
}
