package crypto;

/** Block mode of a key-store cipher, with its name in a JCA transformation. */
public enum BlockMode {
    ECB("ECB"),
    CBC("CBC");

    public final String jcaName;

    BlockMode(String jcaName) {
        this.jcaName = jcaName;
    }
}
