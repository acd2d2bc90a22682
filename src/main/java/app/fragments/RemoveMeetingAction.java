/*
 * Removes one meeting both from a swipe list and from the JSON list stored under "recentMeetings".
 * invoke takes the item at position from callback.meetings, removes it and notifies
 * callback.adapter. It then parses the stored JSON with Gson, drops the first stored entry with
 * the same joined time, and writes the list back. As a Function0 it fits ActionCallback's
 * constructor.
 */
package app.fragments;

import android.content.Context;

import app.meeting.MeetingDetailsListType;
import app.meeting.PreferencesKt;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import in.quadanex.models.MeetingDetails;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Removes the meeting at the given position from the list and from the stored recent meetings.
public final class RemoveMeetingAction extends Lambda<Unit> implements Function0<Unit> {
    public final MeetingSwipeCallback callback;
    /**
     * Index into callback.meetings; it must still point at the intended item when invoke runs.
     */
    public final int position;

    public RemoveMeetingAction(MeetingSwipeCallback callback, int position) {
        // Arity 0 for Kotlin's Lambda base class.
        super(0);
        this.callback = callback;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        // Read before removal so its joined time can be matched in storage.
        MeetingDetails meeting = (MeetingDetails)this.callback.meetings.get(this.position);
        this.callback.meetings.remove(this.position);
        // A range of one at position, so the adapter updates just that row.
        this.callback.adapter.notifyItemRangeRemoved(this.position, 1);
        Context context = this.callback.owner.requireContext();
        String json = PreferencesKt.getPreference(context, "recentMeetings");
        List stored;
        // Null or empty stored text gives an empty list instead of a parse.
        if (Strings.isNullOrEmpty(json)) {
            stored = CollectionsKt.emptyList();
        } else {
            // MeetingDetailsListType supplies the full generic list type, which Gson needs because
            // a class literal cannot carry the element type.
            Type type = (new MeetingDetailsListType()).getType();
            Object parsed = (new Gson()).fromJson(json, type);
            stored = (List)parsed;
        }

        // emptyList cannot be modified, so a mutable copy is made before removing from it.
        List storedMeetings = CollectionsKt.toMutableList(stored);
        Iterator iterator = storedMeetings.iterator();
        int index = 0;

        // Index of the first stored meeting with the same joined time, or -1.
        while(true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // Matched by joined time with ==. For example, with stored times [100, 200, 200] and a
            // meeting at 200, index ends at 1.
            if (((MeetingDetails)iterator.next()).getMeetingInfo().getJoinedTime() == meeting.getMeetingInfo().getJoinedTime()) {
                break;
            }
            index++;
        }

        // This is List.remove(int), so it removes by position, not by object.
        storedMeetings.remove(index);
        json = (new Gson()).toJson(storedMeetings);
        // The whole list is written back, replacing the previous JSON.
        PreferencesKt.setPreference(context, "recentMeetings", json);
        return Unit.INSTANCE;
    }
}
