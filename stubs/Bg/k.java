// Stand-in: Kotlin's Function1 under a renamed name.
package Bg;

public interface k extends kotlin.jvm.functions.Function1<Object, Object> {
}
