/*
 * Compares two MeetingDetails by the start times in their meeting info, so a sort puts the
 * earliest start first.
 */
package app.fragments;

import in.quadanex.models.MeetingDetails;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders meetings by start time, earliest first.
 */
public final class MeetingStartTimeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T a, T b) {
    // Elements are cast to MeetingDetails, so any other type throws ClassCastException.
    return ComparisonsKt.compareValues(Long.valueOf(((MeetingDetails) a).getMeetingInfo().getStartTime()), Long.valueOf(((MeetingDetails) b).getMeetingInfo().getStartTime()));
  }
}
