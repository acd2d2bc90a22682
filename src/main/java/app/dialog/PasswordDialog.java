/*
 * Asks for a meeting password in a one-field dialog, with an optional title from the "title"
 * argument. The join button is enabled only while the field holds text, and pressing it hands that
 * text to joinMeetingClickListener through PasswordClickListener. The close icon dismisses the
 * dialog. Views are fetched through findCachedView, whose cache is emptied by both onDestroyView
 * and clearViewCache.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PasswordDialog extends DialogFragment {
    /**
     * Receives the typed password on join. It must be set before the button is pressed, since the
     * click invokes it without a null check.
     */
    public Function1<? super String, Unit> joinMeetingClickListener;
    /**
     * Id-to-view cache filled lazily by findCachedView.
     */
    public HashMap<Integer, View> views;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_password_required, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title");
            // A missing title argument leaves the title view's text unchanged.
            if (title != null) {
                ((TextView) findCachedView(ViewIds.tvTitle)).setText(title);
            }
        }
        ((FontAwesomeTextView) findCachedView(ViewIds.tvCloseIcon)).setOnClickListener(new PasswordClickListener(0, this));
        ((EditText) findCachedView(ViewIds.etMeetingPassword)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // the divider follows the focus state of the input
                View divider = findCachedView(ViewIds.divPassword);
                AppHelpers.colorDivider(divider, hasFocus);
            }
        });
        ((EditText) findCachedView(ViewIds.etMeetingPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // the join button depends on whether any text was entered
                    Button button = (Button) findCachedView(ViewIds.btnJoinMeeting);
                    // No text is set in this dialog, so this runs only once the user types. Any
                    // single character enables the button (length 1 gives true), and deleting back
                    // to length 0 disables it.
                    AppHelpers.setButtonEnabled(button, s.length() > 0);
                }
            }
        });
        ((Button) findCachedView(ViewIds.btnJoinMeeting)).setOnClickListener(new PasswordClickListener(1, this));
    }

    /**
     * Empties the view cache, so views are looked up again on the next findCachedView.
     */
    public void clearViewCache() {
        if (views != null) {
            views.clear();
        }
    }

    /**
     * On a cache miss it looks the id up under getView() and stores the result. With no view yet,
     * or after destruction, it returns null and stores nothing.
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
        // Drops the platform title bar and applies the app's dialog style before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }
}
