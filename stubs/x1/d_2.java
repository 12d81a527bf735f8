package x1;

/** Stand-in for Play services' OnCompleteListener under a short name. */
public interface d_2 {
    void a(m_2 task);
}
