/*
 * Handles the result of an anonymous Firebase sign-in for MainActivity: on success it logs the
 * current user and sets two analytics user properties, the saved ad setting and the store string;
 * on failure it only logs the exception.
 */
package app.auth

import android.util.Log
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.focus_alarm_timer_reminder.R

class SignInListener(private val activity: MainActivity) : com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {

    override fun onComplete(task: com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult>) {
        if (task.isSuccessful) {
            // Sign in success
            Log.d("xxx", "signInAnonymously:success => ${activity.firebaseAuth.currentUser}")

            // log user status
            activity.firebaseAnalytics.setUserProperty("ads_status", activity.preferenceHelper.db.getBoolean("isAdEnabled", true).toString())
            activity.firebaseAnalytics.setUserProperty("user_store", activity.getString(R.string.user_store))

        } else {
            // If sign in fails, log the error.
            Log.w("xxx", "signInAnonymously:failure", task.exception)
        }

    }

}
