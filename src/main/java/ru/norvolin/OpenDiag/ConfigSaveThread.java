package ru.norvolin.OpenDiag;

import app.settings.ReferenceRangesSetTwo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes the fragment's three reference range sets as one ReferenceRangesSetTwo object, the class
 * Mikas11ParamsFragment reads back, to fragment.file on its own thread.
 */
class ConfigSaveThread extends Thread {
	final Mikas11ParamsFragment fragment;

	ConfigSaveThread(Mikas11ParamsFragment mikas11ParamsFragment) {
		this.fragment = mikas11ParamsFragment;
	}

	@Override
	public void run() {
		try (FileOutputStream fos = new FileOutputStream(this.fragment.file)) {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			ReferenceRangesSetTwo saved = new ReferenceRangesSetTwo();
			saved.setPrimaryRanges(this.fragment.group1Data);
			saved.setSecondaryRanges(this.fragment.group3Data);
			saved.setTertiaryRanges(this.fragment.group4Data);
			oos.writeObject(saved);
			oos.flush();
			oos.close();
		} catch (IOException e) { e.printStackTrace(); }
	}
}
