// Stand-in: navigation's NavController under a renamed name (the Compose navigation host is not had here):
// it keeps the back stack of routes it is asked to navigate to.
package navigation;

import java.util.ArrayList;
import java.util.List;

public final class NavigationController {
    public final List<String> backStack = new ArrayList<>();

    public void navigate(String route, Object navOptions) {
        backStack.add(route);
    }

    public String getCurrentRoute() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }
}
