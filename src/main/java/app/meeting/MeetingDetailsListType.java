package app.meeting;

import in.quadanex.models.MeetingDetails;

import j.i.f.d0.a;

import java.util.List;

/**
 * Empty subclass whose only content is its type argument to a.
 */
public final class MeetingDetailsListType extends a<List<? extends MeetingDetails>> {
}
