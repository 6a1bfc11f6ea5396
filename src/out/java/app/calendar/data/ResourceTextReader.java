/*
 * Turns an asset stream into text and passes it to AssetTransformer.transform along with the file
 * name, returning whatever that call produces.
 */
package app.calendar.data;

import assets.AssetTransformer;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ResourceTextReader {
    // Reads the whole stream as UTF-8 (line breaks dropped) and hands the text on together with its file name.
    public static final String readTextAsset(ResourceTextReader resourceTextReader, String filename, InputStream is) throws Exception {
        Throwable e;
        // The receiver is only null-checked here; a null receiver throws before the stream is
        // touched.
        resourceTextReader.getClass();
        StringBuilder text = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // For two lines a and b, the text becomes ab.
                text.append(line);
            }
        } catch (Throwable t) {
            e = t;
            // The reader, and the stream it wraps, is closed before the error is rethrown; the
            // error is handed to closeFinally so that a failing close does not replace it.
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        String joined = text.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
        return AssetTransformer.transform(filename, joined);
    }
}
