package crypto;

/** Padding of a key-store cipher, with its name in a JCA transformation. */
public enum EncryptionPadding {
    RSA_PKCS1("PKCS1Padding"),
    RSA_OAEP("OAEPPadding");

    public final String jcaName;

    EncryptionPadding(String jcaName) {
        this.jcaName = jcaName;
    }
}
