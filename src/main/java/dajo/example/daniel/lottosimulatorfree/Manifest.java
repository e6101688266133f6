/*
 * Holds the app's package-qualified C2D_MESSAGE permission name as a string constant.
 */
package dajo.example.daniel.lottosimulatorfree;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "dajo.example.daniel.lottosimulatorfree.permission.C2D_MESSAGE";
    }
}
