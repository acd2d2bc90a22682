/*
 * Reports a failed metadata write as false, ignoring the exception.
 */
package app.meeting

import com.google.android.gms.tasks.OnFailureListener

class UserMetaFailureListener(private val callback: (Boolean) -> Unit) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        callback(false);
    }

}
