/*
 * Looks up per-SIM telephony data by reflection and hands any non-null result, tagged with its id,
 * to the native getObjDev. getInstance tries three method names in order, falling back when any
 * call of the previous pair throws. The native isDual and putID are reached through checkDual and
 * storeId.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

class InvokeTelephonyInfo {

	private static InvokeTelephonyInfo instance = null;
	private InvokeTelephonyInfo() {
	}

	static public native boolean isDual();
	static public native void putID(String typeName, String id);
	static public native void getObjDev(Object obj, int i);

	@SuppressWarnings("unchecked")
	private static void invokeTelephonyMethod(Context context, String predictedMethodName, int simId) throws DataException {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		Class telephonyClass;
		String telephonyClassName;
		Object ret;
		try {
			telephonyClassName = telephonyManager.getClass().getName();
			telephonyClass = Class.forName(telephonyClassName);
			Method getSimID = telephonyClass.getMethod(predictedMethodName, int.class);
			// ids 0 and 1 call a static method, ids 2 and 3 call it on the manager with slot id - 2
			Object telephonyInterface = null;
			int slot = simId;
			if (simId >= 2) {
				slot = simId - 2;
				telephonyInterface = telephonyManager;
			}
			ret = getSimID.invoke(telephonyInterface, slot);
			if (ret != null)
			{
				getObjDev(ret, simId);
			}
		} catch (Exception e) {
			throw new DataException(predictedMethodName);
		}
	}

	static InvokeTelephonyInfo getInstance(Context context) {
		if (instance == null) {
			instance = new InvokeTelephonyInfo();
		}
		// If either getDefault call fails, both Gemini calls run, and then both getDeviceId calls;
		// a failure after the first call of a pair skips the second call. The lookups run on every
		// call, even when the instance already exists.
		try {
			invokeTelephonyMethod(context, "getDefault", 0);
			invokeTelephonyMethod(context, "getDefault", 1);
		} catch (DataException e) {
			e.printStackTrace();
			try {
				invokeTelephonyMethod(context, "getDeviceIdGemini", 2);
				invokeTelephonyMethod(context, "getDeviceIdGemini", 3);
			} catch (DataException e1) {
				e1.printStackTrace();
				try {
					invokeTelephonyMethod(context, "getDeviceId", 2);
					invokeTelephonyMethod(context, "getDeviceId", 3);
				} catch (DataException e2) {
					e2.printStackTrace();
				}
			}
		}
		return instance;
	}

	boolean checkDual() {
		return isDual();
	}

	void storeId(String name, String val)
	{
		putID(name, val);
	}

}
