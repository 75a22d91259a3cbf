/*
 * Reads one boolean attribute from the context's theme. The TypedArray is recycled in finally, so
 * it is released even when reading throws.
 */
package attrs;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeAttributes {
    /** The theme's boolean for attr, else the default. */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getBoolean(0, defaultValue);
        } finally {
            values.recycle();
        }
    }
}
