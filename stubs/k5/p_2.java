package k5;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin's Function2 under a short name: f is invoke. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
