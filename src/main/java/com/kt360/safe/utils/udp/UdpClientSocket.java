package com.kt360.safe.utils.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * UDP socket bound to a local port: receives the devices' broadcasts and sends commands to a
 * device.
 */
public class UdpClientSocket {

    private final DatagramSocket socket;
    /**
     * Reused by every receive; a datagram longer than 4096 bytes is cut off.
     */
    private final byte[] buffer = new byte[4096];

    /** Binds to port; receive waits at most timeout milliseconds. */
    public UdpClientSocket(int port, int timeout) throws SocketException {
        // Created unbound so that reuse-address is set before bind; it only takes effect if set
        // before binding.
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        // Broadcast is enabled so receive gets the devices' broadcasts and send may target a
        // broadcast address.
        socket.setBroadcast(true);
        socket.bind(new InetSocketAddress(port));
        socket.setSoTimeout(timeout);
    }

    /** The next datagram as text, null when none came within the timeout. */
    public String receive() throws IOException {
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        // Only the received length is decoded, not the whole buffer.
        return new String(packet.getData(), packet.getOffset(), packet.getLength(), "UTF-8");
    }

    public void send(String host, int port, byte[] data) throws IOException {
        DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(host), port);
        socket.send(packet);
    }

    public void close() {
        socket.close();
    }
}
