/*
 * Error-codes fragment that inflates the main_errors layout and clears the listener's text each
 * time it resumes.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ErrorsFragment extends BaseErrorCodesFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returns no view when there is no container to attach to.
        if(container == null)
            return null;
        return inflater.inflate(ru.norvolin.OpenDiag.R.layout.main_errors, container, false);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        listener.onText("");
    }
}
