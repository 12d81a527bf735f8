package s5;

/** Stand-in for kotlinx's NotCompleted state marker under a short name. */
public interface x0_2 {
}
