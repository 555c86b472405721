package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public final class SocketClient {
    Socket socket = null;
    DataOutputStream output = null;
    ReceiveThread receiver = null;
    boolean connected;

    /**
     * Connects on a separate ConnectThread, so connected is still false when the constructor
     * returns.
     */
    public SocketClient(String address, int port, MessageListener listener, OutgoingMessage message) {
        this.connected = false;
        (new ConnectThread(this, address, port, listener, message)).start();
    }

    /**
     * Clears connected first, then closes the output and the socket. An IOException is only
     * printed, and the receiver's input is closed either way.
     */
    public final void close() {
        this.connected = false;

        try {
            if(this.output != null) {
                this.output.close();
            }

            if(this.socket != null) {
                this.socket.close();
            }
        } catch (IOException exc) {
            exc.printStackTrace();
        }

        if(this.receiver != null) {
            this.receiver.closeInput();
        }

    }

}
