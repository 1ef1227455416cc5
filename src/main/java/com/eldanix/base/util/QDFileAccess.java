package com.eldanix.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Cuts a file into 1 MiB chunks for the chunked cloud upload.
 */
public class QDFileAccess {

    public static final int CHUNK_SIZE = 1024 * 1024;

    /**
     * Chunk number chunk (1 to sum, as the chunked upload counts them) of sum chunks, written to a
     * temporary file beside the cache;
     * null when the chunk is out of range or cannot be written.
     */
    public static File getSplitFile(File file, int chunk, int sum) {
        if (file == null || chunk < 1 || chunk > sum) {
            return null;
        }
        long start = (long) (chunk - 1) * CHUNK_SIZE;
        long length = Math.min(CHUNK_SIZE, file.length() - start);
        if (length <= 0) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            File out = File.createTempFile("chunk" + chunk + "_", ".part");
            out.deleteOnExit();
            byte[] buffer = new byte[(int) length];
            in.seek(start);
            in.readFully(buffer);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                stream.write(buffer);
            }
            return out;
        } catch (IOException e) {
            QDLog.e("QDFileAccess", "split " + file + " " + e);
            return null;
        }
    }
}
