// Stand-in for the ad SDK's background executor.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    public static final Executor executor = Executors.newCachedThreadPool();
}
