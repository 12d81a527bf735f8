package d3;

/** Stand-in for Play services' Continuation (a task function) under a short name. */
public interface h_2 {
    Object a(x1.m_2 task) throws Exception;
}
