// Stand-in for com.github.mjdev.libaums.fs.UsbFileOutputStream (libaums, not served by the registry): an
// OutputStream that writes a UsbFile from its start onwards.
package com.github.mjdev.libaums.fs;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class UsbFileOutputStream extends OutputStream {
    private final UsbFile file;
    private long position;

    public UsbFileOutputStream(UsbFile file) {
        this.file = file;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        file.write(position, ByteBuffer.wrap(buffer, offset, length));
        position += length;
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
