/*
 * Holds two fixed, fully opaque colours as packed ints, built from red, green and blue components.
 */
package com.lorvomex.idict_client_app.keyboard.common

import android.graphics.Color

/** The navigation bar colours: light mode and dark mode. */
object Colors {
    val titanWhiteColor = Color.rgb(0xF5, 0xF5, 0xFF)
    val sharkColor = Color.rgb(0x1E, 0x1F, 0x24)
}
