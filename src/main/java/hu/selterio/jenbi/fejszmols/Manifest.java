/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package hu.selterio.jenbi.fejszmols;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="hu.selterio.jenbi.fejszmols.permission.C2D_MESSAGE";
    }
}
