package app.meeting

import com.google.firebase.functions.HttpsCallableResult

import com.google.android.gms.tasks.OnSuccessListener
import app.meeting.Either
import `in`.quadanex.models.MeetingDetails
import app.meeting.MeetingResult

class JoinSuccessListener<TResult>(
    private val listener: (Either<MeetingResult, MeetingDetails>) -> Unit):
    OnSuccessListener<TResult> {
    /**
     * The result's data must be a map. A map that fails parsing reports ServerError, and any
     * errorCode in it is ignored.
     */
    override fun onSuccess(res: TResult) {
        val result = res as HttpsCallableResult
        val meetingData = result.data as HashMap<String, Any>
        MeetingRepo.parseMeetingDetails(meetingData)?.let {
            listener(Either.Right(it))
        }?:run {
            listener(Either.Left(MeetingResult.ServerError.INSTANCE))
        }
    }
}
