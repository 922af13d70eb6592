/*
 * Handles a click in the e-mail entry dialog. An empty or badly formatted address shows an error
 * and reopens the download dialog with the earlier and the typed values. A valid address is stored
 * in shared preferences under emailClient and passed with the confirm field's text to
 * Main.showMessage.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.widget.EditText;

class EmailDialogClickListener implements DialogInterface.OnClickListener {

    final Main main;
    final EditText emailField;
    final String previousEmail;
    final EditText confirmField;

    EmailDialogClickListener(Main main, EditText emailField, String previousEmail, EditText confirmField) {
        this.main = main;
        this.emailField = emailField;
        this.previousEmail = previousEmail;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String emailText = emailField.getText().toString();
        if (emailText.isEmpty()) {
            main.showDialogRes(R.string.your_email_enter);
            main.showDbDownloadDialog(previousEmail, emailText);
        } else {
            if (Main.isValidEmail(emailText)) {
                Main.prefs.edit().putString("emailClient", emailText).apply();
                Main.showMessage(confirmField.getText().toString(), emailText);
            } else {
                main.showDialogRes(R.string.bad_format_email);
                main.showDbDownloadDialog(previousEmail, emailText);
            }
        }

        // Reached on every branch, so this dialog closes whether the address was saved or the
        // dialog was reopened.
        dialog.dismiss();
    }
}
