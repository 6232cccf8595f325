package dialogcomponents;

/**
 * Entry point through which TradeDetailsDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_TradeDetailsDialogFragment casts its component to it.
 */
public interface TradeDetailsDialogFragmentComponent {
}
