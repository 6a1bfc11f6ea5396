/*
 * Wraps a stream and counts bytes returned by the read overloads, throwing IOException when the
 * wrapped stream reports end of data before expectedLength bytes have been counted. Reaching end
 * after the full length passes silently.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {

    /**
     * An int counter, while expectedLength is a long.
     */
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream delegate, long expectedLength) {
        super(delegate);
        this.expectedLength = expectedLength;
    }

    /**
     * A non-negative n, including 0, is added to the count. A negative n means end of stream. For
     * example, with expectedLength 10 and 6 bytes counted, -1 throws "expected: 10, but read: 6".
     * With 10 or more counted, -1 is accepted.
     */
    public void recordRead(int n) throws IOException {
        if (n >= 0) {
            bytesRead += n;
        } else if (expectedLength - bytesRead > 0L) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
    }

    @Override
    public synchronized int available() throws IOException {
        // Never reports less than the bytes still expected.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int v = super.read();
        // Converts the single-byte result into a count: one byte read counts as 1, and end of
        // stream is passed on as -1.
        recordRead(v >= 0 ? 1 : -1);
        return v;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        // Routes through the three-argument overload so the bytes are counted in one place.
        return read(bytes, 0, bytes.length);
    }

    @Override
    public synchronized int read(byte[] bytes, int offset, int length) throws IOException {
        int n = super.read(bytes, offset, length);
        // Counting happens before the result is returned, so a short stream throws instead of
        // handing back -1.
        recordRead(n);
        return n;
    }
}
