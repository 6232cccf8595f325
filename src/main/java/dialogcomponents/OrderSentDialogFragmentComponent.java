package dialogcomponents;

/**
 * Entry point through which OrderSentDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_OrderSentDialogFragment casts its component to it.
 */
public interface OrderSentDialogFragmentComponent {
}
