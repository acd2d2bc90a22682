/*
 * For each of five settings, onViewCreated reads the stored flag into its toggle, then gives the
 * row a ToggleClickListener and the toggle a ToggleCheckListener. The two listener classes number
 * their ids differently. Rows use 0–4 in screen order, while check ids start at 1 for video and
 * wrap to 0 for closed captions. Views are found through findCachedView, whose map clearViewCache
 * and onDestroyView both empty.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ids.ViewIds;
import app.meeting.PreferencesKt;

import in.quadanex.R;
import in.quadanex.views.fontawesome.FontAwesomeToggleButton;

import java.util.HashMap;

/**
 * Settings screen with five toggle rows. A row click flips its toggle, and each toggle change is
 * written to the "in.quadanex" shared preferences.
 */
public final class MeetingSettingsFragment extends BaseFragment
{
    /**
     * Maps view id to View; created on the first lookup and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meeting_settings, container, false);
    }

    @Override
    public void clearViewCache() {
        // Empties the same map that onDestroyView empties.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks a view up once and caches it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View result = cached;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                // With no view yet, or none left, this returns null and caches nothing.
                return null;
            }

            cached = root.findViewById(id);
            // A null from findViewById is stored but looked up again next time, since a null entry
            // reads the same as a missing one.
            this.viewCache.put(id, cached);
            result = cached;
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Cached views belong to the destroyed hierarchy, so clearing forces fresh lookups
            // once the view is recreated.
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.requireActivity().setTitle(R.string.settings_meeting_title);
        // Video row: row id 0 flips this toggle and check id 1 stores "turnOffVideo". Each row
        // restores state before attaching listeners, so this setChecked does not rewrite the
        // stored value.
        FontAwesomeToggleButton toggle = (FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleVideo);
        Context context = this.requireContext();
        // Missing keys read as false, so every toggle starts off.
        // These keys must match the ones ToggleCheckListener writes.
        toggle.setChecked(context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("turnOffVideo", false));
        ((RelativeLayout)this.findCachedView(ViewIds.btnTurnOffVideo)).setOnClickListener(new ToggleClickListener(0, this));
        ((FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleVideo)).setOnCheckedChangeListener(new ToggleCheckListener(1, this));
        // Audio row: row id 1 flips the toggle, and check id 2 stores "muteAudio".
        toggle = (FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleAudio);
        context = this.requireContext();
        // getSharedPreferences returns the same instance for the same name, so every row reads one
        // store.
        toggle.setChecked(context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("muteAudio", false));
        ((RelativeLayout)this.findCachedView(ViewIds.btnTurnOffAudio)).setOnClickListener(new ToggleClickListener(1, this));
        ((FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleAudio)).setOnCheckedChangeListener(new ToggleCheckListener(2, this));
        // Show-name row: row id 2 flips the toggle, and check id 3 stores "showName".
        toggle = (FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleShowName);
        context = this.requireContext();
        toggle.setChecked(context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("showName", false));
        ((RelativeLayout)this.findCachedView(ViewIds.btnShowName)).setOnClickListener(new ToggleClickListener(2, this));
        ((FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleShowName)).setOnCheckedChangeListener(new ToggleCheckListener(3, this));
        // Copy-invite row: row id 3 flips the toggle, and check id 4 stores "autoCopyInvite".
        toggle = (FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleCopyInviteLink);
        context = this.requireContext();
        toggle.setChecked(context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("autoCopyInvite", false));
        ((RelativeLayout)this.findCachedView(ViewIds.btnCopyInviteLink)).setOnClickListener(new ToggleClickListener(3, this));
        ((FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleCopyInviteLink)).setOnCheckedChangeListener(new ToggleCheckListener(4, this));
        // Captions row: row id 4 flips the toggle, and check id 0 stores "closedCaptions". A row
        // id and a check id with the same number belong to different settings.
        toggle = (FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleClosedCaptions);
        context = this.requireContext();
        // Closed captions are read through PreferencesKt, while ToggleCheckListener writes
        // "closedCaptions" to "in.quadanex" directly, so the two have to agree.
        toggle.setChecked(PreferencesKt.isClosedCaptionsEnabled(context));
        ((RelativeLayout)this.findCachedView(ViewIds.btnClosedCaptions)).setOnClickListener(new ToggleClickListener(4, this));
        ((FontAwesomeToggleButton)this.findCachedView(ViewIds.toggleClosedCaptions)).setOnCheckedChangeListener(new ToggleCheckListener(0, this));
    }
}
