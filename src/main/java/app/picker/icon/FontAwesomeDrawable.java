/*
 * Draws a single icon glyph from a bundled font as a Drawable. The constructor reads text size,
 * style and color from the theme's textAppearance, picks one of four font assets by the style
 * flags, loads it through FontCache and looks up the glyph string. updateLayout then turns the
 * text and paint into a one-line StaticLayout whose size gives the intrinsic width and height.
 * Setters rebuild the layout only when the size or typeface actually changes, and state changes
 * recolor the paint.
 */
package app.picker.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class FontAwesomeDrawable extends Drawable {
    public Layout.Alignment alignment;
    public final Context context;
    public StaticLayout layout;
    public TextPaint paint;
    public ColorStateList textColor;
    public CharSequence text = "";
    /**
     * Starts as the laid-out text size, but onBoundsChange overwrites it with the bounds the
     * drawable is given, so the intrinsic size then reports those bounds.
     */
    public Rect bounds = new Rect();
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance};
    /**
     * Indexes 0 to 3 in the constructor's loop follow this order: size, typeface, style, color.
     */
    public static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor};

    /* Regular style: mask 28 resets solid, brands and light */
    public FontAwesomeDrawable(Context context, int faIconRes) {
        this(context, faIconRes, false, false, false, 28);
    }

    /* Solid or regular style: mask 24 resets brands and light */
    public FontAwesomeDrawable(Context context, int faIconRes, boolean solid) {
        this(context, faIconRes, solid, false, false, 24);
    }

    /**
     * Style flags pass through the mask first. The theme text appearance then sets size, color and
     * bold or italic handling, and the glyph comes from faIconRes.
     */
    public FontAwesomeDrawable(Context context, int faIconRes, boolean solid, boolean brands, boolean light, int defaultsMask) {
        // Bits 4, 8 and 16 of the mask reset the matching style flag to false
        boolean useSolid = (defaultsMask & 4) != 0 ? false : solid;
        boolean useBrands = (defaultsMask & 8) != 0 ? false : brands;
        boolean useLight = (defaultsMask & 0x10) != 0 ? false : light;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int textStyle;
        Typeface typeface;
        String fontPath;
        this.context = context;
        this.paint = new TextPaint(1);
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        TextPaint textPaint = this.paint;
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        textPaint.density = resources.getDisplayMetrics().density;
        this.paint.setDither(true);
        // Pixel size used when the theme gives no textSize.
        int textSize = 15;
        TypedArray appearanceAttrs = this.context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        TypedArray textAttrs = null;
        // -1 marks a theme with no textAppearance; then no text attributes are read and all
        // defaults stay.
        int resourceId = appearanceAttrs.getResourceId(0, -1);
        appearanceAttrs.recycle();
        if (resourceId != -1) {
            textAttrs = this.context.obtainStyledAttributes(resourceId, TEXT_ATTRS);
        }
        int typefaceAttr = -1;
        ColorStateList colorStateList = null;
        if (textAttrs != null) {
            int attrIndex = 0;
            int indexCount = textAttrs.getIndexCount();
            // -1 means no textStyle was given; it takes the plain branch below, as 0 does.
            textStyle = -1;
            while (attrIndex < indexCount) {
                // getIndex walks only the attributes the appearance actually defines, so missing
                // ones keep their defaults.
                int index = textAttrs.getIndex(attrIndex);
                if (index == 0) {
                    textSize = textAttrs.getDimensionPixelSize(index, textSize);
                } else if (index == 1) {
                    typefaceAttr = textAttrs.getInt(index, typefaceAttr);
                } else if (index == 2) {
                    textStyle = textAttrs.getInt(index, textStyle);
                } else if (index == 3) {
                    colorStateList = textAttrs.getColorStateList(index);
                }
                attrIndex++;
            }
            textAttrs.recycle();
        } else {
            textStyle = -1;
        }
        if (colorStateList == null) {
            // Without a themed textColor a single fixed color is used, which makes the drawable
            // not stateful.
            colorStateList = ColorStateList.valueOf(-16777216);
        }
        this.textColor = colorStateList;
        int[] state = getState();
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // Sets the paint color for the current state now, since draw never picks a color itself.
        updateColorForState(state);
        float size = textSize;
        // For example, a themed 42 px size differs from the paint default, so the paint is
        // resized; the layout rebuilt here still holds empty text.
        if (size != this.paint.getTextSize()) {
            this.paint.setTextSize(size);
            updateLayout();
        }
        // Solid wins over brands, and brands over light; with none set the regular asset is used.
        if (useSolid) {
            fontPath = "fontawesome/pro_solid_900.otf";
        } else if (useBrands) {
            fontPath = "fontawesome/brands_regular_400.otf";
        } else if (useLight) {
            fontPath = "fontawesome/pro_light_300.otf";
        } else {
            fontPath = "fontawesome/pro_regular_400.otf";
        }
        // Null if the asset failed to load; both branches below handle that.
        typeface = FontCache.loadTypeface(this.context, fontPath);
        float skew = 0.0f;
        // Only a positive style asks for bold or italic; normal (0) and unset (-1) take the plain
        // branch and clear any fake styling.
        if (textStyle > 0) {
            setTypeface(typeface == null ? Typeface.defaultFromStyle(textStyle) : Typeface.create(typeface, textStyle));
            // Bold and italic bits that textStyle asks for but the loaded typeface lacks turn on
            // fake bold and a -0.25 skew.
            int style = textStyle & ((typeface != null ? typeface.getStyle() : 0) ^ (-1));
            this.paint.setFakeBoldText((style & 1) != 0);
            TextPaint textPaint2 = this.paint;
            if ((style & 2) != 0) {
                skew = -0.25f;
            }
            textPaint2.setTextSkewX(skew);
        } else {
            this.paint.setFakeBoldText(false);
            this.paint.setTextSkewX(0.0f);
            setTypeface(typeface);
        }
        // The glyph is a string resource, so a resource must exist for faIconRes or getString
        // throws.
        String string = this.context.getString(faIconRes);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(faIconRes)");
        this.text = string;
        // Rebuilt with the real glyph so that bounds and intrinsic size reflect it.
        updateLayout();
    }

    /**
     * Returns true only when the paint color changed; onStateChange passes this on, so a redraw
     * happens only then.
     */
    public final boolean updateColorForState(int[] stateSet) {
        ColorStateList colorStateList = this.textColor;
        if (colorStateList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int colorForState = colorStateList.getColorForState(stateSet, -1);
        if (this.paint.getColor() == colorForState) {
            return false;
        }
        this.paint.setColor(colorForState);
        return true;
    }

    public final void updateLayout() {
        // The width is the glyph's one-line width rounded up, so 23.4 px becomes 24 and the text
        // never wraps; no extra line spacing or padding is added.
        this.layout = new StaticLayout(this.text, this.paint, (int) Math.ceil(Layout.getDesiredWidth(this.text, this.paint)), this.alignment, 1.0f, 0.0f, false);
        Rect rect = this.bounds;
        StaticLayout staticLayout = this.layout;
        if (staticLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int width = staticLayout.getWidth();
        StaticLayout staticLayout2 = this.layout;
        if (staticLayout2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        rect.set(0, 0, width, staticLayout2.getHeight());
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        // save and restoreToCount keep the translation from leaking into later drawing on the
        // canvas.
        int saveCount = canvas.save();
        // The layout draws at its origin, so the canvas is moved to the bounds' top-left corner;
        // the text is not scaled to fit the bounds.
        canvas.translate(bounds.left, bounds.top);
        StaticLayout staticLayout = this.layout;
        if (staticLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        staticLayout.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        // -1 tells callers there is no intrinsic height while the bounds are empty.
        return this.bounds.isEmpty() ? -1 : this.bounds.bottom - this.bounds.top;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.bounds.isEmpty() ? -1 : this.bounds.right - this.bounds.left;
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Glyphs leave the rest of their bounds clear.
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        // Stateful only when the color list varies by state; setTextColor turns it into a single
        // color.
        ColorStateList colorStateList = this.textColor;
        if (colorStateList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return colorStateList.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        if (rect == null) {
            Intrinsics.checkNotNullParameter(rect, "bounds");
            throw null;
        }
        // Copies the values, so later changes to rect do not reach this drawable.
        this.bounds.set(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean onStateChange(int[] stateSet) {
        if (stateSet == null) {
            Intrinsics.checkNotNullParameter(stateSet, "state");
            throw null;
        }
        return updateColorForState(stateSet);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.paint.getColorFilter() != colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }
    }

    public final void setTypeface(Typeface typeface) {
        // Identity comparison: only a different Typeface object rebuilds the layout, since glyph
        // width depends on the font.
        if (this.paint.getTypeface() != typeface) {
            this.paint.setTypeface(typeface);
            updateLayout();
        }
    }

    public final void setRegularStyle() {
        // FontCache returns the same Typeface object for a path once it is loaded, so a repeat
        // call finds the typeface unchanged and skips the rebuild.
        setTypeface(FontCache.loadTypeface(this.context, "fontawesome/pro_regular_400.otf"));
    }

    public final void setSolidStyle() {
        setTypeface(FontCache.loadTypeface(this.context, "fontawesome/pro_solid_900.otf"));
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
        }
    }

    public final void setTextColor(int color) {
        // Replaces any themed state list with one color and applies it to the current state.
        this.textColor = ColorStateList.valueOf(color);
        int[] state = getState();
        Intrinsics.checkNotNullExpressionValue(state, "state");
        updateColorForState(state);
    }

    public final void setTextSizeSp(float sizeSp) {
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Converts sp to pixels with the display metrics, so 16 sp at a scale of 2 gives 32 px; an
        // equal size skips the rebuild.
        float appliedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, resources.getDisplayMetrics());
        if (appliedSize != this.paint.getTextSize()) {
            this.paint.setTextSize(appliedSize);
            updateLayout();
        }
    }
}
