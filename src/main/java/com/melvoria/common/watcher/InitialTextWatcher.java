package com.melvoria.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a field from starting with the given text: a count or an amount can't start with "0", a
 * name can't start with " ". The leading part is removed as soon as it appears, so "007" becomes
 * "7".
 */
public class InitialTextWatcher implements TextWatcher {

    private final String initial;

    /**
     * @param field   the field this watcher is added to; its text arrives in afterTextChanged
     * @param initial the text the field may not start with
     */
    public InitialTextWatcher(EditText field, String initial) {
        this.initial = initial;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting calls this watcher again, which removes any further leading copies.
        if (s.toString().startsWith(initial)) {
            s.delete(0, initial.length());
        }
    }
}
