// Stands in for the Pelririx stats SDK's ad format type.
package com.pelririx.android.stats.ads

sealed class AdFormat(val label: String) {
    class Custom(label: String) : AdFormat(label)
}
