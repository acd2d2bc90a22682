/*
 * Shows a title, a message and one or two buttons, all read from arguments that newInstance packs
 * into a Bundle. Clicks go through MessageClickListener to the primary and secondary callbacks,
 * and each callback is given the platform Dialog. Any dismissal, including one from the close
 * icon, ends in dismissListener. Views come from findCachedView, a per-id map cleared in
 * onDestroyView.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageDialog extends DialogFragment {
    /**
     * Static holder for the factory; its private constructor keeps this the only instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Has no default, so it must be assigned before the primary button is pressed.
     */
    public Function1<? super Dialog, Unit> primaryClickListener;
    public HashMap<Integer, View> views;
    /**
     * The secondary and dismiss callbacks start as no-ops, so callers may leave them unset.
     */
    public Function1<? super Dialog, Unit> secondaryClickListener = NoOpDialogAction.INSTANCE;
    public Function0<Unit> dismissListener = NoOpAction.INSTANCE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_custom, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every onDismiss.
        dismissListener.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FontAwesomeTextView) findCachedView(ViewIds.tvCloseIcon)).setOnClickListener(new MessageClickListener(2, this));

        // Without arguments only the close icon is wired: no texts are set, and the primary button
        // gets no listener.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ((TextView) findCachedView(ViewIds.tvTitle)).setText(arguments.getString("title"));
            ((TextView) findCachedView(ViewIds.tvMessage)).setText(arguments.getString("message"));
            // Adds 16dp, converted to pixels, to each line's spacing while keeping the multiplier
            // at 1.
            if (arguments.getBoolean("extraLineSpacing")) {
                ((TextView) findCachedView(ViewIds.tvMessage)).setLineSpacing(AppHelpers.dpToPx(16), 1.0F);
            }
            ((Button) findCachedView(ViewIds.btnPrimary)).setText(arguments.getString("buttonPrimaryLabel"));
            ((Button) findCachedView(ViewIds.btnPrimary)).setOnClickListener(new MessageClickListener(0, this));

            // the secondary button is only shown when it has a label
            String secondaryLabel = arguments.getString("buttonSecondaryLabel");
            // When the label is null, the button's visibility is not touched here.
            if (secondaryLabel != null) {
                ((Button) findCachedView(ViewIds.btnSecondary)).setText(secondaryLabel);
                ((Button) findCachedView(ViewIds.btnSecondary)).setOnClickListener(new MessageClickListener(1, this));
                ((Button) findCachedView(ViewIds.btnSecondary)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the cached view for this id, falling back to getView().findViewById on a miss.
     * Before the view exists, or after it is gone, it returns null and caches nothing.
     */
    public View findCachedView(int resId) {
        if (views == null) {
            views = new HashMap<>();
        }
        View result = views.get(resId);
        if (result == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            result = root.findViewById(resId);
            views.put(resId, result);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    public static MessageDialog newInstance(String dialogTitle, String message, String primaryButtonLabel, String secondaryButtonLabel, boolean extraLineSpacing) {
        return Companion.newInstance(dialogTitle, message, primaryButtonLabel, secondaryButtonLabel, extraLineSpacing);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every value, null included, is stored under the keys that onViewCreated reads. A null
         * secondary label keeps the secondary button from being made visible.
         */
        public final MessageDialog newInstance(String dialogTitle, String message, String primaryButtonLabel, String secondaryButtonLabel, boolean extraLineSpacing) {
            MessageDialog fragment = new MessageDialog();
            Bundle args = new Bundle();
            args.putString("title", dialogTitle);
            args.putString("message", message);
            args.putString("buttonPrimaryLabel", primaryButtonLabel);
            args.putString("buttonSecondaryLabel", secondaryButtonLabel);
            args.putBoolean("extraLineSpacing", extraLineSpacing);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
