/*
 * Click handler tied to one item index: it selects that item in the fragment's imMenu, passing
 * false, and then removes the fragment's im dialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ChannelClickListener2 implements View.OnClickListener {
    final FragmentParams fragment;
    final int index;

    ChannelClickListener2(FragmentParams fragmentParams, int index) {
        this.fragment = fragmentParams;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.fragment.imMenu.selectItem(this.index, false);
        this.fragment.removeImDialog();
    }
}
