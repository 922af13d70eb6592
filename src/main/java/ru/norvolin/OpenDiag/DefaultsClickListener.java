/*
 * Resets the dialog fields held by a DialogShowListener to fixed values on click. The two text
 * fields get "0" and "3", checkboxes one, two and four are checked, and three and five are
 * cleared. The mode spinner goes to position 2 when Main.selectedUnit is 54, and to position 0 for
 * any other unit.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class DefaultsClickListener implements View.OnClickListener {
    
    private final DialogShowListener view;
    
    DefaultsClickListener(DialogShowListener view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.firstEditText.setText("0");
        view.secondEditText.setText("3");
        view.firstCheckBox.setChecked(true);
        view.secondCheckBox.setChecked(true);
        view.thirdCheckBox.setChecked(false);
        view.fourthCheckBox.setChecked(true);
        view.fifthCheckBox.setChecked(false);
        if (Main.selectedUnit == 54) {
            view.modeSpinner.setSelection(2);
        } else {
            view.modeSpinner.setSelection(0);
        }
    }
}
