@file:JvmName("PremiumDaoKt")

package com.example.sketchpro.ads.subscription.localdb

/**
 * Takes a single-unit ISO 8601 period and returns days, so "P3M" gives 90 and "P2W" gives 14.
 * Combined forms such as "P1Y2M" throw IllegalArgumentException.
 */
fun convertToDays(period: String): Int {
    val regex = "P(\\d+)([DWMY])".toRegex()
    val matchResult = regex.matchEntire(period) ?: throw IllegalArgumentException("Invalid period format")

    val (value, unit) = matchResult.destructured
    val number = value.toInt()

    return when (unit) {
        "D" -> number // Days
        "W" -> number * 7 // Weeks to days
        "M" -> number * 30 // Months to days (approximate)
        "Y" -> number * 365 // Years to days (approximate)
        else -> throw IllegalArgumentException("Unknown time unit: $unit")
    }
}
