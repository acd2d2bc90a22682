// Stand-in for MaskedEditText (io.github.vicmikhailau, not served by Maven Central): an EditText that
// formats what is typed against a mask. '#' takes a digit, '*' any character; every other mask
// character is a literal that is inserted by itself.
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private String mask;
    /** Depth of the text changes being dispatched (nested while the mask rewrites the text). */
    private int changeDepth;
    /** Set when the mask changes during a text change: the text is rewritten once it ends. */
    private boolean maskChanged;

    public MaskedEditText(Context context) {
        super(context);
        addTextChangedListener(new MaskWatcher());
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new MaskWatcher());
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new MaskWatcher());
    }

    /**
     * Sets the mask and formats the current text with it. The text is set again, so text watchers
     * see one change for each call (right away, or at the end of the change under way).
     */
    public void setMask(String mask) {
        this.mask = mask;
        if (changeDepth > 0) {
            maskChanged = true;
        } else {
            applyMask();
        }
    }

    /** The text without the mask's literal characters. */
    public String getUnMaskedText() {
        return unmask(String.valueOf(getText()));
    }

    private void applyMask() {
        maskChanged = false;
        String formatted = format(String.valueOf(getText()));
        setText(formatted);
        setSelection(formatted.length());
    }

    private boolean isLiteral(char c) {
        return mask.indexOf(c) >= 0 && c != '#' && c != '*';
    }

    private String unmask(String text) {
        if (mask == null) {
            return text;
        }
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (!isLiteral(text.charAt(i))) {
                raw.append(text.charAt(i));
            }
        }
        return raw.toString();
    }

    private String format(String text) {
        if (mask == null) {
            return text;
        }
        String raw = unmask(text);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i);
            if (m == '#') {
                while (next < raw.length() && !Character.isDigit(raw.charAt(next))) {
                    next++;
                }
            }
            if (next >= raw.length()) {
                break;
            }
            if (m == '#' || m == '*') {
                out.append(raw.charAt(next++));
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }

    private final class MaskWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            changeDepth++;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the outermost change formats; the rewrites it makes are nested changes.
            if (changeDepth == 1 && mask != null) {
                while (maskChanged || !format(String.valueOf(getText())).equals(String.valueOf(getText()))) {
                    applyMask();
                }
            }
            changeDepth--;
        }
    }
}
