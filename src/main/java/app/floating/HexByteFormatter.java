/*
 * Four shared one-argument function objects, each turning a number into the two lowercase hex
 * digits of its low byte. The kind field picks a switch branch, but all four branches format the
 * same way, so every instance gives the same output.
 */
package app.floating;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The first constructor argument is the function's arity, which is 1 for every instance.
     */
    public static final HexByteFormatter FORMAT_0 = new HexByteFormatter(1, 0);
    public static final HexByteFormatter FORMAT_1 = new HexByteFormatter(1, 1);
    public static final HexByteFormatter FORMAT_2 = new HexByteFormatter(1, 2);
    public static final HexByteFormatter FORMAT_3 = new HexByteFormatter(1, 3);

    public final int kind;

    public HexByteFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // byteValue keeps only the low 8 bits, and %02x prints a negative byte as its
                // unsigned form: 300 becomes 44 and prints "2c", while -1 prints "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
            case 1:
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
            case 2:
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
            // Covers kind 3 and any other value.
            default:
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
        }
    }
}
