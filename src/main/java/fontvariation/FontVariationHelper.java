package fontvariation;

/**
 * A helper object merged with others by the shrinker; kind tells which one it stands for. The app
 * only builds it into fields (Globals, the SDK view models) and reads none of its members.
 */
public final class FontVariationHelper {

    public final int kind;

    public FontVariationHelper(int kind) {
        this.kind = kind;
    }
}
