/*
 * Checks the Glide model loaders for URIs. HttpUriLoader accepts only lowercase http and https
 * URIs and hands them on as GlideUrl, LocalUriLoader accepts file, content and android.resource
 * URIs and takes its fetcher from a factory, and ModelLoaderAdapter behaves by its kind number.
 * Every loader keys its load data by an ObjectKey of the model. dataOf runs a fetcher and returns
 * what it delivered.
 */
package app.loader

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class UriLoadersTest {
    private val options = Options()

    /**
     * Returns the data as soon as loadData returns, so it sees only data delivered synchronously;
     * a failed load rethrows its exception.
     */
    private fun dataOf(result: ModelLoader.LoadData<Any>): Any? {
        var data: Any? = null
        result.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any?> {
            override fun onDataReady(ready: Any?) { data = ready }
            override fun onLoadFailed(e: Exception) = throw e
        })
        return data
    }

    @Test
    fun httpLoaderTakesOnlyWebUrisAndLoadsThemAsGlideUrls() {
        val loader = HttpUriLoader(ModelLoaderAdapter.INSTANCE)
        assertTrue(loader.handles(Uri.parse("http://example.org/a.png")))
        assertTrue(loader.handles(Uri.parse("https://example.org/a.png")))
        // Scheme matching is case-sensitive: "HTTPS", a content URI and a URI with no scheme are
        // all refused.
        for (other in listOf("HTTPS://example.org/a.png", "content://media/1", "example.org/a.png")) {
            assertFalse(other, loader.handles(Uri.parse(other)))
        }
        val result = loader.buildLoadData(Uri.parse("https://example.org/a.png"), 10, 10, options)!!
        val url = GlideUrl("https://example.org/a.png")
        assertEquals(ObjectKey(url), result.sourceKey)
        assertEquals(url, dataOf(result))
    }

    @Test
    fun localLoaderTakesLocalSchemesKeyedByTheUriWithTheFactorysFetcher() {
        val fetcher = DirectFetcher("data", 1)
        val asked = mutableListOf<Uri>()
        // The factory records each URI it is asked for and always returns the same fetcher, so the
        // test can check both.
        val loader = LocalUriLoader { asked += it; fetcher }
        for (local in listOf("file:///sdcard/a.png", "content://media/1", "android.resource://pkg/2")) {
            assertTrue(local, loader.handles(Uri.parse(local)))
        }
        assertFalse(loader.handles(Uri.parse("https://example.org/a.png")))
        val uri = Uri.parse("content://media/1")
        val result = loader.buildLoadData(uri, 1, 1, options)!!
        assertEquals(ObjectKey(uri), result.sourceKey)
        assertSame(fetcher, result.fetcher)
        assertEquals(listOf(uri), asked)
    }

    @Test
    fun adapterKeysAModelByItselfAndKindOneReadsTheFile() {
        // The shared instance keys any model by itself and delivers the model unchanged as data.
        val any = ModelLoaderAdapter.INSTANCE.buildLoadData("model", 1, 1, options)!!
        assertEquals(ObjectKey("model"), any.sourceKey)
        assertEquals("model", dataOf(any))

        val file = File.createTempFile("image", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // Kind 1 accepts a file and delivers its bytes in a ByteBuffer; 1, 2, 3 written to the
        // file must read back.
        val files = ModelLoaderAdapter(1)
        assertTrue(files.handles(file))
        val read = files.buildLoadData(file, 1, 1, options)!!
        assertEquals(ObjectKey(file), read.sourceKey)
        val buffer = dataOf(read) as ByteBuffer
        assertArrayEquals(byteArrayOf(1, 2, 3), ByteArray(buffer.remaining()).also { buffer.get(it) })

        // Kind 2 neither handles a string model nor builds load data for one.
        assertNull(ModelLoaderAdapter(2).buildLoadData("model", 1, 1, options))
        assertFalse(ModelLoaderAdapter(2).handles("model"))
    }
}
