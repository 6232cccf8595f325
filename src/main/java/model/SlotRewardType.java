package model;

/**
 * Kind of a slots reward (JSON "type"): coin stacks and money bags in three sizes.
 */
public enum SlotRewardType {
   MONEY_COIN_S,
   MONEY_COIN_M,
   MONEY_COIN_L,
   MONEY_BAG_S,
   MONEY_BAG_M,
   MONEY_BAG_L
}
