/*
 * Stand-in for the colour-picker library's listener.
 */
package a.a.a;

public interface j {

    /** The picker was cancelled. */
    void a();

    /** A colour was chosen; resultCode is Activity.RESULT_OK. */
    void a(int resultCode, int color);
}
