/*
 * Listens to one ExoPlayer's state and acts only when playback reaches STATE_ENDED. The shared
 * counter then decides whether to restart the same player or to finish, and finishing notifies the
 * ChimePlayer and frees the player.
 */
package app.ads

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.jvm.internal.Ref

/**
 * One per play call (the role of ChimeCompletionListener, whose copies of the player's listener
 * internals stay out of the build): it counts the endings and replays the same player until
 * [repeatCount] plays are done, then tells the ChimePlayer's current completion listener and
 * releases the player. repeatCount 0 or 1 plays once.
 */
class ChimeRepeatListener(
    private val chimePlayer: ChimePlayer,
    private val repeatCounter: Ref.IntRef,
    private val repeatCount: Int,
    private val player: SimpleExoPlayer
) : Player.EventListener {

    override fun onPlaybackStateChanged(state: Int) {
        if (state != Player.STATE_ENDED) return
        // The pre-increment counts the play that just ended. With the counter starting from 0 and
        // repeatCount 3, it reads 1 and 2 (replays follow) and then 3 (finish).
        if (++repeatCounter.element >= repeatCount) {
            chimePlayer.completionListener?.onCompletion(null)
            player.release()
        } else {
            player.seekTo(player.currentWindowIndex, 0L)
            player.playWhenReady = true
        }
    }
}
