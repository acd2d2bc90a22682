/*
 * Uses the same ordering as MeetingStartComparator: ascending start time of each MeetingDetails,
 * compared as boxed longs. Equal start times compare as 0.
 */
package app.meeting;

import in.quadanex.models.MeetingDetails;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MeetingStartOrderComparator<T> implements Comparator<T> {
    public MeetingStartOrderComparator() {
    }

    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(Long.valueOf(((MeetingDetails) t).getMeetingInfo().getStartTime()), Long.valueOf(((MeetingDetails) t2).getMeetingInfo().getStartTime()));
    }
}
