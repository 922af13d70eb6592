/*
 * Handles the replies to the read, clear and controller-reset requests for this list screen.
 * onResume sends hexCodes[3]. Each reply goes through handleResponse, which unwraps framed replies
 * and dispatches on the leading hex characters; for a code list it calls parseErrorData to rebuild
 * errorRows. Except after a CAN error, or when a waiting request is sent instead, every reply ends
 * with hexCodes[3] being sent again, so the list keeps refreshing. mprf, chosen from Main.ecuCode
 * in onCreateView, is passed to translateWithFallback for each code's description.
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

/**
 * Error-code screen. It sends the error-code request from hexCodes[3] and shows each reply as rows
 * in errorRows.
 */
public class ErrorsFragment9 extends BaseErrorCodesFragment {

	Button resetErrorButton;
	Button resetControllerButton;
	String mprf="t";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (container == null) {
			return null;
		}

		TextView tv;
		rootView = inflater.inflate(R.layout.main_errors_abs, container, false);

		tv = (TextView) rootView.findViewById(R.id.codeError);
		tv.setEms(5);

		errorRows = new ArrayList<>();
		// A single blank row fills the list until the first reply arrives.
		errorRows.add(new ValueItem("", 0, ""));
		adapter = new ErrorListAdapter(getActivity(), errorRows);
		setListAdapter(adapter);

		// The header background contrasts with the theme's text colour: dark text gets a light
		// header, light text a dark one.
		if (Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
			rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
		}
		else {
			rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
		}

		resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);
		resetErrorButton.setBackgroundResource(Main.buttonBackground);
		resetErrorButton.setOnClickListener(new ResetClickListener9(this));

		resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
		resetControllerButton.setBackgroundResource(Main.buttonBackground);
		resetControllerButton.setOnClickListener(new ControllerResetOrMenuClickListener(this));

		if (Main.ecuCode == 62 || Main.ecuCode == 64) {
			resetControllerButton.setVisibility(View.GONE);
		}
		else {
			resetControllerButton.setVisibility(View.VISIBLE);
		}

		// ecuCode 62 or 64 selects "x" and 63 selects "u"; anything else keeps "t".
		if (Main.ecuCode == 62 || Main.ecuCode == 64) {
			mprf="x";
		}
		else {
			if (Main.ecuCode == 63) {
				mprf="u";
			}
			else {
				mprf="t";
			}
		}

		return rootView;
	}

	/**
	 * Expects hex text starting "5902", then two more header characters, then one 8-character
	 * record per error: 4 characters as Hun, 2 as De and 2 as St. errorCount is (length - 6) / 8
	 * rounded down, so a 22-character reply gives 2 records, and a 20-character one gives 1 with
	 * its two trailing characters ignored. Non-hex input replaces the list with a single message
	 * row.
	 */
	public void parseErrorData(String data) {

		if ( Main.isHexString(data) ) {
			if (data.length() >= 6 && data.substring(0,4).equals("5902") && data.length()!= 6) {
				errorCount = (data.substring(6).length()/8);
			}
			else {
				errorCount = 0;
			}

			errorRows.clear();
			int i=0;

			while(i < errorCount){
				if (data.length() < (6 + i * 8 + 8)) {
					break; // Выходим если данные не дошли
				}
				String Hun = data.substring(6 + i * 8, 6 + i * 8 + 4);
				String De = data.substring(6 + i * 8 + 4, 6 + i * 8 + 6);
				String St = data.substring(6 + i * 8 + 6, 6 + i * 8 + 8);
				// ecuCode 60 or 61 labels codes with "TK", all others with "00"; the code, status
				// and description are built the same way.
				if (Main.ecuCode == 60 || Main.ecuCode == 61) {
					errorRows.add(new ValueItem(
							buildErrorCode(Hun, De), 
							buildErrorLabel("TK", De, Hun),
							FragmentParams.parseHexInt(St, 0, 1, false),
							translateWithFallback(buildCodeName(Hun), "srs", mprf)));
				}
				else {
					errorRows.add(new ValueItem(
							buildErrorCode(Hun, De), 
							buildErrorLabel("00", De, Hun),
							FragmentParams.parseHexInt(St, 0, 1, false),
							translateWithFallback(buildCodeName(Hun), "srs", mprf)));
				}
				i++;
			}

			if (errorCount == 0) {
				errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
			}

		}
		else {
			errorRows.clear();
			errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
		}
		adapter.refresh();
	}

	@Override
	public void handleResponse(String mes) {
		int msgLength = -1;
		if (mes.contains(":")) {
			mes = Main.normalizeFrame(mes);
			// A framed reply carries its byte count in the two hex digits after the first
			// character. Doubling it gives hex characters, so "0A" means 20 characters of payload.
			msgLength = ("0123456789ABCDEF".indexOf(mes.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(mes.charAt(2))) * 2;
			mes = (mes.charAt(3) == ' ')? mes.substring(4) : mes.substring(3);
		}
		else {
			if (mes.contains("CAN ERROR")) {
				listener.onCode(R.string.error_can);
				return;
			}
		}
		mes = mes.replace(" ", "");
		// Unframed replies use their whole length. A framed reply shorter than it declares gets
		// length 0, so no branch below matches and only the read request is re-sent.
		if (msgLength < 0) {
			msgLength = mes.length();
		}
		else if (mes.length() < msgLength) {
			msgLength = 0;
		}
		if ( msgLength > 2 && mes.substring(0,2).equals("59")) {
			parseErrorData(mes.substring(0,msgLength));
			// When a request is waiting in pendingError, it is sent instead of the re-read, and
			// the method returns early.
			if (!pendingError.isEmpty()) {
				listener.onText(pendingError);
				pendingError = "";
				return; // Ожидающий запрос уже отправлен
			}
		}
		else if (msgLength > 2 && mes.substring(0,2).equals("54")) {
			errorRows.clear();
			adapter.refresh();
			listener.onCode(R.string.error_ok);
			Main.retryCount=500;
		}
		else if (msgLength > 4 && mes.substring(0,4).equals("7F14")) {
			errorRows.clear();
			adapter.refresh();
			// An "X" right after the four-character prefix suppresses the reset message; the list
			// is cleared either way.
			if (mes.substring(4,5).equals("X"))	{
			} else {
				listener.onCode(R.string.error_reset);
			}
		}
		else if ( msgLength >= 2 && mes.substring(0,2).equals("51")) {
			errorRows.clear();
			adapter.refresh();
			listener.onCode(R.string.error_ok);
			Main.retryCount=500;
		}
		else if ( msgLength > 4 && mes.substring(0,4).equals("7F11")) {
			errorRows.clear();
			adapter.refresh();
			if ( mes.substring(4,5).equals("X"))	{
			} else {
				listener.onCode(R.string.error_reset);
			}
		}
		// A waiting request is dropped on every path that reaches here, so it is only ever sent in
		// place of the re-read after a code-list reply.
		if(!pendingError.isEmpty()) {
			pendingError = "";
		}
		listener.onText(hexCodes[3]); // запрос кодов ошибок
	}

	@Override
	public void onResume() {
		super.onResume();
		listener.onText(hexCodes[3]); // запрос кодов ошибок
	}

}
