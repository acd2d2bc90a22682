/*
 * Turns a failed join call into a MeetingResult and passes it to the listener as Either.Left. The
 * exception's details map supplies errorCode and errorMessage, and three known codes map to
 * specific results. For the password-required case it also reads the meeting id and the
 * participant's audio and video choices from meetingData, the request map given at construction.
 * Any other code falls back to the exception's own message as GenericError, or to UnknownError
 * when that message is null or empty. Each path that returns normally calls the listener exactly
 * once.
 */
package app.meeting

import com.google.firebase.functions.FirebaseFunctionsException

import com.google.android.gms.tasks.OnFailureListener
import app.meeting.Either
import `in`.quadanex.models.MeetingDetails
import app.meeting.MeetingResult

class JoinFailureListener(
    private val listener: (Either<MeetingResult, MeetingDetails>) -> Unit,
    private val meetingData: HashMap<String, Any>):
    OnFailureListener {
    override fun onFailure(error: Exception) {
        println(error.message)
        // The error must be a FirebaseFunctionsException, or this cast throws. With null details the result is
        // UnknownError.
        val errorDetails = (error as FirebaseFunctionsException).details as HashMap<String, Any>?
        if(errorDetails == null) {
            listener(Either.Left(MeetingResult.UnknownError.INSTANCE))
            return
        }
        // When details exist, both keys must hold strings: a missing key fails the non-null cast
        // and throws instead of reporting a result.
        val errorCode = errorDetails["errorCode"] as String
        val errorMessage = errorDetails["errorMessage"] as String
        when(errorCode) {
            "PASSWORD_REQUIRED" -> {
                // meetingData must hold meetingId and a participantPreferences map with Boolean
                // audio and video, or these casts throw. The values travel into
                // MeetingPasswordRequired alongside the server's message.
                val meetingId = meetingData["meetingId"] as String
                val participantPreferences = meetingData["participantPreferences"] as HashMap<String, Any>
                val audio = participantPreferences["audio"] as Boolean
                val video = participantPreferences["video"] as Boolean
                listener(Either.Left(MeetingResult.MeetingPasswordRequired(errorMessage, meetingId, audio, video)))
                return
            }
            "PASSWORD_INVALID" -> {
                listener(Either.Left(MeetingResult.MeetingPasswordInvalid(errorMessage)))
                return
            }
            "INVALID_MEETING_ID" -> {
                listener(Either.Left(MeetingResult.MeetingIdNotFound(errorMessage)))
                return
            }
        }

        // Reached only for codes other than the three above. The errorMessage from details is not
        // used here; the exception's own message becomes the GenericError text.
        error.message?.let {
            if(it.isNotEmpty()) {
                listener(Either.Left(MeetingResult.GenericError(it)))
                return
            }
        }

        listener(Either.Left(MeetingResult.UnknownError.INSTANCE))
    }
}
