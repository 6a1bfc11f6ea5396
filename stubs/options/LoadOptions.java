// Stand-in for Glide's load Options under a renamed name: the loaders here pass it on unread.
package options;

public final class LoadOptions {
}
