/*
 * Reads one color attribute from the context's theme. The TypedArray is recycled in finally, even
 * if reading throws.
 */
package colors;

import android.content.Context;
import android.content.res.TypedArray;

public final class ColorAttributes {
    /** The theme's color for attr, else the default. */
    public static int getColor(Context context, int attr, int defaultValue) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, defaultValue);
        } finally {
            values.recycle();
        }
    }
}
