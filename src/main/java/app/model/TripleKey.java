/*
 * Immutable three-part key, compared field by field with null-safe equals and hashed by XOR-ing
 * the three field hashes.
 */
package app.model;

import java.util.Objects;

import Q3.b_2;
import Q3.c_2;

public final class TripleKey {

    public final b_2 first;
    public final b_2 second;
    public final c_2 third;

    public TripleKey(b_2 first, b_2 second, c_2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TripleKey)) {
            return false;
        }

        TripleKey that = (TripleKey) other;
        return Objects.equals(this.first, that.first) &&
                Objects.equals(this.second, that.second) &&
                Objects.equals(this.third, that.third);
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0. XOR ignores order, so swapping first and second keeps the hash,
        // and equal first and second cancel out, leaving only third's hash; equals still tells
        // these cases apart.
        int hash = Objects.hashCode(this.first);
        int hasherResult = Objects.hashCode(this.second);
        hash ^= hasherResult;

        int ownerHash = Objects.hashCode(this.third);
        hash ^= ownerHash;
        return hash;
    }

    @Override
    public String toString() {
        // A null third prints as "null" instead of throwing.
        return "[ " + this.first + " , " + this.second + " : " +
                (this.third == null ? "null" : this.third.a) + " ]";
    }
}
