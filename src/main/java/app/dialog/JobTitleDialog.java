/*
 * Shows a one-field dialog for editing a job title. It is built on the profile-name layout, with
 * the labels and hint replaced. The starting text comes from the "jobTitle" argument, and the
 * confirm button is enabled only while the field is non-empty. Confirming hands the text to
 * updateJobTitleListener through JobTitleClickListener. Views are looked up through
 * findCachedView, whose map is emptied in onDestroyView so that a recreated view hierarchy is
 * looked up afresh.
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

public final class JobTitleDialog extends DialogFragment {
    /**
     * Receives the entered text on confirm. The caller must assign it before that button is
     * pressed, because the click invokes it without a null check.
     */
    public Function1<? super String, Unit> updateJobTitleListener;
    /**
     * Lookup cache from view id to view, created lazily by findCachedView and emptied when the
     * view is destroyed.
     */
    public HashMap<Integer, View> views;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_set_profile_name, container, false);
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
        // the profile name layout is reused for the job title
        ((TextView) findCachedView(ViewIds.tvTitle)).setText(R.string.profile_job_title);
        ((TextView) findCachedView(ViewIds.tvProfileName)).setText(R.string.profile_job_title);
        ((EditText) findCachedView(ViewIds.etProfileName)).setHint(R.string.profile_your_job_title_hint);
        ((FontAwesomeTextView) findCachedView(ViewIds.tvCloseIcon)).setOnClickListener(new JobTitleClickListener(0, this));
        ((EditText) findCachedView(ViewIds.etProfileName)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // the divider follows the focus state of the input
                View divider = findCachedView(ViewIds.divProfileName);
                AppHelpers.colorDivider(divider, hasFocus);
            }
        });
        ((EditText) findCachedView(ViewIds.etProfileName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // the confirm button depends on whether any text was entered
                    Button button = (Button) findCachedView(ViewIds.btnSetProfileName);
                    AppHelpers.setButtonEnabled(button, s.length() > 0);
                }
            }
        });
        // The watcher is attached before this text is set, so the prefilled title already sets the
        // confirm button's enabled state. The cursor is then moved to the end of the text, for
        // example after position 8 for "Engineer", or to 0 when the argument is missing.
        Bundle arguments = getArguments();
        ((EditText) findCachedView(ViewIds.etProfileName)).setText(arguments != null ? arguments.getString("jobTitle") : null);
        ((EditText) findCachedView(ViewIds.etProfileName)).setSelection(((EditText) findCachedView(ViewIds.etProfileName)).getText().toString().length());
        ((Button) findCachedView(ViewIds.btnSetProfileName)).setOnClickListener(new JobTitleClickListener(1, this));
    }

    /**
     * Returns the view with this id, searching under getView() only on a cache miss. While no view
     * exists it returns null and caches nothing. A null found by findViewById is stored, but since
     * get also returns null, it is looked up again next time.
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
}
