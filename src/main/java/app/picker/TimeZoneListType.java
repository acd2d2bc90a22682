/*
 * Gson type token that keeps the generic List<? extends TimeZone> element type for
 * deserialization.
 */
package app.picker;

import com.google.gson.reflect.TypeToken;

import in.quadanex.models.TimeZone;

import java.util.List;

public final class TimeZoneListType extends TypeToken<List<? extends TimeZone>> {
}
