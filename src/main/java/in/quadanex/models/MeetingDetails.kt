/*
 * MeetingDetails carries a meeting's type, id and nested info through Android Parcels and formats
 * the id for display. Each nested class writes its fields in a fixed order, and its CREATOR reads
 * them back in that same order. Nesting is done by calling the child's writeToParcel and
 * createFromParcel directly, so the child's fields sit inline in the parent's data with nothing to
 * mark where they begin. Any change to a write order must be matched in the paired read.
 */
package `in`.quadanex.models

import android.os.Parcel
import android.os.Parcelable

data class MeetingDetails(
    val meetingType: String,
    val meetingId: String,
    val meetingInfo: MeetingInfo
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MeetingDetails> {

        /**
         * Reads the two strings, then hands the same parcel to MeetingInfo's CREATOR for the
         * remaining data. Each !! throws if a null string sits at that position.
         */
        override fun createFromParcel(parcel: Parcel): MeetingDetails {
            return MeetingDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                MeetingInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MeetingDetails?> {
            return arrayOfNulls(size)
        }
        
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingType)
        parcel.writeString(meetingId)
        meetingInfo.writeToParcel(parcel, 0)
    }

    /**
     * joinedTime is the only var here, so changing it also changes what equals and hashCode return
     * for this data class.
     */
    data class MeetingInfo(
        val meetingTitle: String          = "",
        val meetingPassword: String       = "",
        var joinedTime: Long              = -1L,
        val startTime: Long               = -1L,
        val endTime: Long                 = -1L,
        val server: String                = "",
        val inviteURL: String             = "",
        val hostUUID: String              = "",
        val hostPreferences: MeetingPreferences
            = MeetingPreferences(audio = false, video = false),
        val participantPreferences: MeetingPreferences
            = MeetingPreferences(audio = false, video = false),
        val inviteMessage: InviteMessage  = InviteMessage()
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<MeetingInfo> {

            override fun createFromParcel(parcel: Parcel): MeetingInfo {
                return MeetingInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MeetingPreferences.createFromParcel(parcel),
                    MeetingPreferences.createFromParcel(parcel),
                    InviteMessage.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MeetingInfo?> {
                return arrayOfNulls(size)
            }
            
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(meetingTitle)
                writeString(meetingPassword)
                writeLong(joinedTime)
                writeLong(startTime)
                writeLong(endTime)
                writeString(server)
                writeString(inviteURL)
                writeString(hostUUID)
                // Host preferences go before participant preferences. Both have the same layout,
                // so swapping them on only one side would exchange the two values without any
                // error.
                hostPreferences.writeToParcel(this, 0)
                participantPreferences.writeToParcel(this, 0)
                inviteMessage.writeToParcel(this, 0)
            }
        }
        
    }

    data class InviteMessage(
        val title: String = "",
        val body: String  = "",
        val footer: String = ""
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<InviteMessage> {

            override fun createFromParcel(parcel: Parcel): InviteMessage {
                return InviteMessage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InviteMessage?> {
                return arrayOfNulls(size)
            }
            
        }
        
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(body)
            parcel.writeString(footer)
        }

        /**
         * With title "Hi", body "Join" and footer "Bye", this gives "Hi\n\nJoin\nBye": a blank
         * line after the title, and the footer directly under the body.
         */
        val displayMessage: String get() = "$title\n\n$body\n$footer"
        
    }

    data class MeetingPreferences(
        val audio: Boolean = false,
        val video: Boolean = false
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<MeetingPreferences> {

            override fun createFromParcel(parcel: Parcel): MeetingPreferences {
                return MeetingPreferences(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MeetingPreferences?> {
                return arrayOfNulls(size)
            }
            
        }
        
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (audio) 1 else 0)
            parcel.writeInt(if (video) 1 else 0)
        }
        
    }

    fun isScheduledMeeting(): Boolean {
        // The match ignores case, so "Scheduled" and "SCHEDULED" both count.
        return meetingType.equals("scheduled", true)
    }

    fun getMaskedMeetingId(): String {
        // Format meeting Id depending on type
        return try {
             // The parsed value is discarded; this call only checks the id. A non-numeric id, or
             // one too large for a Long, throws here and the catch returns the raw id.
             meetingId.toLong()
             StringBuilder().apply {
                 // substring with a range includes both ends. For example, "123456789012" becomes
                 // "123-456-789-012". A shorter id throws StringIndexOutOfBoundsException, which
                 // is caught below. Characters after the twelfth are dropped.
                 if(isScheduledMeeting()) {
                     // Format scheduled meeting IDs as: 123-456-789-123 
                     append(meetingId.substring(0..2))
                     append("-")
                     append(meetingId.substring(3..5))
                     append("-")
                     append(meetingId.substring(6..8))
                     append("-")
                     append(meetingId.substring(9..11))
                 } else {
                     // Format other IDs as: 123-456-789
                     append(meetingId.substring(0..2))
                     append("-")
                     append(meetingId.substring(3..5))
                     append("-")
                     append(meetingId.substring(6..8))
                 }
             }.toString()
        } catch (ex: Exception) {
            // Any failure, whether in parsing or in slicing, falls back to the unformatted id.
            meetingId
        }
    }
    
}
