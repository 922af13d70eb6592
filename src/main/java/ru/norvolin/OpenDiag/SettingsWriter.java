/*
 * Runs on its own thread and writes the fragment's two table groups to pf.file as a single
 * serialized RangeTable. Only the I/O failure is caught; it prints the stack trace and closes the
 * file.
 */
package ru.norvolin.OpenDiag;

import app.settings.RangeTable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SettingsWriter extends Thread {
	
	final ParamsFragment6 pf;
	
	SettingsWriter(ParamsFragment6 pf) {
		
		this.pf = pf;
		
	}
	
	@Override
	public void run() {
		
		FileOutputStream fos = null;
		ObjectOutputStream oos;

		try {

			fos = new FileOutputStream(pf.file);

			oos = new ObjectOutputStream(fos);

			RangeTable saved = new RangeTable();
			
			// group1Tables go in as the range table and group2Tables as the default table; a
			// reader must read them back in that order.
			saved.setRangeTable(pf.group1Tables);
			
			saved.setDefaultTable(pf.group2Tables);

			oos.writeObject(saved);

			oos.flush();

			oos.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			// The object stream may never have been created, so the file stream is closed
			// directly. On success, closing oos also closes fos.
			if (fos != null) try { fos.close(); } catch (IOException ignored) { }
		}
		
	}
	
};
