/*
 * Hosts a change-password form made of three EditText fields, a close icon and a set-password
 * button. onViewCreated wires each field through setupInput, which tints the field's divider on
 * focus and recomputes the button's enabled state on every edit. It also attaches
 * ChangePasswordClickListener instances for close and submit. Views come from findCachedView,
 * whose map is filled lazily and emptied in onDestroyView, so a recreated view is looked up
 * afresh. The host sets changePasswordListener to receive the submitted texts and can call
 * highlightElement to move focus to a field.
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

import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ChangePasswordDialog extends DialogFragment
{
    /**
     * Receives current, new and confirm text, in that order, from the submit click; no code in
     * this class assigns it.
     */
    public Function3<? super String, ? super String, ? super String, Unit> changePasswordListener;
    /**
     * Maps view id to the View found for it; stays null until the first lookup.
     */
    public HashMap viewCache;

    public ChangePasswordDialog()
    {
    }

    public final void setupInput(EditText input, View divider)
    {
        // Each field gets its own focus listener bound to its own divider, so each divider follows
        // the focus of its field.
        input.setOnFocusChangeListener(new ViewFocusListener(divider));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // All three fields are re-checked on any change, not just the edited one. For
                // example, typing in confirm while current is blank leaves the button disabled.
                if (text != null) {
                    // The button is enabled only when all three fields are filled in.
                    Button button = (Button)ChangePasswordDialog.this.findCachedView(ViewIds.btnSetPassword);
                    boolean enabled = false;
                    View field = ChangePasswordDialog.this.findCachedView(ViewIds.etCurrentPassword);
                    // isBlank treats whitespace-only text as empty, so a field holding only spaces
                    // keeps the button disabled. The checks stop at the first blank field.
                    if (!StringsKt.isBlank(((EditText)field).getText().toString())) {
                        field = ChangePasswordDialog.this.findCachedView(ViewIds.etNewPassword);
                        if (!StringsKt.isBlank(((EditText)field).getText().toString())) {
                            field = ChangePasswordDialog.this.findCachedView(ViewIds.etConfirmPassword);
                            if (!StringsKt.isBlank(((EditText)field).getText().toString())) {
                                enabled = true;
                            }
                        }
                    }

                    // Runs on every text change, so clearing any one field disables the button
                    // again.
                    AppHelpers.setButtonEnabled(button, enabled);
                }
            }
        });
    }

    // Looks a view up once and caches it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // get with an int autoboxes to Integer, matching the Integer.valueOf key used by put
        // below.
        View cached = (View)this.viewCache.get(id);
        View result = cached;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                // With no root view (before onCreateView returns or after the view is destroyed),
                // this returns null and caches nothing.
                return null;
            }

            cached = root.findViewById(id);
            // A null from findViewById is stored but looked up again next time, since a null entry
            // reads the same as a missing one.
            this.viewCache.put(Integer.valueOf(id), cached);
            result = cached;
        }

        return result;
    }

    /**
     * Each constant maps to one field, and AppHelpers.focusField does the focusing; the last case
     * needs no break.
     */
    public final void highlightElement(ChangePasswordDialog.ElementType elementType) {
        switch(elementType) {
            case CURRENT_PASSWORD:
                EditText currentPassword = (EditText)this.findCachedView(ViewIds.etCurrentPassword);
                AppHelpers.focusField(currentPassword);
                break;
            case NEW_PASSWORD:
                EditText newPassword = (EditText)this.findCachedView(ViewIds.etNewPassword);
                AppHelpers.focusField(newPassword);
                break;
            case CONFIRM_PASSWORD:
                EditText confirmPassword = (EditText)this.findCachedView(ViewIds.etConfirmPassword);
                AppHelpers.focusField(confirmPassword);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; listeners are attached in onViewCreated, once getView returns
        // this root.
        return inflater.inflate(R.layout.dialog_change_password, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Cached views belong to the destroyed hierarchy; clearing makes the next view lookups
            // hit the new one.
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FontAwesomeTextView)this.findCachedView(ViewIds.tvCloseIcon)).setOnClickListener(new ChangePasswordClickListener(0, this));
        EditText input = (EditText)this.findCachedView(ViewIds.etCurrentPassword);
        View divider = this.findCachedView(ViewIds.divCurrentPassword);
        this.setupInput(input, divider);
        input = (EditText)this.findCachedView(ViewIds.etNewPassword);
        divider = this.findCachedView(ViewIds.divNewPassword);
        this.setupInput(input, divider);
        input = (EditText)this.findCachedView(ViewIds.etConfirmPassword);
        View confirmDivider = this.findCachedView(ViewIds.divConfirmPassword);
        this.setupInput(input, confirmDivider);
        ((Button)this.findCachedView(ViewIds.btnSetPassword)).setOnClickListener(new ChangePasswordClickListener(1, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the title bar is removed and DialogStyle
        // applies.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * Names the three fields that highlightElement can focus.
     */
    public static enum ElementType
    {
        CURRENT_PASSWORD,
        NEW_PASSWORD,
        CONFIRM_PASSWORD;

        private ElementType() {
        }
    }
}
