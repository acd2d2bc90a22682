/*
 * Orders MeetingDetails in ascending order of their meeting info's start time. Any other element
 * type fails the cast with ClassCastException when compared.
 */
package app.meeting;

import in.quadanex.models.MeetingDetails;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MeetingStartComparator<T> implements Comparator<T> {
    public MeetingStartComparator() {
    }

    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(Long.valueOf(((MeetingDetails) t).getMeetingInfo().getStartTime()), Long.valueOf(((MeetingDetails) t2).getMeetingInfo().getStartTime()));
    }
}
