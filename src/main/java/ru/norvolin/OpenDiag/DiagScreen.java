/*
 * Keeps a list of the engine unit's stored fault codes current by polling. Each reply reaches
 * handleResponse, which removes spaces and then acts on its prefix. A fault-bitmap reply goes
 * through parseErrors, which adds or removes rows. A clear or reject reply empties the list and
 * reports a status string. Each reply then advances probeIndex and sends the next probe string
 * through listener.onText, so every reply triggers the next request. Rows are keyed by labels such
 * as P0033, and a row with an empty label is a placeholder that addError discards.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class DiagScreen extends BaseErrorCodesFragment {

	/**
	 * Probe strings sent in turn, one after each reply. Their last two characters match the group
	 * keys that parseErrors switches on.
	 */
	public String[] probeCodes = new String[] { "21A0", "21A1", "21AC", "21AD" };

	/**
	 * Each set mask bit stands for one fault code, read from the most significant bit down. These
	 * seven bytes give 4×8 + 2×7 + 4 = 50 codes, numbered 1 to 50.
	 */
	public int group1Masks[] = {

			0xFF, 0xFF, 0xFF, 0xFF, 0xFE, 0xFE, 0xF0

	};

	/**
	 * These masks give 116 set bits, so the group's codes run from 51 to 166. That is why the next
	 * group starts counting at 166.
	 */
	public int group2Masks[] = {

			0xFC, 0xFC, 0xFC, 0xFC, 0xFC, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xF8, 0xF8, 0xF8, 0xFF, 0xFF, 0xE0, 0xE0, 0xE0, 0xE0,
			0xE0,

	};

	/**
	 * 0xFC, 0xFF, 0xBC and 0xC1 hold 6 + 8 + 5 + 3 = 22 counted bits, giving codes 167 to 188.
	 */
	public int group3Masks[] = {

			0xFC, 0xFF, 0xBC, 0xC1,

	};

	/**
	 * Each 0xF7 skips bit 3, so the four bytes give 28 codes, numbered 210 to 237.
	 */
	public int group4Masks[] = {

			0xF7, 0xF7, 0xF7, 0xF7

	};

	/**
	 * Position in probeCodes of the last probe sent. It wraps from 3 back to 0.
	 */
	public int probeIndex = 0;

	Button resetErrorButton;
	Button resetControllerButton;

	/**
	 * Adds a row for the code unless a row with the same label already exists. The description
	 * comes from DiagStrings under an EMS-prefixed key.
	 */
	private void addError(int errorCode) {

		// A first row with an empty label is the start placeholder, or an invalid-data or
		// no-errors row, so the first real fault replaces it.
		if (errorRows.size() > 0 && errorRows.get(0).getLabel().isEmpty()) {
			// Удаляем "стартовую строку", если она есть в списке
			errorRows.clear();
		}

		for (int i = 0; i < errorRows.size(); i++) {

			if (errorRows.get(i).getLabel().equals("P" + String.format("%04X", errorCode)))
				return;

		}

		// For errorCode 51, the label is P0033 and the lookup key is EMS0033.
		errorRows.add(new ValueItem("P" + String.format("%04X", errorCode), 0, DiagStrings.getDescription("EMS" + String.format("%04X", errorCode))));

	}

	/**
	 * Removes only the first row whose label matches; a placeholder list is left alone.
	 */
	private void removeError(int errorCode) {

		if (errorRows.size() > 0 && errorRows.get(0).getLabel().isEmpty()) {
			return; // Выходим в случае "стартовой строки"
		}

		if (errorRows.size() <= 0)
			return;

		for (int i = 0; i < errorRows.size(); i++) {

			if (errorRows.get(i).getLabel().equals("P" + String.format("%04X", errorCode))) {
				errorRows.remove(i);
				return;
			}

		}

	}

	@Override
	public void handleResponse(String response) {

		// Removing the spaces lets the prefix checks and the hex parsing see the digits without
		// gaps.
		response = response.replace(" ", "");

		if (response.length() > 3 && response.substring(0, 2).equals("61")) {

			parseErrors(response);

			// A pending request queued while the reply was awaited is sent instead of the next
			// probe, and probeIndex does not advance.
			if (!pendingError.isEmpty()) {
				listener.onText(pendingError);
				pendingError = "";
				return;
			}
			
		} else if (response.length() >= 2 && response.substring(0, 2).equals("54")) {
			
			errorRows.clear();
			
			adapter.refresh();

			listener.onCode(R.string.error_ok);

			Main.retryCount = 500;

		} else if (response.length() > 4 && response.substring(0, 4).equals("7F14")) {
			
			errorRows.clear();
			
			adapter.refresh();
			
			// The length check above guarantees a fifth character. A reply with X there clears the
			// list without showing a message.
			if (!response.substring(4, 5).equals("X"))
				listener.onCode(R.string.error_reset);

		} else if (response.length() >= 2 && response.substring(0, 2).equals("51")) {
			
			errorRows.clear();
			
			adapter.refresh();
			
			listener.onCode(R.string.error_ok);

			Main.retryCount = 500;

		} else if (response.length() > 4 && response.substring(0, 4).equals("7F11")) {
			
			errorRows.clear();
			
			adapter.refresh();
			
			if (!response.substring(4, 5).equals("X"))
				listener.onCode(R.string.error_reset);

		}
		
		if (!pendingError.isEmpty()) {
			pendingError = "";
		}

		// The probe index cycles: from index 3, the last entry, it goes back to 0 and sends the
		// first probe again.
		if (probeIndex < probeCodes.length - 1)
			probeIndex++;
		else
			probeIndex = 0;

		listener.onText(probeCodes[probeIndex]);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (container == null) {
			return null;
		}

		rootView = inflater.inflate(R.layout.main_errors_ems, container, false);

		errorRows = new ArrayList<>();

		// The placeholder row keeps the list non-empty until the first fault reply arrives.
		errorRows.add(new ValueItem("", 0, ""));

		adapter = new ErrorListAdapter(getContext(), errorRows);

		setListAdapter(adapter);

		// The header background contrasts with the text colour: dark text gets a light header, and
		// light text gets a dark one.
		if (Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
			rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE")); // Цвет фона заголовка таблицы
		} else
			rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333")); // Цвет фона заголовка таблицы

		resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);

		resetErrorButton.setBackgroundResource(Main.buttonBackground);

		resetErrorButton.setOnClickListener(new DiagResetClickListener(this));

		resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);

		resetControllerButton.setBackgroundResource(Main.buttonBackground);

		resetControllerButton.setOnClickListener(new ResetClickListener2(this));

		return rootView;

	}

	public void parseErrors(String response) {

		// The invalid-data row has an empty label, so a later valid reply's first addError clears
		// it.
		if (!Main.isHexString(response)) {

			errorRows.clear();

			errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));

		} else {

			// Characters 2 and 3 choose the group. An unknown key changes no rows but still
			// reaches the empty-list check and refresh.
			switch (response.substring(2, 4)) {

			case "A0": // Нулевая группа

				try {

					int idx = 0;

					for (int i = 0; i < group1Masks.length; i++) {

						// Mask byte i is paired with the value parsed at position i + 2 of the
						// reply.
						int temp = FragmentParams.parseHexInt(response, i + 2, 1, false);

						for (int j = 0; j < 8; j++) {

							if ((group1Masks[i] & (0x80 >>> j)) == 0)
								continue;

							// Counting only mask bits keeps code numbers dense. In group A0, mask
							// 0xFE at i = 4 gives codes 33 to 39 and skips bit 0.
							idx++;

							if ((temp & (0x80 >>> j)) != 0) {

								// Значение бита равно "1"

								addError(idx);

							} else {

								// Значение бита равно "0"

								removeError(idx);

							}

						}

					}

				} catch (IndexOutOfBoundsException ignored) {
				}

				break;

			case "A1": // Первая группа

				try {

					int idx = 50;

					for (int i = 0; i < group2Masks.length; i++) {

						int temp = FragmentParams.parseHexInt(response, i + 2, 1, false);

						for (int j = 0; j < 8; j++) {

							if ((group2Masks[i] & (0x80 >>> j)) == 0)
								continue;

							idx++;

							if ((temp & (0x80 >>> j)) != 0) {

								// Значение бита равно "1"

								addError(idx);

							} else {

								// Значение бита равно "0"

								removeError(idx);

							}

						}

					}

				} catch (IndexOutOfBoundsException ignored) {
				}

				break;

			case "AC": // Вторая группа

				try {

					int idx = 166;

					for (int i = 0; i < group3Masks.length; i++) {

						int temp = FragmentParams.parseHexInt(response, i + 2, 1, false);

						for (int j = 0; j < 8; j++) {

							if ((group3Masks[i] & (0x80 >>> j)) == 0)
								continue;

							idx++;

							if ((temp & (0x80 >>> j)) != 0) {

								// Значение бита равно "1"

								addError(idx);

							} else {

								// Значение бита равно "0"

								removeError(idx);

							}

						}

					}

				} catch (IndexOutOfBoundsException ignored) {
				}

				break;

			case "AD": // Третья группа

				try {

					int idx = 209;

					for (int i = 0; i < group4Masks.length; i++) {

						// This group reads its values from position i + 6 instead of i + 2.
						int temp = FragmentParams.parseHexInt(response, i + 6, 1, false);

						for (int j = 0; j < 8; j++) {

							if ((group4Masks[i] & (0x80 >>> j)) == 0)
								continue;

							idx++;

							if ((temp & (0x80 >>> j)) != 0) {

								// Значение бита равно "1"

								addError(idx);

							} else {

								// Значение бита равно "0"

								removeError(idx);

							}

						}

					}

				} catch (IndexOutOfBoundsException ignored) {
				}

				break;

			}

			// Если список ошибок пуст

			if (errorRows.isEmpty())
				errorRows.add(new ValueItem("", 0, getContext().getString(R.string.no_errors)));

		}

		// Refresh runs on every path, including invalid data, so the view matches errorRows.
		adapter.refresh();

	}

	/**
	 * Returning to the screen empties the list and restarts polling from the first probe.
	 */
	@Override
	public void onResume() {

		super.onResume();

		errorRows.clear();

		adapter.refresh();

		probeIndex = 0;
		
		listener.onText(probeCodes[probeIndex]);

	}

}
