package app.meeting;

import in.quadanex.models.MeetingDetails;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Empty subclass whose only content is its type argument to TypeToken.
 */
public final class MeetingDetailsListType extends TypeToken<List<? extends MeetingDetails>> {
}
