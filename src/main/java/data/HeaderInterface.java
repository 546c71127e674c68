/*
 * Declares the same two no-argument callbacks as FooterInterface, for implementers.
 */
package data;

public interface HeaderInterface {
    void headervisible();
    void headerinvisble();
}
