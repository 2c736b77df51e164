/*
 * Color arithmetic on packed ARGB ints: drawing one color over another, converting CIE XYZ to
 * sRGB, and replacing a color's alpha byte. compositeColors works out the combined alpha first and
 * then passes it to compositeComponent for each channel. Dividing by that combined alpha keeps the
 * resulting channels unpremultiplied.
 */
package app.graphics.compat;

import android.graphics.Color;

public abstract class ColorMath {

    public static final ThreadLocal threadLocalBuffer = new ThreadLocal<>();

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // Combined alpha is 255 minus the product of both transparencies, so foreground alpha 128
        // over an opaque background gives 255 - (127*0)/255 = 255.
        int a = 0xFF - (((0xFF - fgAlpha) * (0xFF - bgAlpha)) / 0xFF);
        int r = compositeComponent(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // When both inputs are fully transparent the combined alpha is 0, and returning 0 avoids a
        // division by zero.
        if (a == 0) return 0;
        // Each channel is weighted by its alpha and divided by the combined alpha; with an opaque
        // foreground, a is 255 and the result reduces to fgC.
        return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
    }

    @SuppressWarnings("java:S117")
    public static int xyzToRgb(final double xIn, final double yIn, final double zIn) {
        final double x, y, z;
        final double r, g, b;

        x = xIn;
        y = yIn;
        z = zIn;

        // Standard XYZ to linear sRGB (D65) matrix.
        r = x * 3.2406 + y * -1.5372 + z * -0.4986;
        g = x * -0.9689 + y * 1.8758 + z * 0.0415;
        b = x * 0.0557 + y * -0.2040 + z * 1.0570;

        // Inputs are on a 0..100 scale, so dividing by 100 gives linear values around 0..1.
        double[] rgb = new double[]{r / 100, g / 100, b / 100};
        for (int i = 0; i < 3; i++) {
            // Applies the sRGB transfer curve: a power curve above the 0.0031308 threshold and a
            // linear 12.92 slope below it.
            if (rgb[i] > 0.0031308) rgb[i] = 1.055 * Math.pow(rgb[i], 1 / 2.4) - 0.055;
            else rgb[i] = 12.92 * rgb[i];
        }

        // scale to 0..255 before rounding and clamping
        rgb[0] *= 255;
        rgb[1] *= 255;
        rgb[2] *= 255;

        int red = (int) Math.round(rgb[0]);
        int green = (int) Math.round(rgb[1]);
        int blue = (int) Math.round(rgb[2]);
        // Out-of-gamut XYZ inputs can round below 0 or above 255, so each channel is clamped
        // before packing.
        return Color.rgb(
                red < 0 ? 0 : Math.min(red, 255),
                green < 0 ? 0 : Math.min(green, 255),
                blue < 0 ? 0 : Math.min(blue, 255)
        );
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // & binds tighter than |, so the RGB bits are kept and only the top byte is replaced; for
        // example, 0x80FF0000 with alpha 0x40 gives 0x40FF0000.
        return color & 0x00FFFFFF | (alpha << 24);
    }
}
