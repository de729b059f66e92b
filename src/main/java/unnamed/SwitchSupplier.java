/*
 * Supplies a new IndexedItem on every call, with the item's number picked by kind.
 */
package unnamed;

public final class SwitchSupplier implements ValueProvider {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        // Mapping: kind 0 gives 0, kind 1 gives 3, kind 2 gives 1, and any other kind, negatives
        // included, gives 2.
        switch (this.kind) {
            case 0:
                return new IndexedItem(0);
            case 1:
                return new IndexedItem(3);
            case 2:
                return new IndexedItem(1);
            default:
                return new IndexedItem(2);
        }
    }
}
