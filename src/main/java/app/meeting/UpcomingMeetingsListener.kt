/*
 * Turns each snapshot of a Firestore document into the user's upcoming meetings, sorted by
 * MeetingStartComparator. An error, or a null or missing document, gives the listener null. A
 * document without an upcoming_meetings list gives an empty list. Entries that
 * parseScheduledMeeting rejects are dropped.
 */
package app.meeting

import com.google.firebase.auth.FirebaseUser

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

import `in`.quadanex.models.MeetingDetails

import com.google.firebase.auth.internal.DefaultFirebaseUser

class UpcomingMeetingsListener<T>(private val listener: (List<MeetingDetails>?) -> Unit, private val user: FirebaseUser):
    EventListener<T> {
    override fun onEvent(meetingSnapshot: T?, error: FirebaseFirestoreException?) {
        val data = meetingSnapshot as DocumentSnapshot?
        listener(
            if (error != null || data == null || !data.exists()) {
                null
            } else {
                (data.get("upcoming_meetings") as? List<*>)
                    ?.mapNotNull {
                        // Each entry must be a map or the cast throws; every kept meeting gets the
                        // given user's uid as host.
                        MeetingRepo.parseScheduledMeeting((user as DefaultFirebaseUser).userInfo.uid,
                            it as HashMap<String, Any>)
                    }
                    ?.sortedWith(MeetingStartComparator())
                    ?.toList() ?: emptyList()
            }
        )
    }
}
