/*
 * Shows a non-cancelable progress dialog from the dialog_progress layout, with an optional label.
 * labelRes holds a string resource id that the caller sets before the view is created.
 * onViewCreated writes it into the tvLabel view, and -1 leaves the layout's own text.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import app.ids.ViewIds;
import in.quadanex.R;

import java.util.HashMap;

public final class ProgressDialog extends DialogFragment
{
    /**
     * Read only in onViewCreated, so a change made after the dialog is shown does not reach the
     * label.
     */
    public int labelRes;
    public HashMap viewCache;

    public ProgressDialog()
    {
        // -1 marks "no label"; any other value is passed to setText as a resource id.
        this.labelRes = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_progress, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside touches no longer dismiss it, so code must dismiss it.
        setCancelable(false);

        if (this.labelRes != -1) {
            // Looks the label up once and caches it by id.
            int labelId = ViewIds.tvLabel;
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View label = (View)this.viewCache.get(labelId);
            if (label == null) {
                // Here getView returns the root that onCreateView inflated.
                View root = this.getView();
                if (root != null) {
                    label = root.findViewById(labelId);
                    this.viewCache.put(labelId, label);
                }
            }

            ((TextView)label).setText(this.labelRes);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }
}
