package lb;

/**
 * Risk level of a staking pool (JSON "level"), parcelled by constant name.
 */
public enum PoolLevel {
   LOW,
   MEDIUM,
   HIGH
}
