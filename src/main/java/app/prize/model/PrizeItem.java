package app.prize.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a single item in the prize store.
 *
 * @param name Display name of the prize
 * @param prizeCost Cost of the prize
 * @param imageUrl URL to the prize image
 */
public final class PrizeItem {
    public final String name;
    public final String prizeCost;
    public final String imageUrl;

    /**
     * Creates a new PrizeItem.
     *
     * @param name Display name of the prize
     * @param prizeCost Cost of the prize
     * @param imageUrl URL to the prize image
     */
    public PrizeItem(String name, String prizeCost, String imageUrl) {
        // Each argument goes through b_2.j0 with its name before any field is set. prizeCost is
        // stored as text, not as a number.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(prizeCost, "prizeCost");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.name = name;
        this.prizeCost = prizeCost;
        this.imageUrl = imageUrl;
    }
}
