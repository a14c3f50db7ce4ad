// Stands in for the Pelririx stats SDK's ad impression record.
package com.pelririx.android.stats.ads

class ApplovinImpressionProvider(
    val impressionRevenue: Double,
    val adFormat: AdFormat,
    val adUnitId: String,
    val precision: String,
    val networkName: String
)
