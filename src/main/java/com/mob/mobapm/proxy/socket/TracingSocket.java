/*
 * A Socket that forwards each overridden call to a wrapped socket and times only connection setup.
 * Both connect overloads record the start, the end or the error on one SocketTransaction through
 * SocketTransactionHelper. Every other overridden method simply passes through, including streams,
 * options, shutdown and close. The wrapper's own superclass socket is never connected; state
 * queries such as isConnected are answered by the delegate.
 */
package com.mob.mobapm.proxy.socket;

import com.mob.mobapm.bean.SocketTransaction;
import com.mob.mobapm.log.ApmLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;

public class TracingSocket extends Socket {

    /**
     * Target of every overridden call; the streams handed out are the delegate's own, so reads and
     * writes are not measured here.
     */
    private Socket mDelegate;

    /**
     * Created once per wrapper and shared by both connect overloads, so the same object records
     * every connect attempt made through this socket.
     */
    private SocketTransaction transaction;

    /**
     * The given socket is normally not yet connected, so that a later connect call can be
     * measured.
     */
    public TracingSocket(Socket socket) {
        mDelegate = socket;
        transaction = new SocketTransaction();
    }

    @Override
    public void bind(SocketAddress socketAddress) throws IOException {
        mDelegate.bind(socketAddress);
    }

    /**
     * Only the delegate is closed; no transaction event is recorded for closing.
     */
    @Override
    public synchronized void close() throws IOException {
        mDelegate.close();
    }

    /**
     * Start is recorded before the delegate connects and end only after it returns, so the gap
     * between them covers the blocking connect bounded by timeout.
     */
    @Override
    public void connect(SocketAddress remoteAddr, int timeout) throws IOException {
        try {
            ApmLogger.getInstance().d("APM: socket address:" + remoteAddr.toString());
            // If remoteAddr is some other SocketAddress type, this cast throws ClassCastException
            // inside the try, so it is reported through onConnectError and rethrown. A null
            // address fails earlier at toString and takes the same path.
            SocketTransactionHelper.onConnectStart(transaction, (InetSocketAddress) remoteAddr);
            mDelegate.connect(remoteAddr, timeout);
            SocketTransactionHelper.onConnectEnd(transaction);
        } catch (Throwable e) {
            SocketTransactionHelper.onConnectError(transaction, e);
            // The precise rethrow compiles because the try body can only throw IOException or
            // unchecked exceptions, so callers see the same failure the delegate raised.
            throw e;
        }

    }

    @Override
    public SocketChannel getChannel() {
        return mDelegate.getChannel();
    }

    @Override
    public InetAddress getInetAddress() {
        return mDelegate.getInetAddress();
    }

    /**
     * The delegate's stream is returned without wrapping, so traffic volume is not counted by this
     * class.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        return mDelegate.getInputStream();
    }

    @Override
    public boolean getKeepAlive() throws SocketException {
        return mDelegate.getKeepAlive();
    }

    @Override
    public InetAddress getLocalAddress() {
        return mDelegate.getLocalAddress();
    }

    @Override
    public int getLocalPort() {
        return mDelegate.getLocalPort();
    }

    @Override
    public SocketAddress getLocalSocketAddress() {
        return mDelegate.getLocalSocketAddress();
    }

    @Override
    public boolean getOOBInline() throws SocketException {
        return mDelegate.getOOBInline();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return mDelegate.getOutputStream();
    }

    @Override
    public int getPort() {
        return mDelegate.getPort();
    }

    /**
     * The synchronized modifier here and on the other buffer and timeout methods locks this
     * wrapper, not the delegate.
     */
    @Override
    public synchronized int getReceiveBufferSize() throws SocketException {
        return mDelegate.getReceiveBufferSize();
    }

    @Override
    public SocketAddress getRemoteSocketAddress() {
        return mDelegate.getRemoteSocketAddress();
    }

    @Override
    public boolean getReuseAddress() throws SocketException {
        return mDelegate.getReuseAddress();
    }

    @Override
    public synchronized int getSendBufferSize() throws SocketException {
        return mDelegate.getSendBufferSize();
    }

    @Override
    public int getSoLinger() throws SocketException {
        return mDelegate.getSoLinger();
    }

    @Override
    public synchronized int getSoTimeout() throws SocketException {
        return mDelegate.getSoTimeout();
    }

    @Override
    public boolean getTcpNoDelay() throws SocketException {
        return mDelegate.getTcpNoDelay();
    }

    @Override
    public int getTrafficClass() throws SocketException {
        return mDelegate.getTrafficClass();
    }

    @Override
    public boolean isBound() {
        return mDelegate.isBound();
    }

    @Override
    public boolean isClosed() {
        return mDelegate.isClosed();
    }

    @Override
    public boolean isConnected() {
        return mDelegate.isConnected();
    }

    @Override
    public boolean isInputShutdown() {
        return mDelegate.isInputShutdown();
    }

    @Override
    public boolean isOutputShutdown() {
        return mDelegate.isOutputShutdown();
    }

    @Override
    public void sendUrgentData(int value) throws IOException {
        mDelegate.sendUrgentData(value);
    }

    @Override
    public void setKeepAlive(boolean keepAlive) throws SocketException {
        mDelegate.setKeepAlive(keepAlive);
    }

    @Override
    public void setOOBInline(boolean oobinline) throws SocketException {
        mDelegate.setOOBInline(oobinline);
    }

    @Override
    public void setPerformancePreferences(int connectionTime, int latency, int bandwidth) {
        mDelegate.setPerformancePreferences(connectionTime, latency, bandwidth);
    }

    @Override
    public synchronized void setReceiveBufferSize(int size) throws SocketException {
        mDelegate.setReceiveBufferSize(size);
    }

    @Override
    public void setReuseAddress(boolean reuse) throws SocketException {
        mDelegate.setReuseAddress(reuse);
    }

    @Override
    public synchronized void setSendBufferSize(int size) throws SocketException {
        mDelegate.setSendBufferSize(size);
    }

    @Override
    public void setSoLinger(boolean on, int timeout) throws SocketException {
        mDelegate.setSoLinger(on, timeout);
    }

    @Override
    public synchronized void setSoTimeout(int timeout) throws SocketException {
        mDelegate.setSoTimeout(timeout);
    }

    @Override
    public void setTcpNoDelay(boolean on) throws SocketException {
        mDelegate.setTcpNoDelay(on);
    }

    @Override
    public void setTrafficClass(int value) throws SocketException {
        mDelegate.setTrafficClass(value);
    }

    @Override
    public void shutdownInput() throws IOException {
        mDelegate.shutdownInput();
    }

    @Override
    public void shutdownOutput() throws IOException {
        mDelegate.shutdownOutput();
    }

    /**
     * Delegating keeps log output showing the real socket's addresses rather than the unconnected
     * superclass.
     */
    @Override
    public String toString() {
        return mDelegate.toString();
    }

    /**
     * Same measurement sequence as the timed overload, with the delegate's default connect
     * timeout.
     */
    @Override
    public void connect(SocketAddress remoteAddr) throws IOException {
        try {
            ApmLogger.getInstance().d("APM: socket address:" + remoteAddr.toString());
            SocketTransactionHelper.onConnectStart(transaction, (InetSocketAddress) remoteAddr);
            mDelegate.connect(remoteAddr);
            SocketTransactionHelper.onConnectEnd(transaction);
        } catch (Throwable e) {
            SocketTransactionHelper.onConnectError(transaction, e);
            throw e;
        }
    }
}
