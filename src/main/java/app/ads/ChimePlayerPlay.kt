package app.ads

import android.media.MediaPlayer

/**
 * Plays [uriString] on this player: [offset] is how many times it plays, [channel] the audio
 * channel (0 alarm, 1 media, other values notification), [toggle] stops a repeat of the current URI.
 */
fun ChimePlayer.play(uriString: String, toggle: Boolean = false, offset: Int = 1, channel: Int = 1, listener: MediaPlayer.OnCompletionListener? = null) =
    ChimePlayer.`play$default`(this, uriString, toggle, offset, channel, listener, 0)
