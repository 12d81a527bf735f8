/*
 * VariantBase subclass that passes 0 to its constructor and adds no members.
 */
package app.userdata;

import core.VariantBase;

public final class FontResource extends VariantBase {

    public FontResource() {
        super(0);
    }

}
