/*
 * Holds one image URL and prints it through toString.
 */
package net.velnebex.passport.android.model.quadaVex;

public class MujiContentItemImage {

    private String imageUrl;

    @Override
    public final String toString() {
        return "MujiContentItemImage{" + "imageUrl=" + imageUrl + '}';
    }
}
