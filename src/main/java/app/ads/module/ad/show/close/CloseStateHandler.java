/*
 * Remembers which scene types have been closed, as marked by AdCloseHandler; isClosed stays true
 * for a scene until reset clears the whole set.
 */
package app.ads.module.ad.show.close;

import java.util.*;

public class CloseStateHandler {
    private static final CloseStateHandler instance = new CloseStateHandler();
    private final Set<String> closed = new HashSet<>();
    public static CloseStateHandler getInstance() { return instance; }
    public boolean isClosed(String sceneType) { return closed.contains(sceneType); }
    public void markClosed(String sceneType) { closed.add(sceneType); }
    public void reset() { closed.clear(); }
}
