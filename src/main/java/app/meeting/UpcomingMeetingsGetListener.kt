/*
 * Turns the user's Firestore document into its upcoming meetings, parses each one for the current
 * user, orders them with MeetingStartOrderComparator and passes the result to the callback.
 */
package app.meeting


import `in`.quadanex.models.MeetingDetails

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot

import java.util.HashMap

class UpcomingMeetingsGetListener(private val userSource: FirebaseUser, private val listener: (List<MeetingDetails>?) -> Unit) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(doc: DocumentSnapshot) {
        // A missing document gives null, but an existing one without an "upcoming_meetings" list
        // gives an empty list, so the listener can tell them apart.
        val meetings = if (doc.exists()) {
            // A field that is absent or is not a list becomes null here, so it ends as an empty
            // list.
            val list = doc["upcoming_meetings"] as? List<*>

            // mapNotNull drops each entry the parser returns null for.
            list?.mapNotNull { map ->
                MeetingRepo.parseScheduledMeeting(userSource.uid, map as HashMap<String, Any>)
            }?.sortedWith(MeetingStartOrderComparator())?.toMutableList() ?: emptyList()
        } else null

        listener(meetings)
    }
}
