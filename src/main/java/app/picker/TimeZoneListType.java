package app.picker;

import in.quadanex.models.TimeZone;

import java.util.List;

/**
 * This empty subclass records List<? extends TimeZone> as its generic superclass argument, which
 * can be read at runtime through reflection.
 */
public final class TimeZoneListType extends j.i.f.d0.a<List<? extends TimeZone>> {
}
