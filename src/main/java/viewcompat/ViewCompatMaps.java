/*
 * Holds one static WeakHashMap; entries drop once their keys are collected.
 */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatMaps {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
