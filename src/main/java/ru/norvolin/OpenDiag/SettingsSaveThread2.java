/*
 * Writes four of the fragment's parameter tables to host.file as one serialized ParameterDefaults
 * object, off the calling thread.
 */
package ru.norvolin.OpenDiag;

import app.settings.ParameterDefaults;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsSaveThread2 extends Thread {

	final ParamsFragment15 host;

	SettingsSaveThread2(ParamsFragment15 p) {
		super();
		host = p;
	}

	@Override
	public void run() {
		// Try-with-resources closes the file stream even when writing fails; an IOException is
		// only printed, so the starter of this thread gets no signal.
		try (FileOutputStream targetFile = new FileOutputStream(host.file)) {
			ObjectOutputStream out = new ObjectOutputStream(targetFile);
			ParameterDefaults defaults = new ParameterDefaults();
			defaults.setValues(host.paramTable1);
			defaults.setRanges(host.paramTable2);
			defaults.setLimits(host.paramTable3);
			defaults.setSteps(host.paramTable7);
			out.writeObject(defaults);
			out.flush();
			out.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
