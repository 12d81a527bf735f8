package runtime;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the Kotlin runtime's lambda base class; hands on to kotlin-stdlib's Lambda. */
public abstract class FunctionBase extends Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
