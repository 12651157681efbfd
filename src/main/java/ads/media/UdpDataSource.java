/*
 * Reads a UDP stream, unicast or multicast, one datagram at a time into a reused buffer. open
 * resolves the URI host, binds a socket to that address and port, joins the group for multicast
 * addresses and sets the receive timeout. read receives a new datagram only after the previous one
 * is used up and hands its bytes out in pieces. close leaves the group, closes the socket and
 * reports the end of the transfer once.
 */
package ads.media;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public final class UdpDataSource extends AbstractDataSource {
    public final int socketTimeoutMillis;
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public Uri uri;
    public InetAddress address;
    public InetSocketAddress socketAddress;
    public MulticastSocket multicastSocket;
    public DatagramSocket socket;
    public boolean opened;
    public int packetRemaining;

    public UdpDataSource(int maxPacketSize, int socketTimeoutMillis) {
        super(true);
        this.socketTimeoutMillis = socketTimeoutMillis;
        this.packetBuffer = new byte[maxPacketSize];
        // The packet and its buffer are reused for every receive, and DatagramPacket cuts any
        // datagram longer than maxPacketSize to fit.
        this.packet = new DatagramPacket(this.packetBuffer, 0, maxPacketSize);
    }

    @Override
    public long open(SourceSpec spec) throws com.snap.renbezo.internal.UdpDataSourceException {
        Uri uri = spec.uri;
        this.uri = uri;
        String host = uri.getHost();
        int port = this.uri.getPort();
        transferInitializing(spec);
        try {
            this.address = InetAddress.getByName(host);
            this.socketAddress = new InetSocketAddress(this.address, port);
            // A multicast address gets a MulticastSocket that joins the group, so datagrams sent
            // to the group arrive.
            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(this.socketAddress);
                this.socket = this.multicastSocket;
                this.multicastSocket.joinGroup(this.address);
            } else {
                this.socket = new DatagramSocket(this.socketAddress);
            }
        } catch (IOException e) {
            throw new com.snap.renbezo.internal.UdpDataSourceException(e);
        }
        try {
            // With a timeout, a silent socket makes receive fail after socketTimeoutMillis, and
            // read throws UdpDataSourceException instead of blocking forever. The default is 8000 ms.
            this.socket.setSoTimeout(this.socketTimeoutMillis);
        } catch (SocketException e) {
            throw new com.snap.renbezo.internal.UdpDataSourceException(e);
        }
        // opened is set only after the socket and timeout succeed; after a failed open it stays
        // false, so close reports no end.
        this.opened = true;
        transferStarted(spec);
        return -1;
    }

    @Override
    public void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                multicastSocket.leaveGroup(this.address);
            } catch (IOException ignored) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.socketAddress = null;
        this.packetRemaining = 0;
        // The flag makes a repeated close report the end only once.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws com.snap.renbezo.internal.UdpDataSourceException {
        // A zero-length request returns at once without waiting on the socket.
        if (readLength == 0) {
            return 0;
        }
        // packetRemaining counts unread bytes of the current datagram. An empty datagram leaves it
        // at 0, so that call returns 0 and the next call receives again.
        if (this.packetRemaining == 0) {
            try {
                this.socket.receive(this.packet);
            } catch (IOException e) {
                throw new com.snap.renbezo.internal.UdpDataSourceException(e);
            }
            this.packetRemaining = this.packet.getLength();
            bytesTransferred(this.packetRemaining);
        }
        int packetLength = this.packet.getLength();
        int remaining = this.packetRemaining;
        int bytesToRead = Math.min(remaining, readLength);
        // Unread bytes start at packetLength - remaining. For example, a 1316-byte datagram read
        // 500 bytes at a time is copied from offsets 0, 500 and 1000, and the last read returns
        // 316.
        System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, bytesToRead);
        this.packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    public UdpDataSource() {
        this(2000);
    }

    public UdpDataSource(int maxPacketSize) {
        this(maxPacketSize, 8000);
    }
}
