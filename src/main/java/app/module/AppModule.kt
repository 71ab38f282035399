/*
 * Builds the app-wide Room database and the default Firebase Remote Config instance for the
 * component.
 */
package app.module

import android.content.Context
import androidx.room.Room
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.zalrenor.app.data.local.room.FocusDatabase

/**
 * Application-wide providers for the component: the Room database (schema 3, reached from older
 * files through the two migrations) and the remote config.
 */
object AppModule {

    /**
     * Room runs the migrations in sequence when the file opens. A version with no migration path
     * throws, because no destructive fallback is set.
     */
    fun provideDatabase(context: Context): FocusDatabase =
        Room.databaseBuilder(context, FocusDatabase::class.java, "focus_database")
            .addMigrations(FocusDatabase.MIGRATION_1_2, FocusDatabase.MIGRATION_2_3)
            .build()

    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
