/*
 * Checks that ExpectedLengthInputStream counts the bytes read and throws IOException when the
 * source ends before the expected length, and that Encoding values compare and hash by name.
 */
package app.io

import app.encoding.Encoding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.IOException

class ExpectedLengthInputStreamTest {

    @Test
    fun fullReadPasses() {
        val stream = ExpectedLengthInputStream(ByteArrayInputStream(ByteArray(10)), 10)
        assertEquals(10, stream.readBytes().size)
        // bytesRead equals the expected length of 10 after a full read.
        assertEquals(10, stream.bytesRead)
    }

    @Test(expected = IOException::class)
    fun readEndingShortFails() {
        // Seven bytes against an expected 10: the short read must throw.
        ExpectedLengthInputStream(ByteArrayInputStream(ByteArray(7)), 10).readBytes()
    }

    @Test
    fun encodingsWithEqualNamesAreEqual() {
        assertEquals(Encoding("json"), Encoding("json"))
        assertEquals(Encoding("json").hashCode(), Encoding("json").hashCode())
        assertNotEquals(Encoding("json"), Encoding("proto"))
    }
}
