package work;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's Job under another name. */
public interface TaskHandle extends Job {
}
