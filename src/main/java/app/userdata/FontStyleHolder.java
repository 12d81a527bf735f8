/*
 * VariantBase subclass that passes 0 to its constructor and adds one mutable fontFamily holder.
 */
package app.userdata;

import core.VariantBase;

import holder.ValueHolder;

public final class FontStyleHolder extends VariantBase {

    public ValueHolder fontFamily;

    public FontStyleHolder() {
        super(0);
    }

}
