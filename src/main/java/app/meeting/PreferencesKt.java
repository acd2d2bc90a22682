/*
 * Reads and writes app settings in one shared preferences file. It offers string values through
 * getPreference and setPreference, boolean flags for launch and captions, and a list of recent
 * meetings stored as a Gson JSON array under one key. addRecentMeeting builds on the string
 * accessors: it reads, parses, appends to and rewrites the whole array. Every writer uses apply,
 * so each change takes effect in memory at once and reaches disk later.
 */
package app.meeting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import in.quadanex.models.MeetingDetails;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every value is kept in the "in.quadanex" shared preferences file, which is opened in private mode
 * (0) on each call.
 */
public final class PreferencesKt {
    /**
     * clearMeetingPrefs uses these keys too; if one is renamed, values already stored under the
     * old name are no longer read or cleared.
     */
    private static final String KEY_CLOSED_CAPTIONS = "closedCaptions";
    private static final String KEY_FIRST_TIME_LAUNCH = "FirstTimeLaunch";
    private static final String KEY_RECENT_MEETINGS = "recentMeetings";

    public static final void clearMeetingPrefs(Context context) {
        // A null context makes checkNotNullParameter throw. The throw null after it only guards
        // the case where that call returns, so the method never goes on with a null context.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Removes six keys, each through its own editor and apply. FirstTimeLaunch and any keys
        // written through setPreference under other names stay, so the launch state survives.
        context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit().remove("turnOffVideo").apply();
        context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit().remove("muteAudio").apply();
        context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit().remove("showName").apply();
        context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit().remove("autoCopyInvite").apply();
        context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit().remove(KEY_CLOSED_CAPTIONS).apply();
        context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit().remove(KEY_RECENT_MEETINGS).apply();
    }

    public static final boolean isClosedCaptionsEnabled(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Returns false when the key was never written.
        return context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean(KEY_CLOSED_CAPTIONS, false);
    }

    public static final boolean isFirstTimeLaunch(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Returns the stored flag: false until markFirstTimeLaunchDone has stored true.
        // clearMeetingPrefs does not reset it.
        return context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean(KEY_FIRST_TIME_LAUNCH, false);
    }

    public static final void markFirstTimeLaunchDone(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        SharedPreferences.Editor editExt = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
        editExt.putBoolean(KEY_FIRST_TIME_LAUNCH, true);
        editExt.apply();
    }

    public static final String getPreference(Context context, String itemName) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (itemName == null) {
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            throw null;
        }
        // A missing key yields the empty string, and the null check keeps the result non-null
        // either way.
        String value = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getString(itemName, "");
        return value != null ? value : "";
    }

    public static final void setPreference(Context context, String itemName, String itemContent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (itemName == null) {
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            throw null;
        }
        // All three arguments must be non-null. An empty itemContent is stored as it is and later
        // reads back the same as a missing key.
        if (itemContent == null) {
            Intrinsics.checkNotNullParameter(itemContent, "itemContent");
            throw null;
        }
        SharedPreferences.Editor editExt = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
        editExt.putString(itemName, itemContent);
        editExt.apply();
    }

    public static final void addRecentMeeting(Context context, MeetingDetails meetingDetails) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (meetingDetails == null) {
            Intrinsics.checkNotNullParameter(meetingDetails, "meetingDetails");
            throw null;
        }
        // Empty or missing JSON starts a fresh list. Otherwise the stored array is parsed using
        // the element type from MeetingDetailsListType.
        String jsonString = getPreference(context, KEY_RECENT_MEETINGS);
        List storedMeetings;
        if (Strings.isNullOrEmpty(jsonString)) {
            storedMeetings = CollectionsKt.emptyList();
        } else {
            Type meetingListType = new MeetingDetailsListType().getType();
            Object parsed = new Gson().fromJson(jsonString, meetingListType);
            // If the stored JSON is the literal null, fromJson returns null and this check rejects
            // it with an exception. Malformed JSON throws from Gson.
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(jsonString, meetingListType)");
            storedMeetings = (List) parsed;
        }
        // The cast below relies on toMutableList returning an ArrayList. Entries are appended with
        // no duplicate check and no size limit, so adding a meeting twice stores it twice.
        List recentMeetings = CollectionsKt.toMutableList(storedMeetings);
        ((ArrayList) recentMeetings).add(meetingDetails);
        // Example: a stored "[]" parses to an empty list, the new entry is added, and a
        // one-element array replaces the old value.
        String updatedJson = new Gson().toJson(recentMeetings);
        Intrinsics.checkNotNullExpressionValue(updatedJson, "jsonString");
        setPreference(context, KEY_RECENT_MEETINGS, updatedJson);
    }
}
