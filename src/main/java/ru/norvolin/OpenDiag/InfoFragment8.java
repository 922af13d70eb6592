/*
 * Information page that reads fourteen items one request at a time and shows each reply as decoded
 * text in its own row. onResume sends the first command; each reply then fills the row for the
 * command it answers before the next command is sent, with step counting the commands sent so far.
 * An empty command ends the cycle.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InfoFragment8 extends DiagFragment {
    /**
     * Parallel to infoIds: commands[k] fetches the text for row k, so the two arrays must have the
     * same length.
     */
    public String[] commands = {"51", "52", "53", "54", "55", "56", "57", "58", "6174", "6175", "6176", "6179", "617A", "617B"};
    public int[] infoIds = {1, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74};
    public int step = 0;
    int lastLength = 0;

    @Override
    public void onResponse(String response) {
        this.lastLength = response.length();
        // Replies that arrive with step 0, after the cycle has ended, only refresh the list.
        if (this.step > 0 && this.step <= this.infoIds.length) {
            if (this.lastLength > 0) {
                // Example: with step 3 the reply answers commands[2] and fills infoFields[2], and
                // then commands[3] is sent and step becomes 4; an empty reply leaves the row
                // unchanged.
                this.infoFields[this.step - 1].setValue(decodeHexText(response, true));
            }
            // After the fourteenth reply "" ends the cycle, with step back at 0.
            if (this.step == this.infoIds.length) {
                this.step = 0;
                this.listener.onValueChanged("");
            } else {
                this.listener.onValueChanged(this.commands[this.step]);
                this.step++;
            }
        }
        this.adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (viewGroup == null) {
            return null;
        }
        View vg = layoutInflater.inflate(R.layout.main_info, viewGroup, false);
        // The inflated layout is given at least the height of the container's inner view.
        vg.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(viewGroup.findViewById(R.id.ebu_containet).getHeight());
        this.infoFields = new TextPair[this.infoIds.length];
        this.items = new ArrayList();
        for (int i = 0; i < this.infoIds.length; i++) {
            this.infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(this.infoIds[i])), "");
            this.items.add(this.infoFields[i]);
        }
        this.adapter = new InfoAdapter(getActivity(), this.items);
        setListAdapter(this.adapter);
        return vg;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.step = 0;
        this.listener.onValueChanged(this.commands[this.step]);
        this.step++;
    }
}
