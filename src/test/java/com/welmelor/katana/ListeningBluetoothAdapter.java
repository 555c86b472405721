package com.welmelor.katana;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.IOException;
import java.util.UUID;

/**
 * Robolectric's Bluetooth adapter, keeping the socket the game listens on, so that the other phone
 * can connect to it.
 */
@Implements(BluetoothAdapter.class)
public class ListeningBluetoothAdapter extends ShadowBluetoothAdapter {
	static volatile BluetoothServerSocket listening;

	@Implementation
	@Override
	protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
		listening = super.listenUsingRfcommWithServiceRecord(name, uuid);
		return listening;
	}
}
