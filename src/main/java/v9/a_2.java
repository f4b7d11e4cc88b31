/*
 * Holds a nested callback interface whose one method receives an r6.e_2 value.
 */
package v9;

public final class a_2 {

    public interface a_3 {
        void b(r6.e_2 value);
    }
}
