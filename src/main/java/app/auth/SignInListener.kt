package app.auth

import android.util.Log
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.focus_alarm_timer_reminder.R

class SignInListener(private val activity: MainActivity) : d.e.b.c.i.c<Any> {

    override fun a(task: d.e.b.c.i.h_2<Any>) {
        // On success, reports the ad flag (true when never stored) and the store string under
        // fixed keys. On failure, only the error is logged.
        if (task.l()) {
            // Sign in success
            Log.d("xxx", "signInAnonymously:success => ${activity.firebaseAuth.f}")

            // log user status
            activity.firebaseAnalytics.a.h(null, "ads_status", activity.preferenceHelper.db.getBoolean("isAdEnabled", true).toString(), false)
            activity.firebaseAnalytics.a.h(null, "user_store", activity.getString(R.string.user_store), false)

        } else {
            // If sign in fails, log the error.
            Log.w("xxx", "signInAnonymously:failure", task.h())
        }

    }

}
