/*
 * Holds the app's Firebase data access: a version check read from Firestore, two writes for the
 * signed-in user, and parsers that turn raw maps into MeetingDetails. The two writes are a
 * metadata patch and a display-name change. They build their requests directly from internal
 * Firestore and Auth classes, then attach the small listener classes that reduce success or
 * failure to a Boolean. The join listeners and UpcomingMeetingsListener call the two parsers.
 * parseMeetingDetails reads a server response shape, while parseScheduledMeeting reads one entry
 * of a stored list.
 */
package app.meeting


import `in`.quadanex.models.MeetingDetails
import `in`.quadanex.models.VersionDetails

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.core.QueuedWrite
import com.google.firebase.firestore.model.ObjectValue
import com.google.firebase.firestore.model.mutation.FieldMask
import com.google.firebase.firestore.model.mutation.PatchMutation
import com.google.firebase.firestore.model.mutation.Precondition
import com.google.firebase.firestore.model.mutation.TransformMutation
import com.google.firebase.firestore.util.Executors
import com.google.firebase.firestore.util.Util
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.api.internal.AuthRequest
import com.google.firebase.auth.api.internal.UpdateProfileRequest
import com.google.firebase.auth.internal.DefaultFirebaseUser
import com.google.firebase.firestore.core.ParseAccumulator
import com.google.firebase.firestore.core.ParseContext
import com.google.firebase.firestore.core.UserDataSource

import java.util.Collections

/**
 * Every callback in this object runs on the main thread through TaskExecutors.MAIN_THREAD. Each call reports its
 * outcome to the caller exactly once.
 */
object MeetingRepo {

    @JvmStatic
    fun checkVersion(versionCheckListener: UpdateListener) {
        // No version comparison happens here: a present document that converts to VersionDetails
        // is always reported through onUpdateAvailable.
        val versionListener = OnSuccessListener<DocumentSnapshot> { snapshot ->
            if (snapshot.exists()) {
                val version = snapshot.toObject(VersionDetails::class.java)
                if (version != null) {
                    versionCheckListener.onUpdateAvailable(version)
                    return@OnSuccessListener
                }
            }
            // A missing document, or one that converts to null, ends here as no update.
            versionCheckListener.onNoUpdate()
        }
        // The version document is versionCheck/android.
        val task = FirebaseFirestore.getInstance().collection("versionCheck")
            .document("android").get() as Task<DocumentSnapshot>
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, versionListener)
        // A failed read is reported the same way as no update, so the caller cannot tell the two
        // apart.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener {
            versionCheckListener.onNoUpdate()
        })
    }


    /**
     * Nothing is written when there is no current user or the user is anonymous, and the listener gets false
     * at once. Otherwise it gets true or false when the write completes.
     */
    fun updateUserMetaData(map: HashMap<String, Any>, listener: (Boolean) -> Unit) {
        val currentFirebaseUser = FirebaseAuth.getInstance().currentUser

        if (currentFirebaseUser != null && !currentFirebaseUser.isAnonymous) {
            // The metadata document is keyed by the user's uid, read through the
            // DefaultFirebaseUser type.
            val document = FirebaseFirestore.getInstance().collection("userMetaData").document((currentFirebaseUser as DefaultFirebaseUser).userInfo.uid)
            val dataReader = document.firestore.userDataReader
            Preconditions.checkNotNull(map, "Provided update data must not be null.")
            // The accumulator collects the field mask and any field transforms found while parsing
            // values in update mode; sentinels such as FieldValue.serverTimestamp() become
            // transforms rather than values.
            val parsedUpdateData = ParseAccumulator(UserDataSource.Update)
            val rootContext = parsedUpdateData.rootContext()
            val update = ObjectValue.Builder(ObjectValue.EMPTY)
            // Each entry is parsed into the update value and recorded in the field mask
            for (entry in map.entries) {
                // Keys are dot-separated paths, so a key "prefs.audio" updates the nested field
                // audio inside prefs rather than a top-level field whose name contains a dot.
                val fieldPath = FieldPath.fromDotSeparatedPath(entry.key).internalPath
                val newValue = entry.value
                // A FieldValue.DeleteFieldValue only adds its path to the field mask. It never
                // puts a value in the update.
                if (newValue is FieldValue.DeleteFieldValue) {
                    rootContext.addToFieldMask(fieldPath)
                } else {
                    // The child context's path is the root path plus this field's path. Each
                    // segment is validated before the value is parsed.
                    val childContext = ParseContext(rootContext.accumulator, rootContext.path?.append(fieldPath) as com.google.firebase.firestore.model.FieldPath?, false)
                    if (childContext.path != null) {
                        for (i in 0 until childContext.path.length()) {
                            childContext.validatePathSegment(childContext.path.getSegment(i))
                        }
                    }
                    // When parsing yields null, nothing is set or masked here; the field is
                    // carried only by what the accumulator recorded, such as a transform.
                    val fieldValue = dataReader.convertAndParseFieldData(newValue, childContext)
                    if (fieldValue != null) {
                        rootContext.addToFieldMask(fieldPath)
                        update.set(fieldPath, fieldValue)
                    }
                }
            }
            val updateValue = update.build()
            // A path in the mask but absent from updateValue is removed by the patch, which is how
            // DeleteFieldValue entries take effect.
            val fieldMask = FieldMask(parsedUpdateData.fieldMask)
            val fieldTransforms = Collections.unmodifiableList(parsedUpdateData.fieldTransforms)
            val client = document.firestore.client
            val documentKey = document.key
            // The write fails when the user's metadata document does not exist yet, and the
            // listener then receives false.
            val precondition = Precondition.exists(true)
            val mutations = ArrayList<Any>()
            mutations.add(PatchMutation(documentKey, updateValue, fieldMask, precondition))
            // The transform mutation follows the patch in the same write and is added only when
            // parsing recorded transforms.
            if (!fieldTransforms.isEmpty()) {
                mutations.add(TransformMutation(documentKey, fieldTransforms))
            }
            // Throws if the Firestore client has been terminated, before anything is queued.
            client.verifyNotTerminated()
            val tcs = TaskCompletionSource<Void>()
            // The list holds both mutation kinds, so it is handed over untyped
            client.asyncQueue.enqueueAndForget(QueuedWrite(client, mutations as List<Nothing>, tcs))
            // The continuation runs on whichever thread completes the write and yields a
            // Task<Void> whose failure carries the write's exception.
            val task = tcs.task.continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER) as Task<Void>

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UserMetaSuccessListener<Void>(listener))
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, UserMetaFailureListener(listener))

        } else {
            listener(false)
        }

    }

    /**
     * The request carries profileName with a null photo and two false flags. If nobody is signed
     * in, the listener gets false at once; otherwise it gets true or false when the auth call
     * completes.
     */
    fun updateProfileName(profileName: String, profileUpdateListener: (Boolean) -> Unit) {
        val request = UserProfileChangeRequest(profileName, null, false, false)
        val auth1 = FirebaseAuth.getInstance()
        val user = auth1.currentUser

        if (user != null) {
            Preconditions.checkNotNull(request)
            // The request runs on the instance from user.app, which is not necessarily auth1.
            val auth = FirebaseAuth.getInstance(user.app)
            Preconditions.checkNotNull(user)
            Preconditions.checkNotNull(request)
            val builder = auth.apiClient
            val firebaseApp = auth.app
            // The same UserUpdateCallback is registered both as the result callback and as the
            // user-update callback of the request below.
            val callback = auth.UserUpdateCallback()

            val builder2: AuthRequest = UpdateProfileRequest(request)
            builder2.setApp(firebaseApp)
            builder2.setUser(user)
            builder2.setResultCallback(callback as Any)
            builder2.setUserUpdateCallback(callback)

            // send takes the wrapped request and the request itself, and returns the task that the
            // two Boolean listeners attach to.
            val task = builder.send(builder.wrap(builder2), builder2) as Task<Void>

            val succListener = ProfileNameSuccessListener<Void>(profileUpdateListener)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, succListener)

            val failListener = ProfileNameFailureListener(profileUpdateListener)
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failListener)
        } else {
            profileUpdateListener.invoke(false)
        }
    }

    /**
     * Returns null when any field is missing or has the wrong type. meetingType is always "scheduled", and
     * participant preferences and inviteURL are never read.
     */
    fun parseScheduledMeeting(hostUuid: String, scheduledMeetingData: HashMap<String, Any>): MeetingDetails? {
        return try {
            val meetingId = scheduledMeetingData["meetingId"] as String? ?: return null
            val meetingTitle = scheduledMeetingData["meetingTitle"] as String? ?: return null
            val meetingPassword = scheduledMeetingData["meetingPassword"] as String? ?: return null
            val serverUrl = scheduledMeetingData["serverURL"] as String? ?: return null
            // startTime and endTime must already be Long; an Int or Double makes the as? cast
            // yield null and drops the whole meeting.
            val startTime = scheduledMeetingData["startTime"] as? Long ?: return null
            val endTime = scheduledMeetingData["endTime"] as? Long ?: return null
            val hostPreferences = scheduledMeetingData["hostPreferences"] as HashMap<String, Any>? ?: return null
            // Unlike the fields above, a missing or mistyped audio or video value throws, and the
            // catch below turns that into null as well.
            val hostAudio = hostPreferences["audio"] as Boolean
            val hostVideo = hostPreferences["video"] as Boolean
            val hostMeetingPreferences = MeetingDetails.MeetingPreferences(hostAudio, hostVideo)
            val inviteMessage = (scheduledMeetingData["inviteMessage"] as HashMap<String, String>?)?.let {
                // title, body and footer must all be present; a missing one throws at !! and is
                // caught below.
                MeetingDetails.InviteMessage(it["title"]!!, it["body"]!!, it["footer"]!!)
            } ?: return null

            MeetingDetails(
                meetingType = "scheduled",
                meetingId = meetingId,
                meetingInfo = MeetingDetails.MeetingInfo(
                    meetingTitle = meetingTitle,
                    meetingPassword = meetingPassword,
                    startTime = startTime,
                    endTime = endTime,
                    server = serverUrl,
                    hostUUID = hostUuid,
                    hostPreferences = hostMeetingPreferences,
                    inviteMessage = inviteMessage
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null only when meetingId or meetingDetails is absent. Past that check, a missing or
     * mistyped required value throws to the caller, since nothing here catches. The required
     * values are hostPreferences, participantPreferences, their Booleans and server.
     */
    fun parseMeetingDetails(meetingData: HashMap<String, Any>): MeetingDetails? {
        if(meetingData["meetingId"] == null || meetingData["meetingDetails"] == null) {
            return null
        } else {
            val meetingId: String = meetingData["meetingId"] as String
            val meetingDetails = meetingData["meetingDetails"] as HashMap<String, Any>
            // Optional strings default to empty: inviteURL here, and meetingTitle, meetingPassword
            // and hostUUID below.
            val inviteURL: String = meetingDetails["inviteURL"] as? String ?: ""
            val inviteMessage: HashMap<String, String>? = meetingDetails["inviteMessage"] as? HashMap<String, String>
            val hostPreferences: HashMap<String, Any> = meetingDetails["hostPreferences"] as HashMap<String, Any>
            val hostAudio = hostPreferences["audio"] as Boolean
            val hostVideo = hostPreferences["video"] as Boolean
            val participantPreferences: HashMap<String, Any> = meetingDetails["participantPreferences"] as HashMap<String, Any>
            val participantAudio = participantPreferences["audio"] as Boolean
            val participantVideo = participantPreferences["video"] as Boolean

            // Times are read as Int and widened to Long; a missing value, or one stored as Long or
            // Double, becomes -1.
            val startTime: Long = (meetingDetails["startTime"] as? Int)?.toLong() ?: -1
            val endTime: Long = (meetingDetails["endTime"] as? Int)?.toLong() ?: -1
            val meetingTitle: String = meetingDetails["meetingTitle"] as? String ?: ""
            val meetingPassword: String = meetingDetails["meetingPassword"] as? String ?: ""
            val server = meetingDetails["server"] as String
            val hostUUID: String = meetingDetails["hostUUID"] as? String ?: ""
            // A 9-character id is classed instant and any other length scheduled, so "123456789"
            // gives instant. An empty title falls back to the id.
            return MeetingDetails(
                meetingType = if(meetingId.length == 9) "instant" else "scheduled",
                meetingId = meetingId,
                meetingInfo = MeetingDetails.MeetingInfo(
                    meetingTitle = if(meetingTitle.isEmpty()) meetingId else meetingTitle,
                    meetingPassword = meetingPassword,
                    startTime = startTime,
                    endTime = endTime,
                    server = server,
                    inviteURL = inviteURL,
                    hostUUID = hostUUID,
                    hostPreferences = MeetingDetails.MeetingPreferences(
                        audio = hostAudio,
                        video = hostVideo
                    ),
                    participantPreferences = MeetingDetails.MeetingPreferences(
                        audio = participantAudio,
                        video = participantVideo
                    ),
                    inviteMessage = inviteMessage?.let {
                        // With an inviteMessage map present, all three keys must be strings or the
                        // cast throws; without it, the default InviteMessage() is used.
                        MeetingDetails.InviteMessage(
                            title = it["title"] as String,
                            body = it["body"] as String,
                            footer = it["footer"] as String
                        )
                    } ?: MeetingDetails.InviteMessage()
                )
            )
        }
    }

}
