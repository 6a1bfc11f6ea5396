// Stand-in: the holder of a screen's navigation controller (navigation library, not had here).
package navigation;

public final class NavHolder {
    public NavigationController navController;

    public NavHolder(NavigationController navController) {
        this.navController = navController;
    }
}
