package lb;

/**
 * State of a staking deposit (JSON "status"), parcelled by constant name.
 */
public enum DepositStatus {
   PENDING,
   READY_FOR_COLLECT,
   NEED_TO_PROTECT
}
