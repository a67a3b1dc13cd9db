// Replacement for the colour picker library's listener, under the name the code uses: a(color)
// receives the chosen colour.
package net.margaritov.preference.colorpicker;

public interface d {
    void a(int color);
}
