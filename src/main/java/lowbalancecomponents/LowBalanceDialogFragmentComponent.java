package lowbalancecomponents;

/**
 * Entry point through which LowBalanceDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_LowBalanceDialogFragment casts its component to it.
 */
public interface LowBalanceDialogFragmentComponent {
}
