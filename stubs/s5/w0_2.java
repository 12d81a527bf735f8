package s5;

/** Stand-in for kotlinx's NonDisposableHandle under a short name: disposing it does nothing. */
public final class w0_2 implements z_2 {
    public static final w0_2 a = new w0_2();

    @Override
    public void b() {
    }
}
