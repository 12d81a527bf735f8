package s5;

/** Stand-in for kotlinx's DisposableHandle under a short name: b disposes. */
public interface z_2 {
    void b();
}
