/*
 * Background thread that packs four of the fragment's parameter tables into a ConfigTables object
 * and writes it to the fragment's file with Java object serialization.
 */
package ru.norvolin.OpenDiag;

import app.settings.ConfigTables;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsSaveThread3 extends Thread {
	final B18cParamsFragment settings;
	
	SettingsSaveThread3(B18cParamsFragment act) {
		super();
		settings = act;
	}
	
	@Override
	public void run() {
		// Try-with-resources closes both streams even when writing fails.
		try (FileOutputStream fos = new FileOutputStream(settings.file);
			ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			// The tables and file are read from the fragment when run executes, not when the
			// thread is built.
			ConfigTables m = new ConfigTables();
			m.setRanges(settings.paramTable1);
			m.setFlags(settings.paramTable2);
			m.setOffsets(settings.paramTable3);
			m.setLimits(settings.paramTable7);

			oos.writeObject(m);
			oos.flush();
			oos.close();
		} catch (IOException ex) {
			// Failures are only printed; the caller gets no sign that the save did not happen.
			ex.printStackTrace();
		}
	}
}
