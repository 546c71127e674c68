/*
 * Declares two no-argument callbacks, headervisible and headerinvisble, for implementers.
 */
package data;

public interface FooterInterface {
    void headervisible();
    void headerinvisble();
}
