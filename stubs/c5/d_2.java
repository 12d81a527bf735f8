package c5;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin's Continuation under a short name. */
public interface d_2 extends Continuation<Object> {
}
