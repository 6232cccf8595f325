package app.deal.dialog;

/**
 * Entry point through which DealDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and app/deal/dialog/HiltFragmentBase casts its component to it.
 */
public interface FragmentEntryPoint {
}
