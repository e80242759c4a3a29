// Stand-in for the material library's shape drawable, under the name its callers use: it keeps the
// interpolation that a bottom sheet's animation hands it.
package t2;

public class f_2 {
    public float interpolation = 1f;

    public void r(float interpolation) {
        this.interpolation = interpolation;
    }
}
