// Stand-in for com.github.mjdev.libaums.fs.UsbFile (libaums, not served by the registry): a file or directory on
// a USB file system, as ZalApp.saveRecordedFile and UsbFileOutputStream use it.
package com.github.mjdev.libaums.fs;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface UsbFile {
    UsbFile createFile(String name) throws IOException;

    void write(long offset, ByteBuffer source) throws IOException;

    void close() throws IOException;
}
