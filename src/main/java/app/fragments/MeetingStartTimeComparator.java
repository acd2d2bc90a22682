package app.fragments;

import in.quadanex.models.MeetingDetails;

import j.i.b.e.e0.d;

import java.util.Comparator;

/**
 * Orders meetings by start time, earliest first.
 */
public final class MeetingStartTimeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T a, T b) {
    // Both elements must be MeetingDetails; other types throw ClassCastException.
    return d.a(Long.valueOf(((MeetingDetails) a).getMeetingInfo().getStartTime()), Long.valueOf(((MeetingDetails) b).getMeetingInfo().getStartTime()));
  }
}
