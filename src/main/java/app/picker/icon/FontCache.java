/*
 * Loads font assets by path and keeps each successfully loaded Typeface in a static map shared by
 * all callers, so repeated requests return the same object.
 */
package app.picker.icon;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

import kotlin.jvm.internal.Intrinsics;

public final class FontCache {
    /**
     * Keyed by asset path and kept for the life of the process.
     */
    public static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public static final Typeface loadTypeface(Context context, String name) {
        Typeface typefaceCreateFromAsset;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        Typeface typeface = typefaceCache.get(name);
        if (typeface != null) {
            return typeface;
        }
        try {
            typefaceCreateFromAsset = Typeface.createFromAsset(context.getAssets(), name);
        } catch (Exception e) {
            // Failures return null and are not cached, so the next call tries the asset again.
            return null;
        }
        typefaceCache.put(name, typefaceCreateFromAsset);
        return typefaceCreateFromAsset;
    }
}
