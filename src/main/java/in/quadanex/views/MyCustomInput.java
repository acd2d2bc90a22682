/*
 * Compound text input built from the my_custom_input layout, which holds an icon, a title, an
 * EditText, a divider and a root layout whose background gets rounded corners. The constructor
 * inflates the layout and reads the MyCustomInput attributes to set the icon, title, hint, input
 * type, corner shape and IME action. It then links the EditText's focus to the divider colour, its
 * text changes to textChangeListener, and the icon's clicks to iconClickListener. Both listeners
 * start as shared no-op singletons and are read when each event fires, so replacing them later
 * takes effect at once. Child views are reached through findCachedViewById.
 */
package in.quadanex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyCustomInput extends ConstraintLayout {

    /* Called with the current text whenever it changes */
    public Function1<? super String, Unit> textChangeListener;

    /* Called when the icon is clicked */
    public Function0<Unit> iconClickListener;

    /**
     * Replaces the listener run on each icon click. A null argument is rejected with a
     * NullPointerException, and the previous listener stays in place.
     */
    public final void setIconClickListener(Function0<Unit> iconClickListener) {

        if(iconClickListener == null) {
            Intrinsics.checkNotNullParameter(iconClickListener, "iconClickListener");
            throw null;
        } else {
            this.iconClickListener = iconClickListener;
        }
    }

    /**
     * The [MyCustomInput] class includes four view states used to determine an edittext's corner radii.
     *
     * Full        - all corners are rounded.
     * None        - no corner is rounded.
     * Top         - only the two top corners are rounded.
     * Bottom      - only the two bottom corners are rounded.
     */
    public static enum CornerType {
        /**
         * Order matters here. The constructor indexes values() with the integer corner attribute,
         * so 0 is NONE, 1 (the default) is FULL, 2 is TOP and 3 is BOTTOM, and setCornerType
         * switches on these same ordinals.
         */
        NONE,
        FULL,
        TOP,
        BOTTOM;

        private CornerType() {
        }
    }

    /**
     * The [MyCustomInput] class includes two view states used to set the IME action of the
     * [EditText] via enum value in the [TypedArray].
     */
    public static enum ImeOption {
        /**
         * The IME attribute indexes values(), so 0 (the default) is NEXT and 1 is DONE; reordering
         * the constants would swap the actions.
         */
        NEXT,
        DONE;

        private ImeOption() {
        }
    }

    /**
     * Shows or hides the text of a password input by setting the edittext's
     * [TransformationMethod].
     */
    public final void togglePasswordVisibility(boolean visibility) {
        EditText editText = (EditText) this.findCachedViewById(ViewIds.etValue);
        Intrinsics.checkNotNullExpressionValue(editText, "etValue");
        // Only inputs whose type is exactly TYPE_TEXT_VARIATION_PASSWORD react; the constructor sets that value for
        // "password". On any other input this call does nothing.
        if (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            EditText passwordView;
            TransformationMethod transformationMethod;
            // Passing true swaps in HideReturnsTransformationMethod so the characters become
            // readable. Passing false restores PasswordTransformationMethod, the same masking the
            // constructor sets for "password".
            if (visibility) {
                passwordView = (EditText) this.findCachedViewById(ViewIds.etValue);
                Intrinsics.checkNotNullExpressionValue(passwordView, "etValue");
                transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                passwordView = (EditText)this.findCachedViewById(ViewIds.etValue);
                Intrinsics.checkNotNullExpressionValue(passwordView, "etValue");
                transformationMethod = PasswordTransformationMethod.getInstance();
            }

            passwordView.setTransformationMethod(transformationMethod);
            EditText valueView = (EditText)this.findCachedViewById(ViewIds.etValue);
            Intrinsics.checkNotNullExpressionValue(valueView, "etValue");
            AppHelpers.focusField(valueView);
        }
    }

    /**
     * [MyCustomInput]'s method for setting it's visible text.
     */
    public final void setText(String text) {

        // A null text is rejected with a NullPointerException. Setting text fires the TextWatcher,
        // so textChangeListener also sees changes made through this method.
        if(text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        ((EditText) this.findCachedViewById(ViewIds.etValue)).setText(text);
    }

    /**
     * [MyCustomInput]'s method for reading its current text.
     */
    public final String getText() {
        EditText editText = (EditText) this.findCachedViewById(ViewIds.etValue);
        Intrinsics.checkNotNullExpressionValue(editText, "etValue");
        // Converts the live Editable to a String snapshot; edits made after the call do not change
        // the returned value.
        return editText.getText().toString();
    }

    /**
     * Takes a string resource id, not the icon text itself, and applies it without the -1 check
     * the constructor uses.
     */
    public final void setIconText(int iconText) {
        ((FontAwesomeTextView) this.findCachedViewById(ViewIds.tvIcon)).setText(iconText);
    }

    /**
     * [setCornerType]: Initializes and sets the [GradientDrawable]'s corner radii, currently selected from
     * the various view state options of the [CornerType] enum class.
     */
    private void setCornerType(MyCustomInput.CornerType type) {
        ViewGroup rootLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.rootLayout);
        Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
        // mutate() gives this view its own drawable state, so changing the radii does not round
        // the backgrounds of other views loaded from the same resource. A background that is not a
        // GradientDrawable keeps its shape.
        Drawable mutable = rootLayout.getBackground().mutate();
        Intrinsics.checkNotNullExpressionValue(mutable, "rootLayout.background.mutate()");
        if (mutable instanceof GradientDrawable) {
            float cornerRadius = (float)AppHelpers.dpToPx(8);
            GradientDrawable gradientDrawable = (GradientDrawable)mutable;
            float[] arr;
            // setCornerRadii takes eight values: an x/y pair for each corner, in the order
            // top-left, top-right, bottom-right, bottom-left. So indices 0 to 3 are the top
            // corners and 4 to 7 the bottom ones. Example: TOP with radius r gives
            // [r,r,r,r,0,0,0,0].
            switch (type.ordinal()) {
                case 0:
                    float[] noneRadii = new float[8];
                    noneRadii[0] = noneRadii[1] = noneRadii[2] = noneRadii[3] = noneRadii[4] = noneRadii[5] = noneRadii[6] = noneRadii[7] = 0.0F;
                    arr = noneRadii;
                    break;
                case 1:
                    float[] fullRadii = new float[8];
                    fullRadii[0] = fullRadii[1] = fullRadii[2] = fullRadii[3] = fullRadii[4] = fullRadii[5] = fullRadii[6] = fullRadii[7] = cornerRadius;
                    arr = fullRadii;
                    break;
                case 2:
                    float[] topRadii = new float[8];
                    topRadii[0] = topRadii[1] = topRadii[2] = topRadii[3] = cornerRadius;
                    topRadii[4] = topRadii[5] = topRadii[6] = topRadii[7] = 0.0F;
                    arr = topRadii;
                    break;
                case 3:
                    float[] bottomRadii = new float[8];
                    bottomRadii[0] = bottomRadii[1] = bottomRadii[2] = bottomRadii[3] = 0.0F;
                    bottomRadii[4] = bottomRadii[5] = bottomRadii[6] = bottomRadii[7] = cornerRadius;
                    arr = bottomRadii;
                    break;
                // This branch is reached only if a CornerType constant is added without a matching
                // case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            gradientDrawable.setCornerRadii(arr);
        }

    }

    /* Views already looked up, by id */
    public HashMap viewCache;

    /* Finds a child view by id, caching the result */
    public View findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        // Ids are boxed to Integer keys. A view that findViewById cannot find is stored as null,
        // which reads the same as a missing entry, so its lookup is retried on every call.
        View view = (View)viewCache.get(id);
        if(view == null) {
            view = (View)this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Inflates the input and applies the icon, title, hint, input type, corner type and
     * IME option given in the [R.styleable.MyCustomInput] attributes.
     */
    public MyCustomInput(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        /* Default listeners that do nothing */
        this.textChangeListener = DefaultTextChangeListener.INSTANCE;
        // Both listeners are set before inflation and before the watcher and click handler are
        // attached, so those handlers always have a non-null listener to call.
        this.iconClickListener = DefaultIconClickListener.INSTANCE;

        // Attaches the inflated layout to this view, so findViewById on this view reaches the
        // inflated children.
        View.inflate(context, R.layout.my_custom_input, (ViewGroup)this);
        // Without attributes, as with the one-argument constructor, the icon, title, hint, input
        // type, corners and IME action keep whatever the layout defines.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCustomInput);
            // Each resource attribute read here uses -1 to mean absent, and the matching view is
            // updated only when an id was given.
            int iconText = typedArray.getResourceId(2, -1);
            TextView iconView = (FontAwesomeTextView) this.findCachedViewById(ViewIds.tvIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "tvIcon");
            if (iconText != -1) {
                iconView.setText(iconText);
            }

            int titleText = typedArray.getResourceId(4, -1);
            TextView titleView = (TextView) this.findCachedViewById(ViewIds.tvTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
            if (titleText != -1) {
                titleView.setText(titleText);
            }

            int hintText = typedArray.getResourceId(1, -1);
            String inputType;
            if (hintText != -1) {
                ((EditText) this.findCachedViewById(ViewIds.etValue)).setHint(hintText);
            }

            inputType = typedArray.getString(5);
            if (inputType == null) {
                inputType = "text";
            }

            Intrinsics.checkNotNullExpressionValue(inputType, "typedArray.getString(R.s\u2026mInput_mciType) ?: \"text\"");
            // "number" keeps TYPE_CLASS_NUMBER.
            int imeOptions = EditorInfo.IME_ACTION_NEXT;
            int inputTypeFlags = InputType.TYPE_CLASS_NUMBER;
            EditText valueView = (EditText) this.findCachedViewById(ViewIds.etValue);
            Intrinsics.checkNotNullExpressionValue(valueView, "etValue");
            // Example: "phone" sets TYPE_CLASS_PHONE, and "password" also installs
            // PasswordTransformationMethod so the characters start masked.
            switch(inputType) {
                case "number":
                    break;
                case "email":
                    inputTypeFlags = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    break;
                case "phone":
                    inputTypeFlags = InputType.TYPE_CLASS_PHONE;
                    break;
                case "password":
                    {
                        EditText passwordView = (EditText) this.findCachedViewById(ViewIds.etValue);
                        Intrinsics.checkNotNullExpressionValue(passwordView, "etValue");
                        passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // togglePasswordVisibility depends on this exact value.
                        inputTypeFlags = InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        break;
                    }
                // Any unrecognised type, including "text", becomes the plain text class.
                default:
                    inputTypeFlags = InputType.TYPE_CLASS_TEXT;
                    break;
            }

            valueView.setInputType(inputTypeFlags);
            // The corner attribute defaults to 1, which is FULL. A value outside 0 to 3 makes
            // values()[...] throw ArrayIndexOutOfBoundsException during inflation.
            this.setCornerType(CornerType.values()[typedArray.getInt(0, 1)]);
            // The IME attribute defaults to 0, which is NEXT and keeps imeOptions at
            // IME_ACTION_NEXT. A value above 1 throws in the same way.
            MyCustomInput.ImeOption imeOption = MyCustomInput.ImeOption.values()[typedArray.getInt(3, 0)];
            EditText imeView = (EditText) this.findCachedViewById(ViewIds.etValue);
            Intrinsics.checkNotNullExpressionValue(imeView, "etValue");
            int ordinal = imeOption.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                // DONE sets the keyboard action to EditorInfo.IME_ACTION_DONE, whose value is 6.
                imeOptions = 6;
            }

            imeView.setImeOptions(imeOptions);
            // The typed array is recycled only on the attribute path, after its last read.
            typedArray.recycle();
        }

        /* Update the divider when the input's focus changes */
        ((EditText) this.findCachedViewById(ViewIds.etValue)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // The divider is looked up through the cache on each focus change, so only the
                // first change calls findViewById. AppHelpers.colorDivider receives the new focus
                // state.
                View divider = MyCustomInput.this.findCachedViewById(ViewIds.divider);
                Intrinsics.checkNotNullExpressionValue(divider, "divider");
                AppHelpers.colorDivider(divider, hasFocus);
            }
        });
        TextView editText = (EditText) this.findCachedViewById(ViewIds.etValue);
        Intrinsics.checkNotNullExpressionValue(editText, "etValue");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every edit, including setText calls, and passes the whole current
                // text rather than only the changed part.
                if (s != null) {
                    MyCustomInput.this.textChangeListener.invoke(s.toString());
                }

            }
        };
        editText.addTextChangedListener(textWatcher);
        ((FontAwesomeTextView) this.findCachedViewById(ViewIds.tvIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at click time, so a listener set after construction is the one
                // used.
                MyCustomInput.this.iconClickListener.invoke();
            }
        });
    }

    /* Secondary Constructor for inflating the view with Attributes */
    public MyCustomInput(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0; layout inflation uses this two-argument
        // constructor.
        this(context, attrs, 0, 4, null);
    }

    /* Secondary Constructor for inflating the view without Attributes */
    public MyCustomInput(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0, and no
        // attributes are applied.
        this(context, null, 0, 6, null);
    }

    /* Applies default values for the arguments flagged in the mask */
    public MyCustomInput(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. Example: mask 4
        // with a non-null attrs gives (context, attrs, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
