// Stand-in: Compose UI's Modifier under a renamed name (Compose UI, a renderer, is not had here): a size only.
package l0;

public class r_2 {
    public final int size;

    public r_2(int size) {
        this.size = size;
    }
}
