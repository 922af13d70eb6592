package ru.norvolin.OpenDiag;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes the fragment's saved params, order and values as one SaveClass object to fragment.file on
 * its own thread.
 */
class ConfigSaveThread extends Thread {
	final Mikas11ParamsFragment fragment;

	ConfigSaveThread(Mikas11ParamsFragment mikas11ParamsFragment) {
		this.fragment = mikas11ParamsFragment;
	}

	@Override
	public void run() {
		try {
			FileOutputStream fos = new FileOutputStream(this.fragment.file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			SavedData.SaveClass saved = new SavedData.SaveClass();
			saved.setParams(this.fragment.savedParams);
			saved.setOrder(this.fragment.savedOrder);
			saved.setValues(this.fragment.savedValues);
			oos.writeObject(saved);
			oos.flush();
			oos.close();
		} catch (IOException e) { e.printStackTrace(); }
	}
}
