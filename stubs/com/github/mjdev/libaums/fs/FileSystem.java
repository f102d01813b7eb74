// Stand-in for com.github.mjdev.libaums.fs.FileSystem (libaums, not served by the registry): the members
// ZalApp.saveRecordedFile reads of a partition's file system.
package com.github.mjdev.libaums.fs;

public interface FileSystem {
    UsbFile getRootDirectory();

    long getCapacity();

    long getOccupiedSpace();

    long getFreeSpace();

    int getChunkSize();
}
