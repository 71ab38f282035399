/*
 * Holds one timer preset as a data class: sound paths with display names plus timings in
 * milliseconds, every field defaulted so Preset() works alone.
 */
package net.zalrenor.app.data.models

/**
 * Defaults give a 6 s preparation, a 15-minute duration (1000 * 15 * 60 = 900000) and a 4-2-4-0
 * second breathing cycle.
 */
data class Preset(
    val id: Int = ID_NONE,
    var createdDate: Long = System.currentTimeMillis(),
    var type: String = "TIMER_TYPE_MEDITATION",
    var name: String = "",
    var startSound: String = "",
    var startSoundName: String = "",
    var middleSound: String = "",
    var middleSoundName: String = "",
    var endSound: String = "",
    var endSoundName: String = "",
    var backgroundSound: String = "",
    var backgroundSoundName: String = "",
    var prepareDuration: Long = 6000,
    var duration: Long = 1000 * 15 * 60,
    var otherSounds: String = "",
    var otherSoundsName: String = "",
    var inhale: Long = 4 * 1000,
    var hold1: Long = 2 * 1000,
    var exhale: Long = 4 * 1000,
    var hold2: Long = 0
) {
    companion object {
        /**
         * Default id for any Preset built without one.
         */
        const val ID_NONE = 0
    }
}
