// Stand-in: Kotlin's Function2 under a renamed name.
package Bg;

public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
