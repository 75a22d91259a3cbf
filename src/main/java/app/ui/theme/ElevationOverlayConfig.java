/*
 * Reads the elevation-overlay theme settings from a Context once, at construction, into immutable
 * fields: an enabled flag, overlay, accent and surface colors, and the display density. A missing
 * attribute falls back to false or to color 0.
 */
package app.ui.theme;

import android.content.Context;

import androidx.annotation.ColorInt;

import de.dreamvpn.app.R;

import attrs.ThemeAttributes;

import colors.ColorAttributes;

public class ElevationOverlayConfig {

  public final boolean enabled;
  @ColorInt public final int overlayColor;
  @ColorInt public final int accentColor;
  public final float density;
  @ColorInt public final int surfaceColor;

  public ElevationOverlayConfig(Context context) {
    boolean elevationOverlayEnabled =
        ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false);
    @ColorInt
    int elevationOverlayColor = ColorAttributes.getColor(context, R.attr.elevationOverlayColor, 0);
    @ColorInt
    int elevationOverlayAccentColor = ColorAttributes.getColor(context,  R.attr.elevationOverlayAccentColor, 0);
    @ColorInt int surfaceColor = ColorAttributes.getColor(context, R.attr.colorSurface, 0);

    // The density is the display scale factor; it is 2.0 on a screen where one dp spans two
    // pixels.
    float density = context.getResources().getDisplayMetrics().density;

    this.enabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentColor = elevationOverlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  /**
   * Math.round on this double returns the long 5, which the cast turns into the int 5.
   */
  public static final int defaultElevation = (int) Math.round(5.1000000000000005);

}
