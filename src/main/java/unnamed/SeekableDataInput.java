/*
 * Adds seek to OrderedDataInput by marking the underlying stream at its start and resetting to
 * that mark for backward moves. Forward seeks skip ahead from the current position. Backward seeks
 * rewind to offset 0 and then skip forward to the target.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends OrderedDataInput {

    public SeekableDataInput(InputStream stream) {
        super(stream);
        if (!stream.markSupported()) {
            Checks.illegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that " +
                    "does not support mark/reset");

        }
        // A read limit of Integer.MAX_VALUE keeps the mark at offset 0 valid however far the
        // stream is read, which seek relies on.
        this.input.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInput(byte[] bytes) {
        super(bytes);
        this.input.mark(Integer.MAX_VALUE);
    }

    public final void seek(long target) throws IOException {
        // Example: at position 10, seek(4) rewinds and advances 4, while seek(25) advances 15 from
        // where it is.
        if (this.position > target) {
            // position is zeroed together with the reset so that it matches the stream's rewound
            // offset.
            this.position = 0;
            this.input.reset();
        } else {
            target -= this.position;
        }
        this.advance((int) target);
    }

}
