/*
 * Opens a Bluetooth RFCOMM connection to one device on its own thread and passes the result back
 * to BTChatService. The constructor prepares a secure or an insecure socket depending on
 * Main.bluetoothAllowed. run then connects; if that fails, it retries once with a socket made by
 * reflection on channel 1. It ends by calling either service.connectionFailed or
 * service.onSocketConnected. cancel may be called from another thread to close the socket and so
 * abort a blocking connect.
 */
package ru.norvolin.OpenDiag;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ConnectThread extends Thread {

	private BluetoothSocket socket;
	private final BluetoothDevice device;
	final BTChatService service;

	ConnectThread(BTChatService service, BluetoothDevice device) {
		this.service = service;
		this.device = device;

		BluetoothSocket tmp = null;

		try
		{
			if (Main.bluetoothAllowed == true) {
				tmp = device.createRfcommSocketToServiceRecord(BTChatService.SPP_UUID);
			}
			else {
				tmp = device.createInsecureRfcommSocketToServiceRecord(BTChatService.SPP_UUID);
			}
		}
		catch (IOException e) { Main.writeLog2("IOException: Socket create() failed\n"); }

		// If socket creation threw, socket stays null and run reports failure without trying to
		// connect.
		socket = tmp;
	}


	void cancel()
	{
		Main.writeLog2("ConnectThread: cancel\n");
		try
		{
			socket.close();
		}
		catch (IOException e) { Main.writeLog2("IOException: close() of connect socket failed\n"); }
	}

	@Override
	public void run()
	{
		setName("ConnectThread");
		// Discovery is stopped first because an ongoing scan slows down a connection attempt.
		service.bluetoothAdapter.cancelDiscovery();
		boolean regularConnection = true;

		if (socket == null)
		{
			service.connectionFailed();
			return;
		}

		try
		{
			socket.connect();
		}
		catch (IOException e)
		{
			Main.writeLog2("IOException connect: " + e.getMessage() + "\n");
			regularConnection = false;
			// The fallback method name follows the same secure or insecure choice as the
			// constructor, and it is looked up by name with a single int parameter.
			String methodName = Main.bluetoothAllowed ? "createRfcommSocket" : "createInsecureRfcommSocket";
			try
			{
				Method m = socket.getRemoteDevice().getClass().getMethod(methodName, new Class[] { int.class });
				try { socket.close(); } catch (IOException e3) { Main.writeLog2("IOException: close() of connect socket failed\n"); }
				socket = ((BluetoothSocket)m.invoke(socket.getRemoteDevice(), new Object[] { 1 }));

				// A 500 ms pause comes before the second connect. Any exception in this block
				// leaves regularConnection false, so the code below closes the socket and reports
				// failure.
				Thread.sleep(500L);
				socket.connect();
				regularConnection = true;
				Main.writeLog2("IOException: FallbackBluetoothSocket succes\n");
			}
			catch (NoSuchMethodException e2)
			{
				Main.writeLog2("FallbackException: NoSuchMethodException.\n");
			}
			catch (java.lang.reflect.InvocationTargetException e2)
			{
				Main.writeLog2("FallbackException: InvocationTargetException.\n");
			}
			catch (IllegalAccessException e2)
			{
				Main.writeLog2("FallbackException: IllegalAccessException.\n");
			}
			catch (InterruptedException e2)
			{
				Main.writeLog2("InterruptedException: " + e2.getMessage());
			}
			catch (IOException e2)
			{
				Main.writeLog2("IOException: Fallback failed. Cancelling.\n");
			}
		}

		if (!regularConnection)
		{
			try
			{
				socket.close();
			}
			catch (IOException e2)
			{
				Main.writeLog2("IOException: unable to close() socket during connection failure\n");
			}

			service.connectionFailed();
			return;
		}

		synchronized (service)
		{
			// The service's connectThread is cleared under the service lock before the socket is
			// handed over, so it no longer points at this finished thread.
			service.connectThread = null;
		}


		service.onSocketConnected(socket,device);
	}
}
