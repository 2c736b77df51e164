package app.restore;

/**
 * How an account is restored: by net-store mail and password, by card number and PIN, or by a
 * linked sign-in service. The id type is the value the restore request sends for it.
 */
public enum RestoreType {
    MAIL("1"),
    CARD("2"),
    LINE("3"),
    FACE_BOOK("4"),
    APPLE("5"),
    GOOGLE("6");

    private final String idType;

    RestoreType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }
}
