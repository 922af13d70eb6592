/*
 * Click handler that sets its fragment's pendingCommand to the third entry of numbers, so the
 * array must hold at least three elements.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class OptionClickListener implements View.OnClickListener
{
    final ParamsAbsFragment fragment;
    final String[] numbers;

    OptionClickListener(ParamsAbsFragment fragment, String[] numbers)
    {
        this.fragment = fragment;
        this.numbers = numbers;
    }

    @Override
    public void onClick(View view)
    {
        fragment.pendingCommand = numbers[2];
    }
}
