/*
 * Checks that ForwardingAnalyticsService passes every AnalyticsService method through to its
 * delegate unchanged. A reflection proxy records each call it receives and answers with a fixed
 * value chosen by return type. The test then invokes each interface method on the forwarder and
 * compares the recorded call and the returned value.
 */
package app.analytics

import android.os.Bundle
import measurement.AnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ForwardingAnalyticsServiceTest {

    @Test
    fun everyCallGoesToTheDelegateWithItsArgumentsAndResult() {
        val bundle = Bundle()
        // Answers are keyed by return type, so methods returning any other type, void included,
        // get null.
        val results = mapOf(
            Map::class.java to mapOf("k" to "v"), List::class.java to listOf(bundle),
            Int::class.javaPrimitiveType to 25, Long::class.javaPrimitiveType to 7L, String::class.java to "answer")
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // The delegate is a dynamic proxy, so every interface method is covered; args is null for
        // methods without parameters, which is why orEmpty is needed.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java),
            InvocationHandler { _, m, args -> calls += m.name to args.orEmpty().toList(); results[m.returnType] }) as AnalyticsService
        val service = ForwardingAnalyticsService(delegate)
        for (m in AnalyticsService::class.java.methods) {
            // Each string argument carries its index and the method name, so a swapped or
            // misrouted argument is caught; parameters that are neither String nor Bundle get
            // true, which only fits boolean parameters.
            val args = m.parameterTypes.mapIndexed { i, it ->
                when (it) { String::class.java -> "arg$i-" + m.name; Bundle::class.java -> bundle; else -> true }
            }
            calls.clear()
            val out = m.invoke(service, *args.toTypedArray())
            // Expects exactly one delegate call with the same name and the same arguments; the
            // method name labels any failure.
            assertEquals(m.name, listOf(m.name to args), calls)
            assertEquals(m.name, results[m.returnType], out)
        }
    }
}
