// Stand-in: the Kotlin runtime's lambda base class under a renamed name; it is kotlin.jvm.internal.Lambda.
package jvm;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
