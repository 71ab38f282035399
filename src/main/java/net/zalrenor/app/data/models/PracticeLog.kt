/*
 * PracticeLog is an immutable record of one practice session; every field has a default, and
 * createdDate defaults to construction time in epoch milliseconds.
 */
package net.zalrenor.app.data.models

data class PracticeLog(
    val id: Int = 0,
    val createdDate: Long = System.currentTimeMillis(),
    val type: String = "TIMER_TYPE_MEDITATION",
    val duration: Long = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val comment: String = "",
    val breathTech: String = "",
    val dayGroup: String = "00-00-00"
)
