/*
 * Forwards each click to owner.performAction() on the ConfigHolder given at construction.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionClickListener4   implements View.OnClickListener
{
    final ConfigHolder owner;
    ActionClickListener4(final ConfigHolder configHolder)
    {
        owner = configHolder;
    }
    @Override
    public void onClick(View arg0) {
        owner.performAction();
    }
}
