// Stand-in: the Kotlin runtime's lambda base class under a renamed name; it is kotlin.jvm.internal.Lambda.
package Cg;

public abstract class o_2 extends kotlin.jvm.internal.Lambda<Object> {
    public o_2(int arity) {
        super(arity);
    }
}
