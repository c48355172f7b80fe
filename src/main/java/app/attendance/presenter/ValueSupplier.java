/*
 * Pairs an untyped value with a flag that says whether it is valid.
 */
package app.attendance.presenter;

public interface ValueSupplier {
    boolean isValid();

    Object getValue();
}
