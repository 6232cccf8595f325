package tierdialog;

/**
 * Entry point through which TraderTierUpdatedDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_TraderTierUpdatedDialogFragment casts its component to it.
 */
public interface TraderTierUpdatedDialogFragmentInjector {
}
