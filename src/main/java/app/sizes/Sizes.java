/*
 * Shared spacing constants, each held as a Dimension value.
 */
package app.sizes;

import dimens.Dimension;

public abstract class Sizes {

    public static final Dimension smallSpacing = new Dimension(4);

    public static final Dimension largeSpacing = new Dimension(5);
}
