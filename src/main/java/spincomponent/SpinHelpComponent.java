package spincomponent;

/**
 * Entry point through which SpinHelpDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_SpinHelpDialogFragment casts its component to it.
 */
public interface SpinHelpComponent {
}
