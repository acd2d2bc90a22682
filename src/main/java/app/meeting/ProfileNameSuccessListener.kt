/*
 * Reports any successful profile-name task as true, whatever result value it carries.
 */
package app.meeting

import com.google.android.gms.tasks.OnSuccessListener

class ProfileNameSuccessListener<TResult>(private val callback: (Boolean) -> Unit) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        callback(true)
    }

}
