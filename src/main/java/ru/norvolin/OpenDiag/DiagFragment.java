/*
 * Base list fragment for information pages. It binds the hosting activity as a ChatCallbacks
 * listener, adds pinch zoom to the list through a ScaleGestureDetector, and supplies
 * decodeHexText, which turns a hex reply into text. Subclasses such as InfoFragment8 fill items,
 * infoFields and adapter, and override onResponse to consume replies.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.misc.ZoomGestureListener;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;

public class DiagFragment extends BaseFragment implements View.OnTouchListener {
    ArrayList items;
    ChatCallbacks listener;
    InfoAdapter adapter;
    /**
     * Label/value rows shown by the adapter; subclasses create them and set their values as
     * replies arrive.
     */
    TextPair[] infoFields;
    private ScaleGestureDetector scaleDetector = null;

    /**
     * Returns "" for empty input, and for hex input that is not hex or is only FF padding; with
     * hex false the input comes back unchanged.
     */
    public static String decodeHexText(String str, boolean hex) {
        String str2;
        if (str.isEmpty()) {
            return "";
        }
        if (hex) {
            if (!Main.isHexString(str)) {
                return "";
            }
            // Trailing FF padding is dropped before decoding; "FFFF" becomes empty and yields "".
            String mid = str.toUpperCase().replaceAll("(FF)+$", "");
            if (mid.length() == 0) {
                return "";
            }
            // toByteArray gives the minimal two's-complement bytes: "0041" yields one byte 41,
            // "C1" yields 00 C1, whose sign byte 00 is no text.
            byte[] bytes = new BigInteger(mid, 16).toByteArray();
            int sign = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
            try {
                // The bytes are read as MacCyrillic text; if that charset is unsupported, the
                // platform default is used instead.
                str2 = new String(bytes, sign, bytes.length - sign, "MacCyrillic");
            } catch (UnsupportedEncodingException e) {
                str2 = new String(bytes, sign, bytes.length - sign);
            }
            return str2;
        } else if (str.length() == 0) {
            return "";
        } else {
            return str;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        try {
            // The object from getActivity() must implement ChatCallbacks; a failed cast is rethrown with
            // that object's text.
            this.listener = (ChatCallbacks) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onInfoEventListener");
        }
        super.onActivityCreated(bundle);
        // Touches on the list reach onTouch, which feeds them to the scale detector created next.
        getListView().setOnTouchListener(this);
        this.scaleDetector = new ScaleGestureDetector(getActivity(), new ZoomGestureListener(getActivity()));
    }

    public void onResponse(String str) {
        throw null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.scaleDetector != null) {
            this.scaleDetector.onTouchEvent(motionEvent);
        }
        // Returning false leaves the event to the list, so scrolling and taps keep working
        // alongside pinch zoom.
        return false;
    }
}
