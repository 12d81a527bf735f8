package core;

/** Base of the classes that are built as one variant of several. */
public abstract class VariantBase {
    public final int variant;

    protected VariantBase(int variant) {
        this.variant = variant;
    }
}
