package functions;

import kotlin.jvm.functions.Function1;

/** Stand-in for the Kotlin runtime's one-argument function type (Function1). */
public interface UnaryFunction extends Function1<Object, Object> {
}
