/*
 * Wraps a stream and counts the bytes read so far in position. advance skips by reading one byte
 * at a time, so position grows by exactly the number of bytes skipped.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that counts the bytes read from it in position.
 */
public class OrderedDataInput extends InputStream {
    public final InputStream input;
    public long position;

    public OrderedDataInput(InputStream input) {
        this.input = input;
    }

    public OrderedDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    @Override
    public int read() throws IOException {
        int b = input.read();
        // End of stream, returned as -1, is not counted.
        if (b >= 0) {
            position++;
        }
        return b;
    }

    /** Skips exactly count bytes; fewer left is an EOFException. */
    public final void advance(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            // Bytes read before the end still count, so position has already moved past them when
            // EOFException is thrown.
            if (read() < 0) {
                throw new EOFException();
            }
        }
    }
}
