/*
 * Abstract base for swipe callbacks on a meeting list; subclasses supply the swipe behaviour and
 * read the shared list, adapter and owning fragment from these fields.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.SwipeActionCallback;

import in.quadanex.models.MeetingDetails;

import java.util.List;

/**
 * Swipe callback of a meeting list. It holds the meetings shown, their adapter and the fragment
 * that owns the list, which RemoveMeetingAction reads to remove a row.
 */
public abstract class MeetingSwipeCallback extends SwipeActionCallback {
    public final List<MeetingDetails> meetings;
    public final RecyclerView.Adapter<?> adapter;
    public final Fragment owner;

    public MeetingSwipeCallback(RecyclerView recyclerView, List<MeetingDetails> meetings, RecyclerView.Adapter<?> adapter, Fragment owner) {
        super(recyclerView);
        // These are stored as given, not copied, so edits made through these fields reach the
        // caller's list.
        this.meetings = meetings;
        this.adapter = adapter;
        this.owner = owner;
    }
}
