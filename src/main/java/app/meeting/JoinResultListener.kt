/*
 * Handles a completed join call whose returned data is a map. When MeetingRepo.parseMeetingDetails
 * yields details, they go to the listener as Either.Right. Otherwise the map's own errorCode and
 * errorMessage pick a MeetingResult for Either.Left. PASSWORD_REQUIRED has no case here, so it
 * ends as UnknownError.
 */
package app.meeting

import com.google.firebase.functions.HttpsCallableResult

import com.google.android.gms.tasks.OnSuccessListener
import app.meeting.Either
import `in`.quadanex.models.MeetingDetails
import app.meeting.MeetingResult

class JoinResultListener<TResult>(
    private val listener: (Either<MeetingResult, MeetingDetails>) -> Unit):
    OnSuccessListener<TResult> {
    override fun onSuccess(res: TResult) {
        val result = res as HttpsCallableResult
        val meetingData = result.data as HashMap<String, Any>
        val meetingDetails = MeetingRepo.parseMeetingDetails(meetingData)
        if(meetingDetails != null) {
            listener(Either.Right(meetingDetails))
        } else {
            // Parsing returns null only when meetingId or meetingDetails is absent, so this branch
            // expects errorCode and errorMessage strings in their place.
            val errorCode = meetingData["errorCode"] as String
            val errorMessage = meetingData["errorMessage"] as String
            when(errorCode) {
                "PASSWORD_INVALID" -> {
                    listener(Either.Left(MeetingResult.MeetingPasswordInvalid(errorMessage)))
                    return
                }
                "INVALID_MEETING_ID" -> {
                    listener(Either.Left(MeetingResult.MeetingIdNotFound(errorMessage)))
                    return
                }
                else -> {
                    listener(Either.Left(MeetingResult.UnknownError.INSTANCE))
                }
            }
        }
    }
}
