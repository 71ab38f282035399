/*
 * AppSound pairs a numeric id and display name with a URI string for a sound, and is Parcelable so
 * it can be passed between Android components. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them: an int, then two strings. CREATOR hands out a Creator that
 * rebuilds instances through that constructor. getAppSounds builds the fixed list of bundled
 * raw-resource sounds.
 */
package net.zalrenor.app.data.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import net.zalrenor.focus_alarm_timer_reminder.R

data class AppSound(
    val id: Int, val name: String, val uriString: String
) : Parcelable {
    /**
     * The read order must stay in step with writeToParcel, and each !! throws if a string read
     * back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(uriString)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppSound> {
        override fun createFromParcel(parcel: Parcel): AppSound {
            return AppSound(parcel)
        }

        override fun newArray(size: Int): Array<AppSound?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSound> = Creator()

        /**
         * Each name comes from a string resource resolved through the given context, so labels
         * follow that context's locale, and a new list is built on every call.
         */
        fun getAppSounds(context: Context): List<AppSound> {
            // Raw resources are addressed as android.resource://<package>/<resource id>
            val bellThemeUri = "android.resource://" + context.packageName + "/"
            // Each entry but the last post-increments count, so the thirteen sounds get ids 0
            // through 12 in list order; the last entry reads count without incrementing, and gets
            // 12.
            var count = 0
            return arrayListOf(
                AppSound(
                    count++,
                    context.getString(R.string.bell_1),
                    bellThemeUri + R.raw.bell_01_touching
                ),
                AppSound(
                    count++,
                    context.getString(R.string.bell_2),
                    bellThemeUri + R.raw.bell_02_wood_block
                ),
                AppSound(
                    count++,
                    context.getString(R.string.bell_3),
                    bellThemeUri + R.raw.bell_03_tibetan_bowls
                ),
                AppSound(
                    count++,
                    context.getString(R.string.bell_4),
                    bellThemeUri + R.raw.bell_04_bell_of_all_heart
                ),
                AppSound(
                    count++,
                    context.getString(R.string.bell_5),
                    bellThemeUri + R.raw.bell_05_healing_bell
                ),
                AppSound(
                    count++,
                    context.getString(R.string.bell_6),
                    bellThemeUri + R.raw.bell_06_silent_streams
                ),
                AppSound(
                    count++,
                    context.getString(R.string.bell_7),
                    bellThemeUri + R.raw.bell_07_in_the_sky
                ),
                AppSound(
                    count++, context.getString(R.string.ding1), bellThemeUri + R.raw.ding1
                ),
                AppSound(
                    count++, context.getString(R.string.ding2), bellThemeUri + R.raw.ding2
                ),
                AppSound(
                    count++, context.getString(R.string.ding3), bellThemeUri + R.raw.ding3
                ),
                AppSound(
                    count++,
                    context.getString(R.string.ding_ding1),
                    bellThemeUri + R.raw.ding_ding1
                ),
                AppSound(
                    count++,
                    context.getString(R.string.ding_ding2),
                    bellThemeUri + R.raw.ding_ding2
                ),
                AppSound(
                    count,
                    context.getString(R.string.ding_dong1),
                    bellThemeUri + R.raw.ding_dong1
                )
            )
        }

    }
}
