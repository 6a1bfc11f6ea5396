// Stand-in: navigation's NavController under a renamed name (the Compose navigation host is not had here):
// it keeps the back stack of routes it is asked to navigate to and opens each route's destination
// through the graph it is given.
package navigation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class NavigationController {
    public final List<String> backStack = new ArrayList<>();
    private final Consumer<String> graph;

    public NavigationController() {
        this(route -> { });
    }

    /** [graph] opens the destination of a route. */
    public NavigationController(Consumer<String> graph) {
        this.graph = graph;
    }

    /**
     * This ignores navOptions and accepts any route, while NavController throws for a route that
     * is not in its graph.
     */
    public void navigate(String route, Object navOptions) {
        backStack.add(route);
        graph.accept(route);
    }

    public String getCurrentRoute() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }
}
