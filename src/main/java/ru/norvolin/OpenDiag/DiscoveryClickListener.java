/*
 * Click handler that starts discovery on the owning activity, then hides both the none_found view
 * and the clicked button itself.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class DiscoveryClickListener implements View.OnClickListener {
    final DeviceListActivity activity;

    DiscoveryClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDiscovery();
        activity.findViewById(R.id.none_found).setVisibility(View.GONE);
        v.setVisibility(View.GONE);
    }
}
