package torsavo.support;

/**
 * Simple mutable Integer object
 */
public class IntBox {
    /**
     * Public and mutable so holders of the same box see each other's updates.
     */
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
