// Stand-in for com.github.mjdev.libaums.partition.Partition (libaums, not served by the registry): a partition of
// a mass-storage device and the file system on it.
package com.github.mjdev.libaums.partition;

import com.github.mjdev.libaums.fs.FileSystem;

public class Partition {
    private final FileSystem fileSystem;

    public Partition(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }
}
