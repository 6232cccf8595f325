package spincomponent;

/**
 * Entry point through which SpinPrizeDescriptionDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_SpinPrizeDescriptionDialogFragment casts its component to it.
 */
public interface SpinPrizeDescriptionComponent {
}
