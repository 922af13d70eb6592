/*
 * Keeps a name field and its save button in step: an emptied field is refilled with the
 * my_choice_name text, and the button reads rewrite_select when paramSet already has a selection
 * with the field's text, else save_select.
 */
package ru.norvolin.OpenDiag;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class NameTextWatcher implements TextWatcher {
    private final FragmentParams params;
    private final EditText text;
    private final Button button;

    NameTextWatcher(FragmentParams params, EditText text, Button button) {
        this.params = params;
        this.text = text;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        if (text.getText().toString().isEmpty()) {
            // setText fires this watcher again; the nested call sees non-empty text, so it goes
            // only one level deep.
            text.setText(R.string.my_choice_name);
        }

        if (params.paramSet.hasSelection(text.getText().toString())) {
            button.setText(R.string.rewrite_select);
        } else {
            button.setText(R.string.save_select);
        }
    }
}
